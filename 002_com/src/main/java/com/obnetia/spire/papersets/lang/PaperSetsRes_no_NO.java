/*
 * Supplies display strings for the paper-set screens as one static table of key/value rows.
 * getContents hands the table back whole, and nothing is built or changed at run time.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_no_NO extends SpireResourceBundle{

    /**
     * Each inner array is a {key, text} pair, and values keep their leading spaces and colons as
     * written, as in " H:". The runtime type is String[][], so storing a non-String into this
     * Object[][] throws ArrayStoreException.
     */
    static final Object[][] contents = new String[][]{
		{"Paper_Set_Title","Papirsett"},
		{"Paper_Set_Properties","Papirsettegenskaper"},
		{"_Type_new_name_","<Type new name>"},
		{"Paper_set_","Papirsett nr."},
		{"The_paper_set_name","The paper set name already exists. Please choose another name"},
		{"Name_", "Navn:"},
		{"Size_", "St\u00f8rrelse:"},
		{"x", "x:"},
		{"y", "y:"},
		{"Color_", "Farge:"},
		{"Weight_", "Weight:"},
		{"Coat_", "Coat:"},
		{"Type_", "Type:"},
		{"Paper_profile_label", "Tilpasset profil:"},
		{"Not_calibrated", "Ikke kalibrert"},
		{"LEF", "LEF"},
		{"SEF", "SEF"},
		{"Paper_Set_Name", "Paper Set Name"},
		{"Calibration", "Calibration"},
		{"Size", "St\u00f8rrelse"},
		{"Type", "Type"},
		{"Weight", "Weight"},
		{"Coating", "Coating"},
		{"Color", "Farge"},
		{"Paper_profile", "Tilpasset profil"},
		{"Coated", "Coated"},
		{"Uncoated", "Uncoated"},
		{"Are_you_sure_to_want", "Are you sure to want to delete  "},
		{"64_74_gsm", "64-74 gsm"},
		{"75_105_gsm", "75-105 gsm"},
		{"106_135_gsm", "106-135 g/m2"},
		{"136_150_gsm", "136-150 g/m2"},
		{"151_220_gsm", "151-220 gsm"},
		{"221_300_gsm", "221-300 gsm"},
		{"Paper", "Papir"},
		{"Transparency", "Transparency"},
		{"mm", "mm"},
		{"in", "in"},
		{"H", " H:"},
		{"W", " W:"},
		{"OK", "OK"},
		{"Close", "Lukk"},
		{"Cancel", "Avbryt"},
		{"Select", "Velg"}
    };

    /**
     * Returns the shared static array itself, not a copy, so a change made by any caller is seen
     * by every later reader.
     */
    public Object[][] getContents() {
        return contents;
    }
}
