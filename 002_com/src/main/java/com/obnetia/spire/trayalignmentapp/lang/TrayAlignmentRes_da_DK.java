/*
 * Supplies Danish text for the tray alignment wizard under the same keys as the English base
 * table. A lookup by key returns the translated button caption, field label, instruction paragraph
 * or screen title. The table is built once when the class initializes and is shared by every
 * instance.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _da_DK suffix follows the language_COUNTRY naming that java.util.ResourceBundle uses to find
 * a locale-specific bundle by class name.
 */
public class TrayAlignmentRes_da_DK extends SpireResourceBundle {
   /**
    * The runtime type is String[][], so only String values can be stored in it. Letters such as æ
    * and ø are written directly in the literals and depend on the source being compiled with a
    * matching encoding.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Tilbage"},
      {"BP_Next",     "Næste >"},
      {"BP_Cancel",   "Annuller"},
      {"BP_Finish",   "Afslut"},
      {"BP_Save",     "Gem"},
      {"BP_Print",    "Udskriv"},
      {"TA_Tray",    "Bakke:"},
      {"TA_Paper_Size", "Papirformat:"},
      {"TA_Print_Method", "Udskriftsmetode:"},
      {"TA_Page_Orientation", "Sideretning:"},
      {"IP_Label_IP", "Du kan angive justeringen i henhold til den side, der vender opad "+
      "eller den side, der vender nedad. \nSådan justeres i henhold til den side, der vender opad: \n"},
      {"StepIP_1", "1. Hold arket op mod lyset med den side, der vender opad, ind mod dig selv.\n"+
      "     Placer arket som på illustrationen Side opad, der er vist her\n"},
      {"StepIP_2", "2. Brug de markerede enheder til at vurdere afstanden mellem den bagerste linje\n"+
      "     på den side, der vender opad, og den bagerste linje, der kan ses igennem papiret fra den side,  \n     der vender nedad. Gør det samme for den forreste linje.\n"+
      "3. Skriv din vurdering under illustrationen Side opad\n     i boksen Bagerst og Forrest."},
      {"IP_Label_RI", "Du kan rotere billedet i overensstemmelse med visningen heraf på den side, der vender opad, \n"+
      "eller den side, der vender nedad. Sådan roteres billedet i henhold til den side, der vender opad: \n"},
      {"StepRI_1", "1. Læg arket ned med den side, der vender opad, ind mod dig selv.\n"+
      "     Placer arket som på illustrationen Side opad, der er vist her\n"},
      {"StepRI_2", "2. Placer en vinkelmåler på den markerede vinkel. Mål forskellen mellem \n"+
      "     vinklen på den side, der vender opad, og vinklen, der kan ses igennem papiret  \n     fra den side, der vender nedad. \n"+
      "3. Skriv din vurdering under illustrationen Side opad:\n"+
      "     Skriv en positiv værdi for at rotere billedet med uret eller en negativ\n     værdi for at rotere billedet mod uret."},
      {"IP_Lead", "Forrest:"},
      {"IP_Rear", "Bagerst:"},
      {"TrayAlignment", "Bakkejustering"},
      {"ImagePosition", "Billedposition"},
      {"RotateImage", "Roter billede"}
   };
   @Override
   public Object[][] getContents() {
      // Gives out the shared array without copying it.
      return contents;
   }
}
