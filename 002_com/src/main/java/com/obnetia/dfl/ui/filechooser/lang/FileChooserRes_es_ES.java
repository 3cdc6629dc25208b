/*
 * Supplies the Spanish (Spain) text for the file chooser as 35 key/value rows served by
 * ListResourceBundle. The keys are the same as the first 35 in FileChooserRes. The _es_ES suffix
 * lets ResourceBundle.getBundle choose this class for Spanish in Spain under that base name. Keys
 * found only in FileChooserRes, such as "OK" and the network and login messages, have no row here.
 */
package com.obnetia.dfl.ui.filechooser.lang;

import java.util.ListResourceBundle;

/**
 * This class is used to store Spanish new FileChooser resources.
 *
 * @see java.util.ListResourceBundle
 */

public class FileChooserRes_es_ES extends ListResourceBundle {

  private static final Object[][] contents = new String[][] {
                                             {"lookInLabelText", "Buscar en: "},
                                             {"saveInLabelText", "Guardar en:"},
                                             {"fileNameLabelText", "Nombre del fichero:"},
                                             {"filesOfTypeLabelText", "Archivos de tipo:"},
                                             {"upFolderToolTipText", "Subir un nivel"},
                                             {"upFolderAccessibleName", "Arriba"},
                                             {"homeFolderToolTipText", "Home"},
                                             {"homeFolderAccessibleName", "Home"},
                                             {"newFolderToolTipText", "Crear carpeta nueva"},
                                             {"newFolderAccessibleName", "Nueva carpeta"},
                                             {"listViewButtonToolTipText", "Lista"},
                                             {"listViewButtonAccessibleName", "Lista"},
                                             {"detailsViewButtonToolTipText", "Detalles"},
                                             {"detailsViewButtonAccessibleName", "Detalles"},
                                             {"fileNameHeaderText", "Nombre"},
                                             {"fileSizeHeaderText", "Tama\u00f1o"},
                                             {"fileTypeHeaderText", "Tipo"},
                                             {"fileDateHeaderText", "Modificada"},
                                             {"fileAttrHeaderText", "Atributos"},
                                             {"saveButtonText", "Guardar"},
                                             {"openButtonText", "Abrir "},
                                             {"cancelButtonText", "Cancelar"},
                                             {"updateButtonText", "Actualizar"},
                                             {"helpButtonText", "Ayuda"},
                                             {"directoryOpenButtonText", "Abrir "},
                                             {"saveButtonToolTipText", "Guardar archivo seleccionado"},
                                             {"openButtonToolTipText", "Abrir archivo seleccionado"},
                                             {"cancelButtonToolTipText", "Anular el cuadro de di\u00e1logo de selecci\u00f3n de archivos"},
                                             {"updateButtonToolTipText", "Actualizar el listado de directorios"},
                                             {"helpButtonToolTipText", "Ayuda FileChooser"},
                                             {"acceptAllFileFilterText", "Todos los ficheros"},
                                             {"Add", "Agregar"},   
                                             {"Remove", "Quitar"},   
                                             {"Published_Printer_", "Impresora virtual:"},
                                             {"Items", " Elementos"}

  };
  

  /**
   * Returns the shared static array rather than a copy. ListResourceBundle reads it to build its
   * lookup, and any write to it is seen by every instance.
   */
  @Override
  public Object [][] getContents(){
    return contents;
  }

}
