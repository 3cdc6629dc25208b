/*
 * Supplies the English text for the tray alignment wizard as a static table of key and text pairs,
 * which the inherited bundle code reads through getContents. Keys are grouped by prefix: BP_ for
 * wizard buttons and TA_ for tray setting labels. IP_ and the Step keys hold the image position
 * and rotate image instructions, and three unprefixed keys hold screen titles.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class TrayAlignmentRes extends SpireResourceBundle {
   /**
    * Each row holds the key first and the text second. The instruction texts carry their own line
    * breaks and five-space indents, so each line of those blocks is set by the string itself.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Back"},
      {"BP_Next",     "Next >"},
      {"BP_Cancel",   "Cancel"},
      {"BP_Finish",   "Finish"},
      {"BP_Save",     "Save"},
      {"BP_Print",    "Print"},
      {"TA_Tray",    "Tray:"},
      {"TA_Paper_Size", "Paper Size:"},
      {"TA_Print_Method", "Print Method:"},
      {"TA_Page_Orientation", "Page Orientation:"},
      {"IP_Label_IP", "You can set the alignment according to the Face Up "+
      "or Face Down side. \nTo align according to the Face Up side: \n"},
      {"StepIP_1", "1. With the Face Up side facing you, hold the sheet up to the light.\n"+
      "     Position the sheet as in the Face Up illustration shown here\n"},
      {"StepIP_2", "2. Using the marked units, estimate the distance between the Rear line\n"+
      "     on the Face Up side and the Rear line showing through from the Face \n"+
      "     Down side.Do the same for the Lead line.\n"+
      "3. Under the Face Up illustration, type your estimates\n"+
      "     in the Rear box and Lead box."},
      {"IP_Label_RI", "You can rotate the image according to its appearance on the Face Up "+
      "\nor Face Down side. To rotate the image according to the Face Up side: \n"},
      {"StepRI_1", "1. Lay the sheet down with the Face Up side facing you.\n"+
      "     Position the sheet as in the Face Up illustration shown here\n"},
      {"StepRI_2", "2. Place a protractor on the marked angle.Measure the difference between \n"+
      "     the angle on the Face Up side and the angle showing through  \n     from the Face Down side. \n"+
      "3. Under the Face Up illustration, type your measurement:\n"+
      "     Type a positive value to rotate the image clockwise, or a negative\n     value to rotate the image counterclockwise."},
      {"IP_Lead", "Lead:"},
      {"IP_Rear", "Rear:"},
      {"TrayAlignment", "Tray Alignment"},
      {"ImagePosition", "Image Position"},
      {"RotateImage", "Rotate Image"}
   };
   @Override
   public Object[][] getContents() {
      // Returns the static table itself rather than a copy, so callers must not write into it.
      return contents;
   }
}
