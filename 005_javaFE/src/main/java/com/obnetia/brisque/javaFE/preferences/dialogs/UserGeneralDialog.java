/*
 * Lets the user choose which view opens at start-up (the last view used, their own view or the
 * system default), shown as three grouped radio buttons. Each button's action command is one of
 * the stored strings LAST, USER or SYSTEM. setValues maps a stored string back to a button, and
 * approveSelection writes the selected command under the "general" key. At construction initialize
 * reads the user's value and, if that fails, falls back to resetSelection, which reads the
 * "default.general" section.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

public final class UserGeneralDialog extends PreferencesBaseDialog {
    private static final String GENERAL_KEY = "general";
    private static final String DEFAULT_GENEAL_KEY = "default.general";

    /**
     * The single preference name read and written; each values array here has one element, the
     * stored view string.
     */
    private static final String VALUES_KEYS[] = {"ViewUsed"};

    private final BLabel startupLabel = new BLabel();
    private final BRadioButton lastUsedRB = new BRadioButton();
    private final BRadioButton myViewRB = new BRadioButton();
    private final BRadioButton systemDefRB = new BRadioButton();
    private final ButtonGroup bGroup = new ButtonGroup();

    /**
     * Indices into validValues; setValues depends on these matching its switch cases.
     */
    private final static int LAST_VIEW_USED = 0;
    private final static int USER_VIEW_USED = 1;
    private final static int SYS_VIEW_USED = 2;

    private final static String validValues[] = {"LAST",
        "USER",
        "SYSTEM"
    };

    public UserGeneralDialog(BCenter bc) {
        super(bc);

        try {
            bInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A wrong-length result from the default section selects "last view used", while an exception
     * greys out all controls, including the reset button.
     */
    public void resetSelection() {
        try {
            String view[] = getUserValues(DEFAULT_GENEAL_KEY, VALUES_KEYS);

            if (view.length != VALUES_KEYS.length) {
                System.err.println("Error while reading set values for User General Dialog");
                setDialogDefaults();
                return;
            }
            setValues(view);

        } catch (Exception ex) {
            ex.printStackTrace();
            disableDialog();
        }
    }

    private void disableDialog() {
        startupLabel.setEnabled(false);
        lastUsedRB.setEnabled(false);
        myViewRB.setEnabled(false);
        systemDefRB.setEnabled(false);
        getResetButton().setEnabled(false);
    }

    private void setDialogDefaults() {
        lastUsedRB.setSelected(true);
    }

    public void approveSelection() throws Exception {
        // With no button selected nothing is written, so the stored value stays as it was.
        ButtonModel m = bGroup.getSelection();
        if (m == null)
            return;

        String val = bGroup.getSelection().getActionCommand();
        // Example: with "My view" selected this stores "USER" for "ViewUsed" under "general".
        setUserValues(GENERAL_KEY, VALUES_KEYS, new String[]{val});
    }


    public void cancelSelection() throws Exception {
    }


    private void bInit() throws Exception {
        setLayout(new GridBagLayout());
        startupLabel.setText("At System Start-up");

        lastUsedRB.setText("Show last view used");
        myViewRB.setText("My view");
        systemDefRB.setText("System default");

        // The action command is exactly the string that gets persisted, so validValues must match
        // what stored preferences contain.
        lastUsedRB.setActionCommand(validValues[LAST_VIEW_USED]);
        myViewRB.setActionCommand(validValues[USER_VIEW_USED]);
        systemDefRB.setActionCommand(validValues[SYS_VIEW_USED]);

        bGroup.add(lastUsedRB);
        bGroup.add(myViewRB);
        bGroup.add(systemDefRB);

        GridBagConstraints gbc = new GridBagConstraints(0, 1,
            1, 1,
            1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            topLeftInsets, 0, 0);
        addHorizontalSeparator(startupLabel, 0);
        add(lastUsedRB, gbc);
        gbc.gridy++;
        // Only the first radio button uses topLeftInsets; the other two use leftInsets.
        gbc.insets = leftInsets;
        add(myViewRB, gbc);
        gbc.gridy++;
        add(systemDefRB, gbc);
        gbc.gridy++;
        // Rows run separator 0, radio buttons 1 to 3 and reset button 4.
        addResetButton(gbc.gridy);

        // Runs after the buttons are in the group, so selecting one through setSelected deselects
        // the others.
        initialize();
    }

    private void initialize() {
        try {
            String[] view = getUserValues(GENERAL_KEY, VALUES_KEYS);
            if (view.length != VALUES_KEYS.length) {
                System.err.println("Error while reading set values for User General Dialog");
                resetSelection();
                return;
            }
            setValues(view);
        } catch (Exception ex) {
            ex.printStackTrace();
            resetSelection();
        }
    }

// set values as read from preferences file if any

    private void setValues(final String[] values) {
        // Searches validValues from the last entry down; for "SYSTEM" the match is at i = 2 and
        // selects systemDefRB. A string that matches no entry leaves the selection as it was.
        String val = values[0];
        int i = validValues.length - 1;
        while (i >= 0) {
            if (validValues[i].equals(val)) {
                switch (i) {
                    case LAST_VIEW_USED:
                        lastUsedRB.setSelected(true);
                        break;
                    case USER_VIEW_USED:
                        myViewRB.setSelected(true);
                        break;
                    case SYS_VIEW_USED:
                        systemDefRB.setSelected(true);
                        break;
                }
                break;
            }
            i--;
        }
    }
}
