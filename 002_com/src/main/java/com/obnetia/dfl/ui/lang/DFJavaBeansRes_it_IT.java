/*
 * Supplies Italian captions for dialog titles and for the Yes, No, OK, Cancel and Import buttons
 * as ten key/value rows that ListResourceBundle serves by key.
 */
package com.obnetia.dfl.ui.lang;

import java.util.ListResourceBundle;

/**
 * This class stores all Italian resources for DFJavaBeans package.
 *
 * @see java.util.ListResourceBundle
 */
public class DFJavaBeansRes_it_IT extends ListResourceBundle {

  /**
   * The apostrophe in the "titleText" value needs no escape inside a Java string. "OK" and
   * "okButtonText" are separate keys that happen to share a value.
   */
  private static final Object[][] contents = new String[][] {
                                             {"Cancel", "Annulla"},
                                             {"OK", "OK"},
                                             {"Import", "Importa"},
                                             {"messageDialogTitle", "Messaggio"},
                                             {"inputDialogTitle", "Input"},
                                             {"titleText", "Selezionare un'opzione"},
                                             {"yesButtonText", "S\u00ec"},
                                             {"noButtonText", "No"},
                                             {"cancelButtonText", "Annulla"},
                                             {"okButtonText", "OK"},
  };

  /**
   * Returns the shared static array, not a copy.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
}
