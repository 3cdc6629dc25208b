/*
 * Holds Swedish display strings for the paper-set screens as one static table of {key, text} rows,
 * returned whole by getContents.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_sv_SE extends SpireResourceBundle{

    /**
     * Texts are used exactly as written: "Select" maps to a value already wrapped in angle
     * brackets, "Paper_set_" ends in a colon, and "H" and "W" open with a space. The array is a
     * String[][] seen through Object[][], so a non-String stored into it throws
     * ArrayStoreException.
     */
    static final Object[][] contents = new String[][]{
		{"Paper_Set_Title","Pappersuppsättningar"},
		{"Paper_Set_Properties","Egenskaper för pappersuppsättning"},
		{"_Type_new_name_","<Type new name>"},
		{"Paper_set_","Pappersuppsättning:"},
		{"The_paper_set_name","The paper set name already exists. Please choose another name"},
		{"Name_", "Namn:"},
		{"Size_", "Storlek:"},
		{"x", "x:"},
		{"y", "y:"},
		{"Color_", "Färg:"},
		{"Weight_", "Weight:"},
		{"Coat_", "Coat:"},
		{"Type_", "Typ:"},
		{"Paper_profile_label", "Anpassad profil:"},
		{"Not_calibrated", "Inte kalibrerat"},
		{"LEF", "LEF"},
		{"SEF", "SEF"},
		{"Paper_Set_Name", "Paper Set Name"},
		{"Calibration", "Calibration"},
		{"Size", "Storlek"},
		{"Type", "Typ"},
		{"Weight", "Weight"},
		{"Coating", "Coating"},
		{"Color", "Färg"},
		{"Paper_profile", "Anpassad profil"},
		{"Coated", "Coated"},
		{"Uncoated", "Uncoated"},
		{"Are_you_sure_to_want", "Are you sure to want to delete  "},
		{"64_74_gsm", "64-74 gsm"},
		{"75_105_gsm", "75-105 gsm"},
		{"106_135_gsm", "106-135 g"},
		{"136_150_gsm", "136-150 g"},
		{"151_220_gsm", "151-220 gsm"},
		{"221_300_gsm", "221-300 gsm"},
		{"Paper", "Papper"},
		{"Transparency", "Transparency"},
		{"mm", "mm"},
		{"in", "in"},
		{"H", " H:"},
		{"W", " W:"},
		{"OK", "OK"},
		{"Close", "Stäng"},
		{"Cancel", "Avbryt"},
		{"Select", "< Välj >"}
    };

    /**
     * Hands out the shared static array rather than a copy, so a change by any caller affects
     * every later lookup through this class.
     */
    public Object[][] getContents() {
        return contents;
    }
}
