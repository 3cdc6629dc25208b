/*
 * Danish texts for the paper set dialogs, supplied as key/value rows that the SpireResourceBundle
 * base class obtains through getContents. The keys are the ones the other PaperSetsRes_ language
 * classes use, and only the texts differ.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_da_DK extends SpireResourceBundle {

    /**
     * Each row is {key, text}, and the array is built as String[][], so every element is a String
     * even though the static type is Object[][]. Keys ending in an underscore map to labels with a
     * colon, H and W map to texts that begin with a space, and the gsm keys map to weight ranges
     * written in g/m2.
     */
    static final Object[][] contents = new String[][]{
        {"Paper_Set_Title", "Papirindstillinger"},
        {"Paper_Set_Properties", "Egenskaber for papirindstillinger"},
        {"_Type_new_name_", "<Indtast et nyt navn>"},
        {"Paper_set_", "Papirindstillingsnr."},
        {"The_paper_set_name", "Papirindstillingsnavnet findes allerede. Vælg et andet navn"},
        {"Name_", "Navn:"},
        {"Size_", "Størrelse:"},
        {"x", "x:"},
        {"y", "y:"},
        {"Color_", "Farve:"},
        {"Weight_", "Vægt:"},
        {"Coat_", "Belægning:"},
        {"Type_", "Type:"},
        {"Paper_profile_label", "Brugerdefineret profil:"},
        {"Not_calibrated", "Ikke kalibreret"},
        {"LEF", "LEF"},
        {"SEF", "SEF"},
        {"Paper_Set_Name", "Papirindstillingsnavn"},
        {"Calibration", "Kalibrering"},
        {"Size", "Størrelse"},
        {"Type", "Type"},
        {"Weight", "Vægt"},
        {"Coating", "Belægning"},
        {"Color", "Farve"},
        {"Paper_profile", "Brugerdefineret profil"},
        {"Coated", "Belagt"},
        {"Uncoated", "Uden belægning"},
        {"Are_you_sure_to_want", "Er du sikker på, du vil slette  "},
        {"64_74_gsm", "64-74 g/m2"},
        {"75_105_gsm", "75-105 g/m2"},
        {"106_135_gsm", "106-135 g/m2"},
        {"136_150_gsm", "136-150 g/m2"},
        {"151_220_gsm", "151-220 g/m2"},
        {"221_300_gsm", "221-300 g/m2"},
        {"Paper", "Papir"},
        {"Transparency", "Transparent"},
        {"mm", "mm"}, {"in", "tommer"},
        {"H", " H:"},
        {"W", " B:"},
        {"OK", "OK"},
        {"Close", "Luk"},
        {"Cancel", "Annuller"},
        {"Select", "Marker"}
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }

}
