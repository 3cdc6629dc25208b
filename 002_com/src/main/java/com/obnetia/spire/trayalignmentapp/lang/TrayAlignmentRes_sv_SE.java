/*
 * Supplies the Swedish texts for the tray alignment screens as {key, text} rows, covering buttons,
 * tray settings and the image position and rotate image instructions. getContents hands the single
 * static table to the SpireResourceBundle base, and the rows carry the same keys as the Russian
 * and Turkish bundles.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Holds no instance state; every text comes from the static contents table, so all instances share
 * it.
 */
public class TrayAlignmentRes_sv_SE extends SpireResourceBundle
{
  
  /**
   * The runtime type is String[][], so only String values can be stored even though the field is
   * typed Object[][]. The instruction texts end lines with \n and indent continuation lines with
   * spaces, and "Bak" and "Fram" in StepIP_2 match the IP_Rear and IP_Lead labels.
   */
  static final Object[][] contents = new String[][] {
    { "BP_Back", "< Föregående" },
    { "BP_Next", "Nästa >" },
    { "BP_Cancel", "Avbryt" },
    { "BP_Finish", "Slutför" },
    { "BP_Save", "Spara" },
    { "BP_Print", "Skriv ut" },
    { "TA_Tray", "Fack:" },
    { "TA_Paper_Size", "Pappersstorlek:" },
    { "TA_Print_Method", "Utskriftsmetod:" },
    { "TA_Page_Orientation", "Sidorientering:" },
    { "IP_Label_IP", "Du kan ange inriktning antingen med framsidan uppåt eller med framsidan nedåt. \n" +
               	     "Om du vill inrikta med framsidan uppåt: \n" },
    { "StepIP_1",    "1. Håll upp arket mot ljuset med framsidan mot dig.\n" +
               	     "     Placera arket med framsidan upp enligt bilden här\n" },
    { "StepIP_2",    "2. Uppskatta avståndet mellan den bakre linjen\n" +
               	     "     på framsidan och den bakre linjen som syns genom papperet från baksidan \n" +
               	     "     med hjälp av de markerade enheterna. Gör likadant för den främre linjen.\n" +
               	     "3. Skriv in dina uppskattningar under illustrationen av\n" +
               	     "     framsidan i rutorna Bak och Fram." },
    { "IP_Label_RI", "Du kan rotera bilden efter dess utseende på sidan med framsidan uppåt \n" +
               	     "eller på sidan med framsidan nedåt. Om du vill rotera bilden enligt sidan med framsidan uppåt: \n" },
    { "StepRI_1",    "1. Lägg arket med sidan med framsidan uppåt mot dig.\n" +
               	     "     Placera arket med framsidan upp enligt bilden här\n" },
    { "StepRI_2",    "2. Lägg en gradskiva på den markerade vinkeln. Mät skillnaden mellan \n" +
               	     "     vinkeln på framsidan och den som syns genom papperet  \n" +
               	     "     från baksidan. \n" +
               	     "3. Under bilden för framsidan uppåt skriver du mätresultatet:\n" +
               	     "     Ange ett positivt värde om du vill rotera bilden medurs eller ett negativt\n" +
               	     "     värde om du vill rotera bilden moturs." },
    { "IP_Lead",     "Fram:" },
    { "IP_Rear",     "Bak:" },
    { "TrayAlignment", "Fackinriktning" },
    { "ImagePosition", "Bildposition" },
    { "RotateImage", "Rotera bild" }
    };
  
  @Override
  public Object[][] getContents()
  {
    // Hands out the same array on every call, so a write into it changes the Swedish texts for all
    // later lookups.
    return contents;
  }
}
