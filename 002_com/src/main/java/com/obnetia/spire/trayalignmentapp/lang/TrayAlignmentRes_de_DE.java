/*
 * Supplies German text for the tray alignment wizard, pairing each key used by the English base
 * table with its translation. Button captions, tray setting labels, the two instruction sets for
 * image position and image rotation, the Lead and Rear field labels and the screen titles all come
 * from this one static table. getContents returns that table whole.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Follows the language_COUNTRY class-name pattern, here de_DE, that java.util.ResourceBundle uses
 * to select a bundle for a locale.
 */
public class TrayAlignmentRes_de_DE extends SpireResourceBundle {
   /**
    * The quotation marks inside the StepIP_2 text are escaped so that the field names Hinten and
    * Vorne appear in quotes. Those names must stay in step with the IP_Rear and IP_Lead labels, so
    * that the instructions name the fields the user actually sees.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Zurück"},
      {"BP_Next",     "Weiter >"},
      {"BP_Cancel",   "Abbrechen"},
      {"BP_Finish",   "Fertig stellen"},
      {"BP_Save",     "Speichern"},
      {"BP_Print",    "Drucken"},
      {"TA_Tray",    "Schacht:"},
      {"TA_Paper_Size", "Papierformat:"},
      {"TA_Print_Method", "Druckmethode:"},
      {"TA_Page_Orientation", "Seitenausrichtung:"},
      {"IP_Label_IP", "Sie können die Ausrichtung entsprechend der mit der Schriftseite nach oben oder nach unten zeigenden Seite festlegen. "+
      "\nAusrichtung gemäß der mit der Schriftseite nach oben zeigenden Seite: \n"},
      {"StepIP_1", "1. Halten Sie den Bogen, mit der bedruckten Seite zu Ihnen zeigend, gegen das Licht.\n"+
      "     Bogen, wie in der Abbildung dargestellt, mit der Schriftseite nach oben positionieren\n"},
      {"StepIP_2", "2. Schätzen Sie anhand der Einheitenmarkierungen den Abstand zwischen der hinteren Linie\n"+
      "     der nach oben zeigenden Seite und der durchscheinenden hinteren Linie der nach unten \n     zeigenden Seite. Schätzen Sie auch den Abstand der vorderen Linien.\n"+
      "3. Geben Sie unter der Abbildung der nach oben zeigenden Seite\n     Ihre Schätzwerte in das Feld \"Hinten\" und \"Vorne\" ein."},
      {"IP_Label_RI", "Sie können das Bild entsprechend seiner Darstellung auf der nach oben zeigenden \n"+
      "oder nach unten zeigenden Seite drehen. Drehung des Bilds gemäß der nach oben zeigenden Seite: \n"},
      {"StepRI_1", "1. Bogen mit der Schriftseite zu Ihnen zeigend ablegen.\n"+
      "     Bogen, wie in der Abbildung dargestellt, mit der Schriftseite nach oben positionieren\n"},
      {"StepRI_2", "2. Positionieren Sie einen Winkelmesser auf dem markierten Winkel. Messen Sie den Unterschied zwischen \n"+
      "     dem Winkel der nach oben zeigenden Seite und dem durchscheinenden Winkel  \n     der nach unten zeigenden Seite. \n"+
      "3. Geben Sie unter der Abbildung für die mit der Schriftseite nach oben zeigenden Seite den Messwert ein:\n"+
      "     Geben Sie einen positiven Wert ein, um das Bild im Uhrzeigersinn zu drehen bzw. einen negativen Wert\n      für eine Drehung gegen den Uhrzeigersinn."},
      {"IP_Lead", "Vorne:"},
      {"IP_Rear", "Hinten:"},
      {"TrayAlignment", "Schachtausrichtung"},
      {"ImagePosition", "Bildposition"},
      {"RotateImage", "Bild drehen"}
   };
   @Override
   public Object[][] getContents() {
      // The caller receives the live static array, so any write into it would change the German
      // text for every later lookup.
      return contents;
   }
}
