/*
 * Provides Norwegian (Norway) labels and messages for the paper-set screens from one static table
 * of string pairs, exposed through getContents with no per-instance state.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_no_NO extends SpireResourceBundle {

  /**
   * Keys in the first column must stay identical to those in the other locale tables, because a
   * row matches its counterparts only by its key string. Weight-range keys such as "64_74_gsm" map
   * to values written with g/m2.
   */
  static final Object[ ][ ] contents = new String[][] {
   {"Paper_Set_Title", "Papirsett" },
   {"Paper_Set_Properties", "Papirsettegenskaper" },
   {"_Type_new_name_", "<Skriv inn nytt navn>" },
   {"Paper_set_", "Papirsett nr." },
   {"The_paper_set_name", "Et papirsett med dette navnet finnes allerede. Velg et annet navn." },
   {"Name_", "Navn:" },
   {"Size_", "Størrelse:" },
   {"x", "x:" },
   {"y", "y:" },
   {"Color_", "Farge:" },
   {"Weight_", "Vekt:" },
   {"Coat_", "Bestrøket:" },
   {"Type_", "Type:" },
   {"Paper_profile_label", "Tilpasset profil:" },
   {"Not_calibrated", "Ikke kalibrert" },
   {"LEF", "LEF" },
   {"SEF", "SEF" },
   {"Paper_Set_Name", "Navn på papirsett" },
   {"Calibration", "Kalibrering" },
   {"Size", "Størrelse" },
   {"Type", "Type" },
   {"Weight", "Vekt" },
   {"Coating", "Bestrykning" },
   {"Color", "Farge" },
   {"Paper_profile", "Tilpasset profil" },
   {"Coated", "Bestrøket" },
   {"Uncoated", "Ubestrøket" },
   {"Are_you_sure_to_want", "Er du sikker på at du vil slette  " },
   {"64_74_gsm", "64-74 g/m2" },
   {"75_105_gsm", "75-105 g/m2" },
   {"106_135_gsm", "106-135 g/m2" },
   {"136_150_gsm", "136-150 g/m2" },
   {"151_220_gsm", "151-220 g/m2" },
   {"221_300_gsm", "221-300 g/m2" },
   {"Paper", "Papir" },
   {"Transparency", "Transparenter" },
   {"mm", "mm" },
   {"in", "tommer" },
   {"H", " H:" },
   {"W", " B:" },
   {"OK", "OK" },
   {"Close", "Lukk" },
   {"Cancel", "Avbryt" },
   {"Select", "Velg" }
  };

  /**
   * Returns the same array object on every call, so any edit to its cells is visible to every
   * later caller.
   */
  public Object[][] getContents() {
    return contents;
  }
}
