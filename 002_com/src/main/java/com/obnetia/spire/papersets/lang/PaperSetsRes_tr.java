/*
 * Holds Turkish display strings for the paper-set screens in a static table of {key, text} rows
 * that getContents returns unchanged. The class name carries only a language suffix, with no
 * country part.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_tr extends SpireResourceBundle{

    /**
     * Each row pairs a key with its text, and blank lines only group rows. As a String[][] behind
     * an Object[][] reference, the array throws ArrayStoreException if a non-String is stored in
     * it.
     */
    static final Object[][] contents = new String[][]{
		{"Paper_Set_Title","Kağıt Kümeleri"},
		{"Paper_Set_Properties","Kağıt Kümesi Özellikleri"},
		{"_Type_new_name_","<Yeni ad yazın>"},
		{"Paper_set_","Kağıt kümesi no."},
		{"The_paper_set_name","Kağıt kümesi adı zaten var. Lütfen başka bir ad seçin"},
		{"Type_", "Tür:"},
		{"Paper_profile_label", "Özel profil:"},
		
		{"Not_calibrated", "Kalibre edilmemiş"},
		{"LEF", "LEF"},
		{"SEF", "SEF"},
		
		{"Paper_Set_Name", "Kağıt Kümesi Adı"},
		{"Calibration", "Kalibrasyon"},
		{"Size", "Boyut"},
		{"Type", "Tür"},
		{"Weight", "Ağırlık"},
		{"Coating", "Kaplama"},
		{"Color", "Renk"},
		{"Paper_profile", "Özel profil"},
		{"Paper_profile", "Özel Profil"},
		{"Coated", "Kaplı"},
		{"Uncoated", "Kaplı değil"},
		{"Are_you_sure_to_want", "Silmek istediğinizden emin misiniz "},
		{"64_74_gsm", "64-74 gsm"},
		{"75_105_gsm", "75-105 gsm"},
		{"106_135_gsm", "106-135 gsm"},
		{"136_150_gsm", "136-150 gsm"},
		{"151_220_gsm", "151-220 gsm"},
		{"221_300_gsm", "221-300 gsm"},
		{"Paper", "Kağıt"},

		{"Transparency", "Saydam"},
		{"mm", "mm"},
		{"in", "Giriş"},

		{"Close", "Kapat"},
		{"Cancel", "İptal et"},
		{"Select", "Seç"}

    };

    /**
     * Returns the one shared static array, so edits made through it by any caller are visible to
     * all others.
     */
    public Object[][] getContents() {
        return contents;
    }
}
