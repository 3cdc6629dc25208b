/*
 * Holds the default English text for the paper-sets screens as key/text pairs. The locale variants
 * such as PaperSetsRes_de_DE mirror this table key for key. PaperSetsResourcesModel loads this
 * family through ResourceBundle.getBundle using this class's name as the base, and reads the Paper
 * and Transparency keys to label media types.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Used when no more specific locale class matches the default locale.
 */
public class PaperSetsRes extends SpireResourceBundle
{

  public PaperSetsRes() {
  }

  /**
   * Get the contents
   * @return the contents
   */
  public Object[][] getContents() {
    // Returns the same static array on every call. The left column is the lookup key and must
    // match across all locale classes. The values keep their exact spacing, such as the leading
    // space in H and W and the trailing spaces after the delete prompt.
    return contents;
  }

  /**
	 * English resource strings
	 */
    static final Object[][] contents = new String[][] {
       {"Paper_Set_Title","Paper Sets"},
       {"Paper_Set_Properties","Paper Set Properties"},
       {"_Type_new_name_","<Type new name>"},
       {"Paper_set_","Paper set #"},
       {"The_paper_set_name","The paper set name already exists. Please choose another name"},
       {"Name_","Name:"},
       {"Size_","Size:"},
       {"x","x:"},
       {"y","y:"},
       {"Color_","Color:"},
       {"Weight_","Weight:"},
       {"Coat_","Coat:"},
       {"Type_","Type:"},
       {"Paper_profile_label","Custom profile:"},
       {"Not_calibrated","Not calibrated"},
       {"LEF","LEF"},
       {"SEF","SEF"},
       {"Paper_Set_Name","Paper Set Name"},
       {"Calibration","Calibration"},
       {"Size","Size"},
       {"Type","Type"},
       {"Weight","Weight"},
       {"Coating","Coating"},
       {"Color","Color"},
       {"Paper_profile","Custom Profile"},
       {"Coated","Coated"},
       {"Uncoated","Uncoated"},
       {"Are_you_sure_to_want","Are you sure to want to delete  "},
       {"64_74_gsm","64-74 gsm"},
       {"75_105_gsm","75-105 gsm"},
       {"106_135_gsm","106-135 gsm"},
       {"136_150_gsm","136-150 gsm"},
       {"151_220_gsm","151-220 gsm"},
       {"221_300_gsm","221-300 gsm"},
       {"Paper", "Paper"},
       {"Transparency", "Transparency"},
       {"mm","mm"},
       {"in","in"},
       {"H"," H:"},
       {"W"," W:"},
       {"OK","OK"},
       {"Close","Close"},
       {"Cancel","Cancel"},
       {"Select","Select"}
    };
}
