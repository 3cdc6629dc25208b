/*
 * Supplies French captions for dialog titles and for the Yes, No, OK, Cancel and Import buttons as
 * ten key/value rows that ListResourceBundle serves by key.
 */
package com.obnetia.dfl.ui.lang;

import java.util.ListResourceBundle;

/**
 * This class stores all French resources for DFJavaBeans package.
 *
 * @see java.util.ListResourceBundle
 */

public class DFJavaBeansRes_fr_FR extends ListResourceBundle {

  /**
   * The "inputDialogTitle" value ends with a space, which a lookup returns as written. "Cancel"
   * and "cancelButtonText" stay distinct keys even though they share a value.
   */
  private static final Object[][] contents = new String[][] {
                                             {"Cancel", "Annuler"},
                                             {"OK", "OK"},
                                             {"Import", "Importer"},
                                             {"messageDialogTitle", "Message"},
                                             {"inputDialogTitle", "Entr\u00e9e "},
                                             {"titleText", "Choisissez une option"},
                                             {"yesButtonText", "Oui"},
                                             {"noButtonText", "Non"},
                                             {"cancelButtonText", "Annuler"},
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
