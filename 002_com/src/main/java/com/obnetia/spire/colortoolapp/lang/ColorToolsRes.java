/*
 * Holds the default English text for the color tools as rows of a lookup key and the string shown
 * to the user, and hands the whole array out through getContents(). The locale tables carry the
 * same keys, and callers such as SaveGRDTableDialogBase fetch entries by key, for example "error",
 * "question", "illegal_characters" and "Gradation_table_11". A key added here should be added to
 * each locale table too, so every language offers the same entries.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ColorToolsRes extends SpireResourceBundle {

    /**
     * The array is declared Object[][] but created as String[][], so storing a non-String in any
     * row throws ArrayStoreException. "%1%" is replaced literally with a table name by
     * String.replace, so translations must keep it exactly. "\\" inside a literal is a single
     * backslash, so the illegal_characters text lists the same nine characters onOK rejects.
     * "Point_" starts with a tab and an open bracket.
     */
    private static final Object[][] contents = new String[][]{

            {"Gradation_Tool", "Gradation Tool"},
            {"Brightness", "Brightness"},
            {"Contrast", "Contrast"},
            {"DefaultTable", "DefaultGradTable"},
            {"OK", "OK"},
            {"Cancel", "Cancel"},
            {"Close", "Close"},
            {"Lightness", "Lightness"},
            {"Saturation", "Saturation"},
            {"Hue", "Hue"},
            {"Dialog", "Dialog"},
            {"Gradations", "Gradations"},
            {"Hue_Saturation", "Hue Saturation Lightness"},
            {"Gradiations", "Gradations"},
            {"Brightness_Contrast", "Brightness Contrast"},

            {"H", "H:"},
            {"S", "S:"},
            {"L", "L:"},
            {"Preview_File_", "Preview File:"},
            {"Browse_", "Browse..."},

            {"C", "C:"},
            {"M", "M:"},
            {"Y", "Y:"},
            {"K", "K:"},
            {"Red", "Red"},
            {"Yellow", "Yellow"},
            {"Green", "Green"},
            {"Cyan", "Cyan"},
            {"Blue", "Blue"},
            {"Magenta", "Magenta"},
            {"Predefined_Colors_", "Predefined Colors:"},
            {"Adjust_Color_Range", "Adjust Color Range"},
            {"CMYK_Correction", "CMYK Correction"},

            {"Gradation_table_1", "Gradation table %1% does not exist on server. " +
            "The default gradation table will be loaded instead."},
            {"Table_changed", "Gradation table %1% has changed. Do you want to save the changes?"},
            {"warning", "warning"},
            {"Gradation_Table_1", "Gradation Table %1% doesn't exist."},
            {"Gradation_Table_does", "Gradation Table does not exist."},
            {"error", "error"},
            {"Deleting_Gradation", "Deleting Gradation Table %1% failed."},
            {"Saving_Gradation", "Saving Gradation Table %1% failed."},
            {"Gradiation_Table_", "Gradation Table:"},
            {"Loading_data_Please", "Loading data. Please wait..."},
            {"Save", "Save"},
            {"Save_Gradation_Table", "Save Gradation Table"},
            {"Remove", "Remove"},
            {"Are_you_sure_you_want", "Are you sure you want to delete %1% gradation table?"},
            {"Deleting_Gradation1", "Deleting Gradation table"},
            {"Deleting_table_Please", "Deleting table. Please wait..."},
            {"Revert", "Revert"},

            {"Input_", "Input (%)"},
            {"Output_", "Output (%)"},
            {"Separations_", "Separations:"},
            {"All_Colors", "All Colors"},
            {"Black", "Black"},
            {"Reset", "Reset"},
            {"Undo", "Undo"},
            {"Input_1", "Input:"},
            {"Print", "Print"},
            {"User_points_", "User points:"},
            {"Point_", "\tPoint["},
            {"Output_1", "Output:"},
            {"Add", "Add"},
            {"Contrast_Center", "Contrast Center"},
            {"HSL_Table_", "HSL Table:"},

            {"Gradation_table_11", "Gradation table %1% already exists. Do you want to overwrite it?"},
            {"question", "question"},

            {"Table_name_", "Table name:"},

            {"RTP_Jobs", "Processed Jobs"},
            {"Open", "Open"},
            {"Name", "Name"},
            {"Pages", "Pages"},
            {"Size", "Size"},

            {"illegal_characters", "A Gradation table name cannot contain any of the following characters: \\  /  :  *  ?  \"  >  <  |"}

    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so a caller that changes a row changes that text
        // for every later lookup.
        return contents;
    }
}
