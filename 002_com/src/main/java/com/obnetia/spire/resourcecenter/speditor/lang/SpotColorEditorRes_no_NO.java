/*
 * Supplies the Norwegian (no_NO) text of the spot color editor as a fixed table of key and text
 * pairs, which getContents returns whole. The table uses the same 32 keys as the other locale
 * tables in this package, so a lookup by any of those keys finds a row in each of them.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _no_NO suffix follows Java's ResourceBundle naming for a language and a country.
 */
public class SpotColorEditorRes_no_NO extends SpireResourceBundle
{
 /**
  * Each row is {key, text}. Accented letters are written as Unicode escapes, which Java turns into
  * characters at compile time whatever the source encoding.
  */
 static final Object[][] contents=new String[][]{
  { "_cmyk_source_value", "CMYK-kildeverdi:" },
  { "_cmyk_target_value", "CMYK-m\u00E5lverdi:" },
  { "_gray_source_value", "Gr\u00E5-kildeverdi:" },
  { "_rgb_source_value", "RGB-kildeverdi:" },
  { "_type_first_letters", "(Skriv inn de f\u00F8rste bokstavene her)" },
  { "_Type_in_name_of_new", "(Skriv inn navn p\u00E5 den nye fargen)" },
  { "Apply", "Bruk" },
  { "Are_you_sure_you_want1", "Er du sikker p\u00E5 at du vil fjerne fargen fra den tilpassede datakatalogen?" },
  { "Aspot_color_with_this", "En spotfarge med dette navnet finnes allerede. Vil du overskrive den?" },
  { "Cancel", "Avbryt" },
  { "Close", "Lukk" },
  { "Color_", "Farge:" },
  { "Color_Information", "Fargeinformasjon" },
  { "Color_name_", "Fargenavn:" },
  { "Color_name_1", "Fargenavn:" },
  { "Corrected_", "Rettet:" },
  { "Original_", "Original:" },
  { "Predefined_spot_list_", "Forh\u00E5ndsdefinert Spot-liste:" },
  { "protect_cmyk", "Beskytt CMYK" },
  { "protect_gray", "Beskytt gr\u00E5" },
  { "protect_rgb", "Beskytt RGB" },
  { "res_Custom_Dictionary", "Tilpasset datakatalog" },
  { "res_Entire_Collection", "(Hele den forh\u00E5ndsdefinerte listen)" },
  { "Reset", "Tilbakestill" },
  { "Save", "Lagre" },
  { "Source_Values_", "Kildeverdier:" },
  { "Spot Editor", "Spoteditor" },
  { "Spot_Color_Editor", " Spot-fargeeditor" },
  { "Spot_dictionary_", "Spot-datakatalog:" },
  { "spot_editor", "Spoteditor" },
  { "target_color_exist", "Gjeldende kildefarge er allerede kartlagt. \n Lagring avbrutt" },
  { "invalid_color_name", "Ugyldig fargenavn" }
 };
 /**
  * Returns the static array itself, not a copy.
  */
 @Override
 public Object[][] getContents(){return contents;}
}
