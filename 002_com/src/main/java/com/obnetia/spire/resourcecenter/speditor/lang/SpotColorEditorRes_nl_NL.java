/*
 * Dutch text for the spot color editor, kept as key and translation rows. The keys and their order
 * match the English file in this package, and only the values change. Some values, such as the
 * predefined list label, are shortened with abbreviations.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_nl_NL extends SpireResourceBundle
{
    /**
     * The array is built as String[][] behind an Object[][] field, so writing a non-String value
     * into a row throws ArrayStoreException. Spot Editor, Spot_Color_Editor and spot_editor share
     * one text, the middle key with a leading space, and target_color_exist embeds an escaped
     * newline.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "CMYK-bronwaarde:"},
     {"_cmyk_target_value", "CMYK-doelwaarde:"},
     {"_gray_source_value", "Bronwaarde grijs:"},
     {"_rgb_source_value", "RGB-bronwaarde:"},
     {"_type_first_letters", "(Typ de eerste letters hier)"},
     {"_Type_in_name_of_new", "(Typ de nieuwe kleurnaam)"},
     {"Apply", "Toepassen"},
     {"Are_you_sure_you_want1", "Weet u zeker dat u de kleur uit de aangepaste dictionary wilt verwijderen?"},
     {"Aspot_color_with_this", "Er bestaat al een steunkleur met deze naam. Wilt u deze vervangen?"},
     {"Cancel", "Annuleren"},
     {"Close", "Sluiten"},
     {"Color_", "Kleur:"},
     {"Color_Information", "Kleurinformatie"},
     {"Color_name_", "Kleurnaam:"},
     {"Color_name_1", "Kleurnaam:"},
     {"Corrected_", "Gecorrigeerd:"},
     {"Original_", "Origineel:"},
     {"Predefined_spot_list_", "Lijst vooraf gedef. steunkleur:"},
     {"protect_cmyk", "CMYK beveiligen"},
     {"protect_gray", "Grijs beveiligen"},
     {"protect_rgb", "RGB beveiligen"},
     {"res_Custom_Dictionary", "Aangepaste dictionary"},
     {"res_Entire_Collection", "(Gehele vooraf gedefinieerde lijst)"},
     {"Reset", "Opnieuw instellen"},
     {"Save", "Opslaan"},
     {"Source_Values_", "Bronwaarden:"},
     {"Spot Editor", "Steunkleuren-editor"},
     {"Spot_Color_Editor", " Steunkleuren-editor"},
     {"Spot_dictionary_", "Steunkleurendictionary:"},
     {"spot_editor", "Steunkleuren-editor"},
     {"target_color_exist", "Huidige bronkleur is al toegewezen. \n Opslaan geannuleerd"},
     {"invalid_color_name", "Ongeldige kleurnaam"},
    };
    
    /**
     * Returns the static array itself on each call.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
