/*
 * Supplies Spanish text for the tray alignment wizard as key and text pairs that match the English
 * base table's keys. Each instruction entry packs several numbered steps into one string,
 * separated by embedded line breaks, so a single lookup yields a whole block of guidance.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The es_ES suffix selects this class for Spanish as used in Spain under the standard
 * ResourceBundle naming scheme.
 */
public class TrayAlignmentRes_es_ES extends SpireResourceBundle {
   /**
    * StepRI_2 tells the user that a positive value rotates the image clockwise and a negative one
    * counterclockwise. Every translation states this same sign rule, so the text must change
    * together with any code that reads the entered value.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Atrás"},
      {"BP_Next",     "Siguiente >"},
      {"BP_Cancel",   "Cancelar"},
      {"BP_Finish",   "Finalizar"},
      {"BP_Save",     "Guardar"},
      {"BP_Print",    "Imprimir"},
      {"TA_Tray",    "Bandeja:"},
      {"TA_Paper_Size", "Tamaño del papel:"},
      {"TA_Print_Method", "Método de impresión:"},
      {"TA_Page_Orientation", "Orientación de página:"},
      {"IP_Label_IP", "Puede definir la alineación según el lado Cara arriba "+
      "o Cara abajo. \n Para definir la alineación según el lado Cara arriba: \n"},
      {"StepIP_1", "1. Con el lado Cara arriba hacia usted, sostenga la hoja hacia la luz.\n"+
      "     Coloque la hoja como muestra la ilustración Cara arriba.\n"},
      {"StepIP_2", "2. Utilice las unidades marcadas para realizar una estimación de la distancia entre la línea posterior\n"+
      "     en el lado Cara arriba y la línea posterior que se muestra desde el lado Cara \n     abajo. Repita este procedimiento para la línea delantera.\n"+
      "3. Debajo de la ilustración de Cara arriba, introduzca sus cálculos\n     en las casillas Detrás y Delante."},
      {"IP_Label_RI", "Puede girar la imagen según su aspecto en Cara arriba\n"+
"o Cara abajo: Para girar la imagen según el lado Cara arriba: \n"},
      {"StepRI_1", "1. Coloque la hoja hacia abajo con el lado Cara arriba hacia usted.\n"+
      "     Coloque la hoja como muestra la ilustración Cara arriba.\n"},
      {"StepRI_2", "2. Coloque un transportador en el ángulo marcado. Mida la diferencia entre \n"+
      "     el ángulo en el lado Cara arriba y el ángulo que se muestra desde  \n     el lado Cara abajo. \n"+
      "3. Introduzca la medida debajo de la ilustración Cara arriba:\n"+
      "     Introduzca un valor positivo para girar la imagen en el sentido de las agujas del reloj o uno negativo\n     para girar la imagen en sentido contrario a las agujas del reloj."},
      {"IP_Lead", "Delante:"},
      {"IP_Rear", "Detrás:"},
      {"TrayAlignment", "Alineación de bandejas"},
      {"ImagePosition", "Posición de imagen"},
      {"RotateImage", "Girar imagen"}
   };
   @Override
   public Object[][] getContents() {
      // Returns the table itself, so all callers share one array.
      return contents;
   }
}
