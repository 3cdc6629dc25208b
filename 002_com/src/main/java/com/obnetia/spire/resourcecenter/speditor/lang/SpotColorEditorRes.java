/*
 * English text for the spot color editor screen, stored as key and value pairs that getContents
 * hands back. The same thirty-two keys appear in the same order in each locale file under this
 * package, so a key added here needs a row in each of them.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes extends SpireResourceBundle
{
    /**
     * The array's runtime type is String[][], so storing a non-String value into a row throws
     * ArrayStoreException even though the field is typed Object[][]. Color_name_ and Color_name_1
     * carry identical text.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "CMYK source value:"},
     {"_cmyk_target_value", "CMYK target value:"},
     {"_gray_source_value", "Gray source value:"},
     {"_rgb_source_value", "RGB source value:"},
     {"_type_first_letters", "(Type first letters here)"},
     {"_Type_in_name_of_new", "(Type in name of new color)"},
     {"Apply", "Apply"},
     {"Are_you_sure_you_want1", "Are you sure you want to remove color from the custom dictionary?"},
     {"Aspot_color_with_this", "A spot color with this name already exists. Do you want to overwrite it?"},
     {"Cancel", "Cancel"},
     {"Close", "Close"},
     {"Color_", "Color:"},
     {"Color_Information", "Color information"},
     {"Color_name_", "Color name:"},
     {"Color_name_1", "Color name:"},
     {"Corrected_", "Corrected:"},
     {"Original_", "Original:"},
     {"Predefined_spot_list_", "Predefined Spot list:"},
     {"protect_cmyk", "Protect CMYK"},
     {"protect_gray", "Protect Gray"},
     {"protect_rgb", "Protect RGB"},
     {"res_Custom_Dictionary", "Custom Dictionary"},
     {"res_Entire_Collection", "(Entire Predefined List)"},
     {"Reset", "Reset"},
     {"Save", "Save"},
     {"Source_Values_", "Source values:"},
     {"Spot Editor", "Spot Editor"},
     {"Spot_Color_Editor", " Spot Color Editor"},
     {"Spot_dictionary_", "Spot dictionary:"},
     {"spot_editor", "Spot Editor"},
     {"target_color_exist", "Current source color is already mapped. \n Save canceled"},
     {"invalid_color_name", "Invalid color name"},
    };
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
