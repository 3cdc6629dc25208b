/*
 * Supplies Italian text for the tray alignment wizard, pairing each English base key with a
 * translated caption, label, instruction block or title. The translation is held in one static,
 * class-wide table that getContents returns directly, so every lookup through this bundle reads
 * the same array.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The it_IT suffix follows the ResourceBundle convention of placing the language code and then the
 * country code in the class name.
 */
public class TrayAlignmentRes_it_IT extends SpireResourceBundle {
   /**
    * The long instruction entries join literals with +, and these joined literals are constant
    * expressions that become single strings. The embedded newline characters, not the points where
    * the literals are joined, decide where each line of the text breaks.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Indietro"},
      {"BP_Next",     "Avanti >"},
      {"BP_Cancel",   "Annulla"},
      {"BP_Finish",   "Fine"},
      {"BP_Save",     "Salva"},
      {"BP_Print",    "Stampa"},
      {"TA_Tray",    "Vassoio:"},
      {"TA_Paper_Size", "Formato carta:"},
      {"TA_Print_Method", "Metodo di stampa:"},
      {"TA_Page_Orientation", "Orientamento della pagina:"},
      {"IP_Label_IP", "È possibile impostare l'allineamento in base al lato di stampa rivolto verso l'alto o verso il basso. "+
      "\nPer impostare l'allineamento in base al lato rivolto verso l'alto: \n"},
      {"StepIP_1", "1. Con il lato di stampa verso l'alto rivolto a se stessi, tenere il foglio in corrispondenza della luce.\n"+
      "     Quindi, posizionare il foglio come mostrato nella figura Verso l'alto riportata di seguito\n"},
      {"StepIP_2", "2. Utilizzando le unità contrassegnate, calcolare la distanza dalla linea posteriore\n"+
      "     sul lato di stampa verso l'alto e la linea posteriore che traspare dal lato \n     opposto. Eseguire la stessa operazione per la linea anteriore.\n"+
      "3. Sotto l'illustrazione di stampa verso l'alto, digitare le distanze calcolate\n"+
      " nel pannello posteriore e anteriore."},
      {"IP_Label_RI", "È possibile ruotare l'immagine in base alla visualizzazione sul lato di stampa verso l'alto \n"+
      "o verso il basso. Per ruotare l'immagine in base al lato verso l'alto: \n"},
      {"StepRI_1", "1. Riporre il foglio con il lato di stampa verso l'alto rivolto verso se stessi.\n"+
      "     Quindi, posizionare il foglio come mostrato nella figura Verso l'alto riportata di seguito\n"},
      {"StepRI_2", "2. Posizionare un goniometro sull'angolo contrassegnato e misurare la differenza tra \n"+
      "     l'angolo sul lato di stampa verso l'alto e l'angolo che traspare dal  \n     lato opposto. \n"+
      "3. Sotto l'illustrazione di stampa verso l'alto, digitare la misurazione effettuata:\n"+
      "     Digitare un valore positivo per ruotare l'immagine in senso orario o un valore negativo\n     per ruotare l'immagine in senso antiorario."},
      {"IP_Lead", "Anteriore:"},
      {"IP_Rear", "Posteriore:"},
      {"TrayAlignment", "Allineamento vassoio"},
      {"ImagePosition", "Posizione immagine"},
      {"RotateImage", "Ruota immagine"}
   };
   @Override
   public Object[][] getContents() {
      // Callers get the shared array itself and must leave it unchanged, because the Italian text
      // is not rebuilt after class initialization.
      return contents;
   }
}
