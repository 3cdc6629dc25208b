/*
 * Lays out a two-column form for an FTP user name and password change, filled with the current FTP
 * user from bCenter. Approve, cancel and reset have empty bodies, so nothing entered here is sent
 * anywhere by this class. Non-administrators see every control disabled.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPasswordField;

public final class FTPDialog extends PreferencesBaseDialog {
    /**
     * Controls are final fields built with the instance, so bInit only has to place them and
     * setDialogEnabled can reach each one.
     */
    private final BLabel ftpTitleLabel = new BLabel("FTP Password");
    private final BLabel userNameLabel = new BLabel("User Name:");
    private final BLabel newUserNameLabel = new BLabel("New User Name:");
    private final BLabel passwordLabel = new BLabel("Password:");
    private final BLabel newPasswordLabel = new BLabel("New Password:");
    private final BLabel retypePasswordLabel = new BLabel("Retype Password:");
    private final BTextField userNameTF = new BTextField();
    private final BTextField newUserNameTF = new BTextField();
    private final JPasswordField passwordPF = new JPasswordField();
    private final JPasswordField newPasswordPF = new JPasswordField();
    private final JPasswordField retypePasswordPF = new JPasswordField();

    public FTPDialog(BCenter bCenter) {
        super(bCenter);
        // A layout failure is only printed, so the dialog is still constructed, possibly with a
        // partly built form.
        try {
            bInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void bInit() throws Exception {
        setLayout(new GridBagLayout());
        userNameTF.setText(bCenter.getFtpUser());
        passwordPF.setBorder(BBorder.createTextFieldBorder());
        newPasswordPF.setBorder(BBorder.createTextFieldBorder());
        retypePasswordPF.setBorder(BBorder.createTextFieldBorder());

        // The title separator takes row 0, so the form rows start at row 1.
        addHorizontalSeparator(ftpTitleLabel, 0);
        GridBagConstraints cons = new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, topLeftInsets, 0, 0);

        add(userNameLabel, cons);
        cons.insets = leftInsets;
        cons.insets.top = topLeftInsets.top;
        cons.gridy++;
        add(newUserNameLabel, cons);

        cons.gridy++;
        // A 40-pixel spacer in row 3 separates the user-name rows from the password rows. The
        // matching spacer in column 1 keeps both columns on the same rows.
        add(Box.createRigidArea(new Dimension(10, 40)), cons);

        cons.gridy++;
        add(passwordLabel, cons);

        cons.gridy++;
        add(newPasswordLabel, cons);

        cons.gridy++;
        add(retypePasswordLabel, cons);

        // Returns to row 1 in column 1 so each field sits beside the label placed in the same row.
        cons.gridy = 1;
        cons.gridx = 1;
        cons.insets = new Insets(topLeftInsets.top, 5, 0, 30);
        // Only the field column takes extra width, and fields stretch to fill it while labels keep
        // their preferred size.
        cons.weightx = 1;
        cons.fill = GridBagConstraints.HORIZONTAL;
        add(userNameTF, cons);

        cons.gridy++;
        add(newUserNameTF, cons);

        cons.gridy++;
        add(Box.createRigidArea(new Dimension(10, 40)), cons);

        cons.gridy++;
        add(passwordPF, cons);

        cons.gridy++;
        add(newPasswordPF, cons);

        cons.gridy++;
        add(retypePasswordPF, cons);

        // The pre-increment puts the reset button in row 7, just below the Retype Password field
        // in row 6.
        addResetButton(++cons.gridy);

        if (!isAdministrator())
            this.setDialogEnabled(false);
    }

    public void cancelSelection() throws Exception {
    }

    public void approveSelection() throws Exception {
    }

    public void resetSelection() {
    }

    /**
     * Toggles each label, field and the reset button one by one. A control added to the form must
     * also be added here to follow the administrator rule.
     */
    private void setDialogEnabled(boolean newValue) {
        ftpTitleLabel.setEnabled(newValue);
        userNameLabel.setEnabled(newValue);
        newUserNameLabel.setEnabled(newValue);
        passwordLabel.setEnabled(newValue);
        newPasswordLabel.setEnabled(newValue);
        retypePasswordLabel.setEnabled(newValue);
        userNameTF.setEnabled(newValue);
        newUserNameTF.setEnabled(newValue);
        passwordPF.setEnabled(newValue);
        newPasswordPF.setEnabled(newValue);
        retypePasswordPF.setEnabled(newValue);
        getResetButton().setEnabled(newValue);
    }

}
