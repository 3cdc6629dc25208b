/*
 * Supplies Finnish text for the paper-sets screens as key/text pairs keyed identically to the base
 * PaperSetsRes table. Standard bundle lookup uses it when the default locale is Finnish for
 * Finland. Both the model's Paper and Transparency labels and the dialog strings are read from it
 * by key.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Found by lookup through the fi_FI suffix on the base bundle name, so the name must not change.
 */
public class PaperSetsRes_fi_FI extends SpireResourceBundle
{
  public PaperSetsRes_fi_FI() {
  }

  /**
   * Get the contents
   * @return the contents
   */
  public Object[][] getContents() {
    // Returns the one static array on each call. Its keys must match the base table one for one.
    // Its values are used exactly as stored, including the leading space in the H and W labels and
    // the trailing spaces in the delete prompt.
    return contents;
  }
  /**
     * Finnish resource strings
     */
    static final Object[][] contents = new String[][] {
       {"Paper_Set_Title","Paperiryhmät"},
       {"Paper_Set_Properties","Paperiryhmän ominaisuudet"},
       {"_Type_new_name_","<Kirjoita uusi nimi>"},
       {"Paper_set_","Paperiryhmän nro"},
       {"The_paper_set_name","Paperiryhmän nimi on jo käytössä. Valitse toinen nimi."},
       {"Name_","Nimi:"},
       {"Size_","Koko:"},
       {"x","x:"},
       {"y","y:"},
       {"Color_","Väri:"},
       {"Weight_","Paino:"},
       {"Coat_","Päällyste:"},
       {"Type_","Tyyppi:"},
       {"Paper_profile_label","Mukautettu profiili:"},
       {"Not_calibrated","Ei kalibroitu"},
       {"LEF","PIT"},
       {"SEF","LYH"},
       {"Paper_Set_Name","Paperiryhmän nimi"},
       {"Calibration","Kalibrointi"},
       {"Size","Koko"},
       {"Type","Tyyppi"},
       {"Weight","Paino"},
       {"Coating","Päällyste"},
       {"Color","Väri"},
       {"Paper_profile","Mukautettu profiili"},
       {"Coated","Päällystetty"},
       {"Uncoated","Päällystämätön"},
       {"Are_you_sure_to_want","Haluatko varmasti poistaa seuraavan:  "},
       {"64_74_gsm","64-74 g/m2"},
       {"75_105_gsm","75-105 g/m2"},
       {"106_135_gsm","106-135 g/m2"},
       {"136_150_gsm","136-150 g/m2"},
       {"151_220_gsm","151-220 g/m2"},
       {"221_300_gsm","221-300 g/m2"},
       {"Paper", "Paperi"},
       {"Transparency", "Kalvo"},
       {"mm","mm"},
       {"in","tuumaa"},
       {"H"," K:"},
       {"W"," L:"},
       {"OK","OK"},
       {"Close","Sulje"},
       {"Cancel","Peruuta"},
       {"Select","Valitse"}
    };
}
