/*
 * Shows modal option dialogs. OK/Cancel requests are built here from a message panel with an icon
 * and localized button labels, and every other option type goes on to
 * SOptionPane.showOptionDialog. showConfirmDialog feeds showOptionDialog, which picks the path.
 * showDialog finds the icon, wraps the message, shows the dialog through SModalDialog and maps the
 * pressed button's index back to a JOptionPane result code.
 */
package com.obnetia.spire.impostionpreview.util;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class ChangeOrientationOptionPane extends SOptionPane{

    /**
     * Each row pairs a JOptionPane message type with the icon used when the caller passes no icon.
     */
    private static final Object[][] MSG_TYPES = new Object[][] {
        new Object[] {new Integer(JOptionPane.ERROR_MESSAGE), BComponents.ERROR_ICON},
        new Object[] {new Integer(JOptionPane.INFORMATION_MESSAGE), BComponents.INFORMATION_ICON},
        new Object[] {new Integer(JOptionPane.WARNING_MESSAGE), BComponents.WARNING_ICON},
        new Object[] {new Integer(JOptionPane.QUESTION_MESSAGE), BComponents.QUESTION_ICON}
    };
    
    private static final int[] OK_CANCEL_VALUE = {JOptionPane.OK_OPTION, JOptionPane.CANCEL_OPTION};
    private static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.GuiUtilsRes");
    /**
     * This must come after res, since static initializers run in textual order; the two labels
     * line up index by index with OK_CANCEL_VALUE.
     */
    private static final String[] OK_CANCEL_TEXT = {res.getString("OK"), res.getString("Cancel")};
    
    public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType) {
        return showOptionDialog(parentComponent, message, title, optionType, messageType, null, null, null);
    }

    public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
        // Only OK_CANCEL_OPTION takes the custom path, and on it a caller's options array still
        // replaces the default labels inside showDialog.
        if (optionType == JOptionPane.OK_CANCEL_OPTION) 
            return showDialog(parentComponent, message, optionType,
                              title, messageType, icon,
                              options, OK_CANCEL_TEXT,
                              OK_CANCEL_VALUE, initialValue);
        return SOptionPane.showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue);
    }

    
    private static int showDialog(Component parentComponent,
                                  Object message, int optionType, String title,
                                  int messageType, Icon icon, Object[] options,
                                  Object[] text, int[] value,
                                  Object initialValue) {
        Icon msgIcon = icon;
        Component msgComponent;

        if (msgIcon == null) {
            for (int i=0; i < MSG_TYPES.length; i++) {
                if (((Integer) MSG_TYPES[i][0]).intValue() == messageType) {
                    msgIcon = (Icon) MSG_TYPES[i][1];
                    break;
                }
            }
        }
        
        // A component message is used as is only when no icon was found, that is, when messageType
        // matches none of the four table rows. Otherwise it is wrapped with the icon, falling back
        // to the warning icon.
        if (message instanceof Component && msgIcon == null) 
            msgComponent = (Component) message;
        else {
            if (msgIcon == null) 
                msgIcon = BComponents.WARNING_ICON;
            msgComponent = BComponents.createMessagePanel(message, msgIcon);
        }

        int initOpt = -1;
        if (options != null) {
            // Caller options replace both the labels and the result codes, so the result is the
            // option's index: with options {"A","B"}, pressing "B" returns 1.
            text = options;
            value = new int[text.length];
            for (int i=0; i < text.length; i++) {
                value[i] = i;
                if (text[i].equals(initialValue)) 
                    initOpt = i;
            }
        }
        
        int n = SModalDialog.showDialog(
                    (parentComponent != null) ? parentComponent : 
                    BAAUtils.getFrame(), title, msgComponent, text,
                    4);
        // An index outside the value table, such as a negative one from closing the window,
        // becomes CLOSED_OPTION. For OK/Cancel, index 0 gives OK_OPTION and index 1 gives
        // CANCEL_OPTION.
        return (n >= 0 && n < value.length) ? value[n] : JOptionPane.CLOSED_OPTION;
    }

}
