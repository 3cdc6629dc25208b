/*
 * Builds a preferences panel with three groups, prompt messages, preview and preflight, each
 * holding a timeout field in minutes and a policy combo box offering Hold or Abort. The
 * constructor runs bInit, which sets texts and ranges and stacks the groups in one two-column
 * GridBagLayout under separators. It then adds the reset button and, when isAdministrator() is
 * false, disables every control so the values can be seen but not changed.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public final class TimeOutDialog extends PreferencesBaseDialog {

    private final BLabel messageSettingsLabel = new BLabel();

    /**
     * Unit suffix shown by every BUnitTextField in this dialog, so all three timeouts are
     * expressed in minutes.
     */
    private static final String TIME_OUT_POSTFIX = "min";
    /**
     * Shared item list for all three policy combo boxes; its order is the item order each combo
     * box shows.
     */
    private static final String[] policyItems = {"Hold", "Abort"};

    private final BLabel messageTOLabel = new BLabel();
    private final BUnitTextField messageTOTF = new BUnitTextField(TIME_OUT_POSTFIX);

    private final BLabel policyLabel = new BLabel();
    private final BComboBox policyCB = new BComboBox();


    private final BLabel previewSettingsLabel = new BLabel();
    private final BLabel previewTOLabel = new BLabel();
    private final BLabel previewPolicyLabel = new BLabel();
    private final BUnitTextField previewUserTF = new BUnitTextField(TIME_OUT_POSTFIX);
    private final BComboBox previewPolicyComboBox = new BComboBox();

    private final BLabel preflightSettingsLabel = new BLabel();
    private final BLabel preflightTOLabel = new BLabel();
    private final BLabel preflightPolicyLabel = new BLabel();
    private final BUnitTextField preflightUserTF = new BUnitTextField(TIME_OUT_POSTFIX);
    private final BComboBox preflightPolicyComboBox = new BComboBox();

    public TimeOutDialog(BCenter bc) {
        super(bc);

        // Any exception thrown during layout is only printed, so the dialog is still constructed,
        // possibly with some controls not yet added.
        try {
            bInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bInit() throws Exception {
        setLayout(new GridBagLayout());

        messageSettingsLabel.setText("Prompt message settings");
        messageTOLabel.setText("Message timeout");
        messageTOLabel.setLabelFor(messageTOTF);
        // Each timeout field accepts 5 to 60 minutes, starts at 5 and is 10 columns wide; the
        // preview and preflight groups below repeat the same call.
        initializeUnitTF(messageTOTF, 5, 60, 5, 10);
        policyLabel.setText("Policy");
        policyLabel.setLabelFor(policyCB);
        initializeCB(policyCB, policyItems);
        // Giving the combo box the text field's preferred size keeps both controls in column 1 the
        // same width.
        policyCB.setPreferredSize(messageTOTF.getPreferredSize());


        previewSettingsLabel.setText("Preview settings");
        previewTOLabel.setText("User interaction timeout");
        previewTOLabel.setLabelFor(previewUserTF);
        previewPolicyLabel.setText("Policy");
        previewPolicyLabel.setLabelFor(previewPolicyComboBox);
        initializeUnitTF(previewUserTF, 5, 60, 5, 10);
        initializeCB(previewPolicyComboBox, policyItems);
        previewPolicyComboBox.setPreferredSize(previewUserTF.getPreferredSize());

        preflightSettingsLabel.setText("Preflight settings");
        preflightTOLabel.setText("User interaction timeout");
        preflightTOLabel.setLabelFor(preflightUserTF);
        preflightPolicyLabel.setText("Policy");
        preflightPolicyLabel.setLabelFor(preflightPolicyComboBox);
        initializeUnitTF(preflightUserTF, 5, 60, 5, 10);
        initializeCB(preflightPolicyComboBox, policyItems);
        preflightPolicyComboBox.setPreferredSize(preflightUserTF.getPreferredSize());

        // Row 0 is reserved for the first separator, so the constraints start at column 0, row 1;
        // labels go in column 0 with no extra width and controls go in column 1 with weightx 1.0.
        GridBagConstraints gbc = new GridBagConstraints(0, 1,
            1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            topLeftInsets,
            0, 0);
        addHorizontalSeparator(messageSettingsLabel, 0);
        add(messageTOLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        add(messageTOTF, gbc);
        // weightx is cleared before moving back to column 0, so labels never receive extra
        // horizontal space.
        gbc.weightx = 0.0;
        gbc.gridx--;
        gbc.gridy++;
        add(policyLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        add(policyCB, gbc);

        // Pre-incrementing puts the separator on the row after the last control; tracing the steps
        // gives rows 0 to 2 for messages, 3 to 5 for preview, 6 to 8 for preflight and row 9 for
        // the reset button.
        addHorizontalSeparator(previewSettingsLabel, ++gbc.gridy);
        gbc.gridy++;
        // gridx and weightx are set explicitly because the previous group left them at column 1
        // and 1.0.
        gbc.gridx = 0;
        gbc.weightx = 0.0;
        add(previewTOLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        add(previewUserTF, gbc);
        gbc.weightx = 0.0;
        gbc.gridx--;
        gbc.gridy++;
        add(previewPolicyLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        add(previewPolicyComboBox, gbc);

        addHorizontalSeparator(preflightSettingsLabel, ++gbc.gridy);
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.weightx = 0.0;
        add(preflightTOLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        add(preflightUserTF, gbc);
        gbc.weightx = 0.0;
        gbc.gridx--;
        gbc.gridy++;
        add(preflightPolicyLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        add(preflightPolicyComboBox, gbc);
        addResetButton(++gbc.gridy);

        // setDialogEnabled(false) also covers the reset button, so a non-administrator cannot
        // restore values either.
        if (!isAdministrator())
            setDialogEnabled(false);
    }


    public void cancelSelection() throws Exception {
    }

    public void approveSelection() throws Exception {
    }

    protected void resetSelection() {
    }

    /**
     * Sets the allowed range, initial value and visible width of one unit field; every caller here
     * passes minutes.
     */
    private void initializeUnitTF(BUnitTextField tf,
                                  double min, double max,
                                  double value, int columns) {
        tf.setMinimum(min);
        tf.setMaximum(max);
        tf.setValue(value);
        tf.setColumns(columns);
    }

    /**
     * Switches every label, field and combo box plus the inherited reset button together; the only
     * caller in this class passes false.
     */
    private void setDialogEnabled(boolean enabled) {
        messageSettingsLabel.setEnabled(enabled);
        messageTOLabel.setEnabled(enabled);
        messageTOTF.setEnabled(enabled);
        policyLabel.setEnabled(enabled);
        policyCB.setEnabled(enabled);
        previewSettingsLabel.setEnabled(enabled);
        previewTOLabel.setEnabled(enabled);
        previewPolicyLabel.setEnabled(enabled);
        previewUserTF.setEnabled(enabled);
        previewPolicyComboBox.setEnabled(enabled);
        preflightSettingsLabel.setEnabled(enabled);
        preflightTOLabel.setEnabled(enabled);
        preflightPolicyLabel.setEnabled(enabled);
        preflightUserTF.setEnabled(enabled);
        preflightPolicyComboBox.setEnabled(enabled);
        getResetButton().setEnabled(enabled);
    }
}
