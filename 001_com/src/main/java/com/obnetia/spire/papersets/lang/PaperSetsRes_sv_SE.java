/*
 * Provides Swedish (Sweden) labels and prompts for the paper-set screens through a single static
 * table of {key, text} pairs that getContents exposes.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _sv_SE class-name suffix follows Java's language_country bundle naming.
 */
public class PaperSetsRes_sv_SE extends SpireResourceBundle {

  /**
   * Here the weight-range values carry only "g" after the range, with no per-area unit, and the
   * "in" row reads "tum". The 44 keys match the other locale tables in name and order.
   */
  static final Object[ ][ ] contents = new String[][] {
    {"Paper_Set_Title", "Pappersuppsättningar" },
    {"Paper_Set_Properties", "Egenskaper för pappersuppsättning" },
    {"_Type_new_name_", "<Ange nytt namn>" },
    {"Paper_set_", "Pappersuppsättning nr" },
    {"The_paper_set_name", "Det finns redan en pappersuppsättning med det namnet. Välj ett annat namn" },
    {"Name_", "Namn:" },
    {"Size_", "Storlek:" },
    {"x", "x:" },
    {"y", "y:" },
    {"Color_", "Färg:" },
    {"Weight_", "Vikt:" },
    {"Coat_", "Bestrykning:" },
    {"Type_", "Typ:" },
    {"Paper_profile_label", "Anpassad profil:" },
    {"Not_calibrated", "Inte kalibrerat" },
    {"LEF", "LEF" },
    {"SEF", "SEF" },
    {"Paper_Set_Name", "Namn för pappersuppsättning" },
    {"Calibration", "Kalibrering" },
    {"Size", "Storlek" },
    {"Type", "Typ" },
    {"Weight", "Vikt" },
    {"Coating", "Bestrykning" },
    {"Color", "Färg" },
    {"Paper_profile", "Anpassad profil" },
    {"Coated", "Bestruken" },
    {"Uncoated", "Obestruken" },
    {"Are_you_sure_to_want", "Är du säker på att du vill ta bort  " },
    {"64_74_gsm", "64-74 g" },
    {"75_105_gsm", "75-105 g" },
    {"106_135_gsm", "106-135 g" },
    {"136_150_gsm", "136-150 g" },
    {"151_220_gsm", "151-220 g" },
    {"221_300_gsm", "221-300 g" },
    {"Paper", "Papper" },
    {"Transparency", "OH-film" },
    {"mm", "mm" },
    {"in", "tum" },
    {"H", " H:" },
    {"W", " B:" },
    {"OK", "OK" },
    {"Close", "Stäng" },
    {"Cancel", "Avbryt" },
    {"Select", "Välj" }
  };

  /**
   * The array returned is the static field itself, shared by every instance.
   */
  public Object[][] getContents() {
    return contents;
  }
}
