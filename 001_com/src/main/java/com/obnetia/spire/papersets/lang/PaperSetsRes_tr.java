/*
 * Supplies Turkish text for the paper-set screens as one static key/value table returned by
 * getContents.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Unlike the other tables here, the class name carries only a language suffix, _tr, with no
 * country part. Under Java's bundle naming that ties it to Turkish in general rather than to one
 * country.
 */
public class PaperSetsRes_tr extends SpireResourceBundle {

  /**
   * Values such as "Kağıt" and "İptal" use letters outside ASCII, so the source must be compiled
   * with a matching encoding for them to come through intact.
   */
  static final Object[ ][ ] contents = new String[][] {
    {"Paper_Set_Title", "Kağıt Kümeleri" },
    {"Paper_Set_Properties", "Kağıt Kümesi Özellikleri" },
    {"_Type_new_name_", "<Yeni ad yazın>" },
    {"Paper_set_", "Kağıt kümesi no." },
    {"The_paper_set_name", "Kağıt kümesi adı zaten var. Lütfen başka bir ad seçin" },
    {"Name_", "Ad:" },
    {"Size_", "Boyut:" },
    {"x", "x:" },
    {"y", "y:" },
    {"Color_", "Renkli:" },
    {"Weight_", "Gramaj:" },
    {"Coat_", "Kaplama:" },
    {"Type_", "Tür:" },
    {"Paper_profile_label", "Özel profil:" },
    {"Not_calibrated", "Kalibre edilmemiş" },
    {"LEF", "LEF" },
    {"SEF", "SEF" },
    {"Paper_Set_Name", "Kağıt Kümesi Adı" },
    {"Calibration", "Kalibrasyon" },
    {"Size", "Boyut" },
    {"Type", "Tür" },
    {"Weight", "Ağırlık" },
    {"Coating", "Kaplama" },
    {"Color", "Renk" },
    {"Paper_profile", "Özel Profil" },
    {"Coated", "Kaplı" },
    {"Uncoated", "Kaplı değil" },
    {"Are_you_sure_to_want", "Silmek istediğinizden emin misiniz  " },
    {"64_74_gsm", "64-74 g/m2" },
    {"75_105_gsm", "75-105 g/m2" },
    {"106_135_gsm", "106-135 g/m2" },
    {"136_150_gsm", "136-150 g/m2" },
    {"151_220_gsm", "151-220 g/m2" },
    {"221_300_gsm", "221-300 g/m2" },
    {"Paper", "Kağıt" },
    {"Transparency", "Saydam" },
    {"mm", "mm" },
    {"in", "inç" },
    {"H", " H:" },
    {"W", " W:" },
    {"OK", "Tamam" },
    {"Close", "Kapat" },
    {"Cancel", "İptal" },
    {"Select", "Seç" }
  };

  public Object[][] getContents() {
    return contents;
  }
}
