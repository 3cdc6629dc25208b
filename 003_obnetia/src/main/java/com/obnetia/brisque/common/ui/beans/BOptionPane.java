/*
 * Static dialog helpers that mirror JOptionPane's show methods but build their content with
 * BComponents panels and display it through BModalDialog. Every message and confirm overload
 * funnels into the eight-argument showOptionDialog, and every input overload into the
 * eight-argument showInputDialog. Each of those two picks a button label array and a parallel
 * result array, and resolves an icon from the message type. It then wraps the message in a panel
 * unless the message is a Component with no icon, and maps the button index from BModalDialog back
 * to a JOptionPane result code. A null parent falls back to the frame from BAAUtils.getFrame().
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class BOptionPane extends JOptionPane {

  /**
   * Lookup table from message type to icon, searched linearly; PLAIN_MESSAGE and any other
   * unlisted type leave the icon null, which lets a Component message be shown without a wrapping
   * panel.
   */
  private static final Object[][] MSG_TYPES = {
    { new Integer(ERROR_MESSAGE), BComponents.ERROR_ICON },
    { new Integer(INFORMATION_MESSAGE), BComponents.INFORMATION_ICON },
    { new Integer(WARNING_MESSAGE), BComponents.WARNING_ICON },
    { new Integer(QUESTION_MESSAGE), BComponents.QUESTION_ICON },
  };

  private static final int [] DEFAULT_VALUE = { JOptionPane.OK_OPTION };

  /**
   * Each result array is parallel to the label array of the same option type: the button at index
   * i returns the value at index i, so YES_NO_TEXT[1] "Yes" maps to YES_NO_VALUE[1], YES_OPTION.
   * Reordering one array without the other changes what callers receive.
   */
  private static final int [] YES_NO_VALUE = {
                                        JOptionPane.NO_OPTION,
                                        JOptionPane.YES_OPTION
                                      };

  private static final int [] YES_NO_CANCEL_VALUE = {
                                        JOptionPane.CANCEL_OPTION,
                                        JOptionPane.NO_OPTION,
                                        JOptionPane.YES_OPTION
                                      };

  private static final int [] OK_CANCEL_VALUE = {
                                        JOptionPane.CANCEL_OPTION,
                                        JOptionPane.OK_OPTION
                                      };

  private static final String [] DEFAULT_TEXT = {
                                        "OK"
                                      };

  private static final String [] YES_NO_TEXT = {
                                        "No",
                                        "Yes"
                                      };

  private static final String [] YES_NO_CANCEL_TEXT = {
                                        "Cancel",
                                        "No",
                                        "Yes"
                                      };

  private static final String [] OK_CANCEL_TEXT = {
                                        "Cancel",
                                        "OK"
                                      };

  private static final String MESSAGE_DIALOG_TITLE_TEXT = "Message";

  private static final String CONFIRM_DIALOG_TITLE_TEXT = "Select an Option";

  private static final String INPUT_DIALOG_TITLE_TEXT = "Input";

  public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {

     Object [] text;
     int [] value;
     int choice;
     Component content;

     // Unknown option types fall through to the yes/no/cancel case because the default label sits
     // directly above it with no break.
     switch (optionType) {
     case JOptionPane.YES_NO_OPTION:
       text = YES_NO_TEXT;
       value = YES_NO_VALUE;
       break;

     case JOptionPane.OK_CANCEL_OPTION:
       text = OK_CANCEL_TEXT;
       value = OK_CANCEL_VALUE;
       break;

     case JOptionPane.DEFAULT_OPTION:
       text = DEFAULT_TEXT;
       value = DEFAULT_VALUE;
       break;

     default:
     case JOptionPane.YES_NO_CANCEL_OPTION:
       text = YES_NO_CANCEL_TEXT;
       value = YES_NO_CANCEL_VALUE;
       break;
     }

    // A caller-supplied icon wins; otherwise the message type picks one, e.g. ERROR_MESSAGE yields
    // BComponents.ERROR_ICON.
    if (icon == null) {
        for (int i=0;i<MSG_TYPES.length;i++) {
          if (((Integer) MSG_TYPES[i][0]).intValue() == messageType) {
            icon = (Icon) MSG_TYPES[i][1];
            break;
          }
        }
    }

    // The message goes in unwrapped only when it is a Component and no icon was found, as with
    // PLAIN_MESSAGE; any other message is placed in a message panel, with the warning icon as
    // fallback for a type that matched nothing.
    if ((message instanceof Component) && (icon == null)) {
      content = (Component) message;

    } else {

      if (icon == null) {
        icon = BComponents.WARNING_ICON;
      }

      content = BComponents.createMessagePanel(message, icon);
    }

    int initOpt = -1;
    // Custom options replace the preset labels, and each button then returns its own index, so the
    // caller gets a position in options rather than a JOptionPane constant. Entries must be
    // non-null because equals is called on each; the last entry equal to initialValue becomes the
    // initial button, and initOpt stays -1 when none matches.
    if (options != null) {
      text = options;
      value = new int[text.length];
      for (int i=0;i<text.length;i++) {
        value[i] = i;
        if (text[i].equals(initialValue)) {
          initOpt = i;
        }
      }
    }

    choice = BModalDialog.showDialog(((parentComponent != null) ? parentComponent : BAAUtils.getFrame()),
                                     title, content, text, 4, initOpt);
    // Any index outside the result array, including a negative one, becomes CLOSED_OPTION; for
    // OK/Cancel, index 0 becomes CANCEL_OPTION and 1 becomes OK_OPTION.
    if ((choice < 0) || (choice >= value.length)) {
      choice = JOptionPane.CLOSED_OPTION;
    } else {
      choice = value[choice];
    }
    return(choice);
  }

  /**
   * Passes DEFAULT_OPTION, so with options null the dialog shows a single OK button and returns
   * OK_OPTION when it is pressed.
   */
  public static int showOptionDialog(Component parentComponent, Object message, String title, int messageType, Object[] options, Object initialValue) {
     return(showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, null, options, initialValue));
  }

  public static int showOptionDialog(Component parentComponent, Object message, String title, int messageType, Object[] options) {
    return(showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, null, options, null));
  }

  /**
   * DEFAULT_OPTION is also passed as the message type; it matches no table entry, so the icon
   * comes only from the argument.
   */
  public static int showOptionDialog(Component parentComponent, Object message, String title, Icon icon, Object[] options, Object initialValue) {
     return(showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, icon, options, initialValue));
  }

  public static int showOptionDialog(Component parentComponent, Object message, String title, Icon icon, Object[] options) {
    return(showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, icon, options, null));
  }

  public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType, Icon icon) {
    showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, icon, null, null);
  }

  public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType) {
    showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, null, null, null);
  }

  /**
   * A JComponent message gets PLAIN_MESSAGE so that, finding no icon, showOptionDialog shows it
   * directly; anything else gets the information icon inside a message panel.
   */
  public static void showMessageDialog(Component parentComponent, Object message) {
    showOptionDialog(parentComponent, message, MESSAGE_DIALOG_TITLE_TEXT, JOptionPane.DEFAULT_OPTION,
                     (message instanceof JComponent) ? JOptionPane.PLAIN_MESSAGE : JOptionPane.INFORMATION_MESSAGE,
                     null, null, null);
  }

  public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon) {
    return(showOptionDialog(parentComponent, message, title, optionType, messageType, icon, null, null));
  }

  public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType) {
    return(showOptionDialog(parentComponent, message, title, optionType, messageType, null, null, null));
  }

  public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType) {
    return(showOptionDialog(parentComponent, message, title, optionType,
                            (message instanceof JComponent) ? JOptionPane.PLAIN_MESSAGE : JOptionPane.WARNING_MESSAGE,
                            null, null, null));
  }

  public static int showConfirmDialog(Component parentComponent, Object message) {
    return(showOptionDialog(parentComponent, message, CONFIRM_DIALOG_TITLE_TEXT, JOptionPane.YES_NO_CANCEL_OPTION,
                            (message instanceof JComponent) ? JOptionPane.PLAIN_MESSAGE : JOptionPane.WARNING_MESSAGE,
                            null, null, null));
  }

  /**
   * Shows an Input Dialog. This method is an enhanced version of
   * JOptionPane.showInputDialog() in two ways:
   * - Supports a message other than just a String.
   * - Supports a text field filter.
   */
  public static Object showInputDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, Object [] selectionValues, Object initialSelectionValue, BTextFieldFilter filter) {

    Object [] text = OK_CANCEL_TEXT;
    int [] value = OK_CANCEL_VALUE;
    Component content;
    JComponent input = null;
    JTextField textField = null;
    JComboBox comboBox = null;

    // Icon resolution matches showOptionDialog, so the same PLAIN_MESSAGE rule decides whether an
    // input field is built at all.
    if (icon == null) {
      for (int i=0;i<MSG_TYPES.length;i++) {
        if (((Integer) MSG_TYPES[i][0]).intValue() == messageType) {
          icon = (Icon) MSG_TYPES[i][1];
          break;
        }
      }
    }

    // Here the Component message is shown as is, and no input field is created, so the result is
    // null.
    if ((message instanceof Component) && (icon == null)) {
      content = (Component) message;

    } else {

      // Selection values produce a combo box preselected to initialSelectionValue; otherwise a
      // text field is used, and the filter applies only to it.
      if (selectionValues != null) {
        comboBox = new JComboBox(selectionValues);
        if (initialSelectionValue != null) {
          comboBox.setSelectedItem(initialSelectionValue);
        }
        input = comboBox;

      } else {
        textField = new BTextField("");
        // The filter is installed before setText so that the initial text passes through it.
        if (filter != null) {
          textField.setDocument(filter);
        }
        if (initialSelectionValue != null) {
          textField.setText(initialSelectionValue.toString());
          // The text is read back rather than reusing toString, so the selection covers exactly
          // what the filter accepted.
          String initialText = textField.getText();
          textField.setSelectionStart(0);
          textField.setSelectionEnd(initialText.length());
        }
        input = textField;
      }

      content = BComponents.createInputPanel(message, icon, input);
    }

    // The text field, or null when a combo box is used, is passed along with the labels, which
    // here are always OK and Cancel.
    int choice = BModalDialog.showDialog(((parentComponent != null) ? parentComponent : BAAUtils.getFrame()),
                                         title, content, text, textField);
    if ((choice < 0) || (choice >= value.length)) {
      choice = JOptionPane.CLOSED_OPTION;
    } else {
      choice = value[choice];
    }
    // Cancel, a closed dialog or an out-of-range index all yield null.
    if (choice != JOptionPane.OK_OPTION)
      {
      return(null);
    } else {
      // On OK the result is the field text, the selected combo item, or null when the message was
      // shown as is.
      return((input instanceof JTextField) ? (Object)(textField.getText()) : ((comboBox != null) ? comboBox.getSelectedItem() : null));
    }
  }

  /**
   * The cast holds because with no selection values a text field is built and its text is a
   * String, or the result is null.
   */
  public static String showInputDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, String initialValue, BTextFieldFilter filter) {
    return((String) showInputDialog(parentComponent, message, title, messageType, icon, null, initialValue, filter));
  }

  public static Object showInputDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, Object [] selectionValues, Object initialSelectionValue) {
    return(showInputDialog(parentComponent, message, title, messageType, icon, selectionValues, initialSelectionValue, null));
  }

  public static String showInputDialog(Component parentComponent, Object message, String title, int messageType) {
    return((String) showInputDialog(parentComponent, message, title, messageType, null, null, null, null));
  }

  /**
   * PLAIN_MESSAGE finds no icon, so a Component message is shown without an input field and this
   * returns null; a String message gets the warning icon and a text field.
   */
  public static String showInputDialog(Component parentComponent, Object message) {
    return((String) showInputDialog(parentComponent, message, INPUT_DIALOG_TITLE_TEXT, JOptionPane.PLAIN_MESSAGE, null, null, null, null));
  }

  public static String showInputDialog(Component parentComponent, Object message, Object initialSelectionValue) {
    return((String) showInputDialog(parentComponent, message, INPUT_DIALOG_TITLE_TEXT, JOptionPane.PLAIN_MESSAGE, null, null, initialSelectionValue, null));
  }

  public static String showInputDialog(Object message, Object initialSelectionValue) {
    return((String) showInputDialog(BAAUtils.getFrame(), message, INPUT_DIALOG_TITLE_TEXT, JOptionPane.PLAIN_MESSAGE, null, null, initialSelectionValue, null));
  }

  public static String showInputDialog(Object message) {
    return((String) showInputDialog(BAAUtils.getFrame(), message, INPUT_DIALOG_TITLE_TEXT, JOptionPane.PLAIN_MESSAGE, null, null, null, null));
  }

}
