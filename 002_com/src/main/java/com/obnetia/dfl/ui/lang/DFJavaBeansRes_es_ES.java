/*
 * Supplies Spanish captions for dialog titles and for the Yes, No, OK, Cancel and Import buttons
 * as ten key/value rows that ListResourceBundle serves by key.
 */
package com.obnetia.dfl.ui.lang;

import java.util.ListResourceBundle;

/**
 * This class stores all Spanish resources for DFJavaBeans package.
 *
 * @see java.util.ListResourceBundle
 */

public class DFJavaBeansRes_es_ES extends ListResourceBundle {

  private static final Object[][] contents = new String[][] {
                                             {"Cancel", "Cancelar"},
                                             {"OK", "Aceptar"},
                                             {"Import", "Importar"},
                                             {"messageDialogTitle", "Mensaje"},
                                             {"inputDialogTitle", "Entrada"},
                                             {"titleText", "Seleccionar una opci\u00f3n"},
                                             {"yesButtonText", "S\u00ed"},
                                             {"noButtonText", "No"},
                                             {"cancelButtonText", "Cancelar"},
                                             {"okButtonText", "Aceptar"},
  };

  /**
   * Returns the shared static array, not a copy.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
}
