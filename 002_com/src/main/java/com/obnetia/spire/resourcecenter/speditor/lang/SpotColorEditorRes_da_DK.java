/*
 * Danish text for the spot color editor, one row per key with the translated value second. Its
 * keys match the English file under this package row for row, so they must stay spelled exactly as
 * there while only the second column changes.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_da_DK extends SpireResourceBundle
{
    /**
     * Each row holds two Strings, and the backing array is String[][], so a non-String value
     * stored into it throws ArrayStoreException at run time. The target_color_exist value embeds
     * an escaped newline between its two sentences.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "CMYK-kildeværdi:"},
     {"_cmyk_target_value", "CMYK-målværdi:"},
     {"_gray_source_value", "Grå kildeværdi:"},
     {"_rgb_source_value", "RGB-kildeværdi:"},
     {"_type_first_letters", "(Indtast de første bogstaver her)"},
     {"_Type_in_name_of_new", "(Indtast navnet på den nye farve)"},
     {"Apply", "Anvend"},
     {"Are_you_sure_you_want1", "Er du sikker på, du vil fjerne farver fra den brugerdefinerede ordbog?"},
     {"Aspot_color_with_this", "Der findes allerede en staffagefarve med dette navn. Vil du overskrive den?"},
     {"Cancel", "Annuller"},
     {"Close", "Luk"},
     {"Color_", "Farve:"},
     {"Color_Information", "Farveoplysninger"},
     {"Color_name_", "Farvenavn:"},
     {"Color_name_1", "Farvenavn:"},
     {"Corrected_", "Rettet:"},
     {"Original_", "Original:"},
     {"Predefined_spot_list_", "Foruddefineret staffageliste:"},
     {"protect_cmyk", "Beskyt CMYK"},
     {"protect_gray", "Beskyt Grå"},
     {"protect_rgb", "Beskyt RGB"},
     {"res_Custom_Dictionary", "Brugerdefineret ordbog"},
     {"res_Entire_Collection", "(Hele den foruddefinerede liste)"},
     {"Reset", "Nulstil"},
     {"Save", "Gem"},
     {"Source_Values_", "Kildeværdier:"},
     {"Spot Editor", "Staffageeditor"},
     {"Spot_Color_Editor", " Staffagefarveeditor"},
     {"Spot_dictionary_", "Staffageordbog:"},
     {"spot_editor", "Staffageeditor"},
     {"target_color_exist", "Den aktuelle kildefarve er allerede blevet tilknyttet. \n Gem det annullerede"},
     {"invalid_color_name", "Ugyldigt farvenavn"},
    };
    
    /**
     * Hands back this class's static array directly, the same object on every call.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
