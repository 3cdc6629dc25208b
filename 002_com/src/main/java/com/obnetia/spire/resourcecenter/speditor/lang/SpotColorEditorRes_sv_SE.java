/*
 * Supplies the Swedish (sv_SE) strings for the spot color editor as a static table of 32 key and
 * text rows that getContents returns. Like ru_RU, it writes accented letters directly rather than
 * as Unicode escapes, so the result depends on the source encoding used at compile time.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Under Java's ResourceBundle naming, the sv_SE suffix ties this class to Swedish as used in
 * Sweden.
 */
public class SpotColorEditorRes_sv_SE extends SpireResourceBundle
{
 /**
  * Color_name_ and Color_name_1 carry the same text here but remain separate keys, and each needs
  * its own row.
  */
 static final Object[][] contents=new String[][]{
  { "_cmyk_source_value", "Källvärde för CMYK:" },
  { "_cmyk_target_value", "Målvärde för CMYK:" },
  { "_gray_source_value", "Källvärde för grått:" },
  { "_rgb_source_value", "Källvärde för RGB:" },
  { "_type_first_letters", "(Skriv första bokstäverna här)" },
  { "_Type_in_name_of_new", "(Ange namn på ny färg)" },
  { "Apply", "Verkställ" },
  { "Are_you_sure_you_want1", "Är du säker på att du vill ta bort färgen från det anpassade biblioteket?" },
  { "Aspot_color_with_this", "En dekorfärg finns redan med detta namn. Vill du skriva över den?" },
  { "Cancel", "Avbryt" },
  { "Close", "Stäng" },
  { "Color_", "Färg:" },
  { "Color_Information", "Färginformation" },
  { "Color_name_", "Färgnamn:" },
  { "Color_name_1", "Färgnamn:" },
  { "Corrected_", "Korrigerad:" },
  { "Original_", "Ursprunglig:" },
  { "Predefined_spot_list_", "Fördefinierad dekorlista:" },
  { "protect_cmyk", "Skydda CMYK" },
  { "protect_gray", "Skydda grå" },
  { "protect_rgb", "Skydda RGB" },
  { "res_Custom_Dictionary", "Eget bibliotek" },
  { "res_Entire_Collection", "(Hela listan över fördefinierat)" },
  { "Reset", "Återställ" },
  { "Save", "Spara" },
  { "Source_Values_", "Källvärden:" },
  { "Spot Editor", "Dekorfärgsredigerare" },
  { "Spot_Color_Editor", " Dekorfärgsredigerare" },
  { "Spot_dictionary_", "Dekorfärgsbibliotek:" },
  { "spot_editor", "Dekorfärgsredigerare" },
  { "target_color_exist", "Den aktuella källfärgen är redan mappad. \n Spara avbröts" },
  { "invalid_color_name", "Ogiltigt färgnamn" }
 };
 /**
  * No copy is made, so callers get the shared array.
  */
 @Override
 public Object[][] getContents(){return contents;}
}
