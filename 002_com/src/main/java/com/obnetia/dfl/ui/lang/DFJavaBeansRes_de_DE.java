/*
 * Supplies German captions for dialog titles and for the Yes, No, OK, Cancel and Import buttons as
 * ten key/value rows that ListResourceBundle serves by key.
 */
package com.obnetia.dfl.ui.lang;

import java.util.ListResourceBundle;

/**
 * This class stores all German resources for DFJavaBeans package.
 *
 * @see java.util.ListResourceBundle
 */
public class DFJavaBeansRes_de_DE extends ListResourceBundle {

  /**
   * "Cancel" and "cancelButtonText" are separate keys with the same German word, as are "OK" and
   * "okButtonText". A lookup must use the exact, case-sensitive key.
   */
  private static final Object[][] contents = new String[][] {
                                             {"Cancel", "Abbrechen"},
                                             {"OK", "OK"},
                                             {"Import", "Importieren"},
                                             {"messageDialogTitle", "Meldung"},
                                             {"inputDialogTitle", "Eingabe"},
                                             {"titleText", "Option ausw\u00e4hlen"},
                                             {"yesButtonText", "Ja"},
                                             {"noButtonText", "Nein"},
                                             {"cancelButtonText", "Abbrechen"},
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
