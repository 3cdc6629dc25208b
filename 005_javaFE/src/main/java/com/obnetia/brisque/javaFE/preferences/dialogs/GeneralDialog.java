/*
 * Edits system-wide preferences: measurement units, colour value mode, minimum disk space, the
 * "_X.ps" suffix flag and the marks RIP resolution. bInit builds four sub-panels, places them in
 * one grid, then initialize loads a BCmdGetSetSystemPrefs from the application server. Values pass
 * between that command and the controls as a five-entry String array in this order: units, colour
 * mode, disk space, suffix flag, resolution. buildValuesFromCmd feeds setValues when loading or
 * resetting, and getValues feeds setValuesToCmd on approve. Only administrators can send changes.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetSystemPrefs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class GeneralDialog extends PreferencesBaseDialog {

    /**
     * Each panel is created lazily by its getter, so the install method and buildPanel work on the
     * same instance whichever runs first.
     */
    private JPanel unitsPanel;
    private JPanel colorValuesPanel;
    private JPanel bottomPanel;
    private JPanel marksPanel;

    /**
     * The 16-pixel bottom inset separates each inner panel from the separator below it.
     */
    private final Insets innerPanelInsets = new Insets(0, 0, 16, 0);
    private final Border innerPanelBorder = new EmptyBorder(innerPanelInsets);

    private final BLabel unitsLabel = new BLabel();
    private final BLabel colorValuesLabel = new BLabel();
    private final BLabel mmInfoLabel = new BLabel();
    private final BLabel inchesInfoLabel = new BLabel();

    private final BRadioButton inchesRB = new BRadioButton();
    private final BRadioButton mmRB = new BRadioButton();
    private final BRadioButton percentRB = new BRadioButton();
    private final BRadioButton systemValRB = new BRadioButton();

    private final BLabel minimumLabel = new BLabel();
    private final BCheckBox supportCB = new BCheckBox();
    private final BUnitTextField minDiskSpaceTF = new BUnitTextField("MB");

    /**
     * Two groups make each pair of radio buttons exclusive: bGroup for percent or system colour
     * values, bUnitsGroup for millimetres or inches.
     */
    private final ButtonGroup bGroup = new ButtonGroup();
    private final ButtonGroup bUnitsGroup = new ButtonGroup();

    /**
     * setValues selects an entry by building a new Double and matching it with Double.equals, so a
     * stored resolution is matched by exact numeric value, for example 94.48819.
     */
    private static final Double[] AVAILABLE_MARKS_RESOLUTIONS = {
        new Double(60), new Double(80),
        new Double(94.48819), new Double(100),
        new Double(120), new Double(140),
        new Double(160), new Double(180),
        new Double(200)};

    private final BLabel resolutionTitleLabel = new BLabel();
    private final BLabel resolutionLabel = new BLabel();
    private final BComboBox resolutionCombo = new BComboBox(AVAILABLE_MARKS_RESOLUTIONS);

    /**
     * Assigned in initialize and then shared by reset and approve. After approve it holds the
     * values just sent.
     */
    private BCmdGetSetSystemPrefs cmd;

    public GeneralDialog(BCenter bc) {
        super(bc);

        try {
            bInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached cmd without a server call, so it restores the values from the last load or
     * the last approve.
     */
    public void resetSelection() {
        setValues(buildValuesFromCmd());
    }

    /**
     * For non-administrators this does nothing. For administrators the command is changed in
     * place, and the server's reply is not kept.
     */
    public void approveSelection() throws Exception {
        if (isAdministrator()) {
            setValuesToCmd(getValues());
            bConnector.execute(cmd, "BAppServer");
        }
    }

    public void cancelSelection() throws Exception {
    }

    private String[] getValues() {
        // Example: inches, percent, 75 MB, suffix on and 100 dpi give {"Inches", "Percent",
        // "75.0", "true", "100.0"}.
        String[] rv = new String[5];
        rv[0] = (inchesRB.isSelected()) ? "Inches" : "Millimeters";
        rv[1] = (percentRB.isSelected()) ? "Percent" : "System";
        rv[2] = Double.toString(minDiskSpaceTF.getValue());
        rv[3] = (supportCB.isSelected()) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
        rv[4] = resolutionCombo.getSelectedItem().toString();

        return rv;
    }

    private void setValues(String[] values) {
        // An array of any other length is ignored and the controls stay as they are.
        if (values.length != 5) return;
        try {
            // Any units text other than "Inches" selects millimetres, while colour text that is
            // neither "Percent" nor "System" leaves the current colour choice.
            if ("Inches".equals(values[0])) {
                inchesRB.setSelected(true);
            } else {
                mmRB.setSelected(true);
            }

            if ("Percent".equals(values[1])) {
                percentRB.setSelected(true);
            } else if ("System".equals(values[1])) {
                systemValRB.setSelected(true);
            }

            // If a parse fails here, the catch leaves this and the later controls unchanged, but
            // the radio buttons set above keep their new state.
            minDiskSpaceTF.setValue(Double.parseDouble(values[2]));
            supportCB.setSelected(Boolean.valueOf(values[3]).booleanValue());
            resolutionCombo.setSelectedItem(new Double(Double.parseDouble(values[4])));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bInit() throws Exception {
        unitsLabel.setText("Units");
        setLayout(new GridBagLayout());

        mmRB.setText("Millimeters");
        inchesRB.setText("Inches");
        minDiskSpaceTF.setPrecision(0);
        minDiskSpaceTF.setColumns(10);

        mmInfoLabel.setText("(mm, lpm, dpm)");
        inchesInfoLabel.setText("(in, lpi, dpi)");

        bUnitsGroup.add(mmRB);
        bUnitsGroup.add(inchesRB);

        colorValuesLabel.setText("Color Values");
        percentRB.setText("Percent (%)");
        systemValRB.setText("System Values (0 - 255)");
        minimumLabel.setText("Minimum Disk Space:");
        minimumLabel.setLabelFor(minDiskSpaceTF);
        supportCB.setText("Support \"_X.ps\" Suffix for Direct PS Printing");

        resolutionTitleLabel.setText("Marks Resolution");
        resolutionLabel.setText("Marks RIP Resolution:");
        resolutionCombo.setEditable(false);

        // These defaults and the 50 to 100 range show only until initialize runs setValues. That
        // call replaces the bounds with the server's.
        mmRB.setSelected(true);
        percentRB.setSelected(true);
        supportCB.setSelected(true);

        minDiskSpaceTF.setText("50");
        minDiskSpaceTF.setMinimum(50.0);
        minDiskSpaceTF.setMaximum(100.0);

        // Panels must be filled and placed before initialize writes values into their controls,
        // and before setDialogEnabled, which dereferences the panel fields.
        installDiskSpacePanel();
        installColorValuesPanel();
        installUnitsPanel();
        installMarksPanel();
        buildPanel();
        initialize();

        if (!isAdministrator())
            setDialogEnabled(false);
    }

    private void initialize() {
        // A load-flagged command asks the server for the current preferences for this user.
        cmd = new BCmdGetSetSystemPrefs(getUserName());
        cmd.setLoad(true);
        try {
            // On failure cmd stays the locally built command, and setValues still fills the
            // controls from its contents.
            cmd = (BCmdGetSetSystemPrefs) bConnector.execute(cmd, "BAppServer");
        } catch (Exception ex) {
            System.err.println("Failed to load System Preferences.");
            ex.printStackTrace();
        }

        setValues(buildValuesFromCmd());
    }

    /**
     * Returns false without touching cmd for a null or wrongly sized array. approveSelection
     * ignores the result.
     */
    private boolean setValuesToCmd(String[] vals) {
        if (vals == null || vals.length != 5) return false;

        cmd.setUnitsValues(vals[0]);
        cmd.setColorValues(vals[1]);
        // Two setMiscValues overloads: the first takes the disk-space text and the suffix flag,
        // the second a boolean and the resolution parsed from text.
        cmd.setMiscValues(vals[2], Boolean.valueOf(vals[3]).booleanValue());
        cmd.setMiscValues(false, Double.parseDouble(vals[4]));
        // Clearing the load flag makes the next execute a store rather than a fetch.
        cmd.setLoad(false);

        return true;
    }

    private String[] buildValuesFromCmd() {
        String[] rv = new String[5];
        rv[0] = cmd.getUnitText();
        // The colour entry is always "System" or "Percent", so setValues always selects one of its
        // two buttons.
        rv[1] = (cmd.isColorValuesSystem()) ? "System" : "Percent";

        // copy the minimum and maximum values to the text field
        minDiskSpaceTF.setMinimum(cmd.getMinimumValueForDiskSpace());
        minDiskSpaceTF.setMaximum(cmd.getMaximumValueForDiskSpace());

        // Round-tripping through parseDouble normalises the text, for example "75" becomes "75.0".
        // Unparsable text falls back to the command's minimum, so "abc" with a minimum of 50 gives
        // "50.0".
        try {
            rv[2] = Double.toString(
                    Double.parseDouble(
                            cmd.getMinimumDiskSpace()));
        } catch (Exception ex) {
            rv[2] = Double.toString(cmd.getMinimumValueForDiskSpace());
        }

        rv[3] = (cmd.isSupportPSSuffix()) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
        rv[4] = Double.toString(cmd.getMarksRIPResolution());

        return rv;
    }

    private void buildPanel() {
        final Insets panelInsets = new Insets(0, 0, 0, 0);
        // Rows from the top: units separator 0, units panel 1 and 2, colour separator 3, colour
        // panel 4 and 5, untitled separator 6, disk panel 7 and 8, marks separator 9, marks panel
        // 10, reset button 11.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, panelInsets,
                0, 0);

        addHorizontalSeparator(unitsLabel, gbc.gridy);

        gbc.gridy++;
        gbc.gridheight = 2;
        // Only the units panel spans two columns; the width goes back to 1 right after it is
        // added.
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        add(getUnitsPanel(), gbc);
        gbc.gridwidth = 1;

        // Each step advances gridy by the height just used, so changing a panel's height shifts
        // every row below it.
        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 1;
        addHorizontalSeparator(colorValuesLabel, gbc.gridy);

        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 2;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        add(getColorValuesPanel(), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 1;
        addHorizontalSeparator(null, gbc.gridy);

        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 2;
        add(getDiskSpacePanel(), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 1;
        addHorizontalSeparator(resolutionTitleLabel, gbc.gridy);

        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 1;
        add(getMarksPanel(), gbc);

        gbc.gridy += gbc.gridheight;

        addResetButton(gbc.gridy);
    }

    private JPanel getUnitsPanel() {
        if (unitsPanel == null) {
            unitsPanel = new JPanel(new GridBagLayout());
            unitsPanel.setBorder(innerPanelBorder);
            unitsPanel.setOpaque(false);
        }
        return unitsPanel;
    }

    private JPanel getMarksPanel() {
        if (marksPanel == null) {
            marksPanel = new JPanel(new GridBagLayout());
            marksPanel.setBorder(innerPanelBorder);
            marksPanel.setOpaque(false);
        }
        return marksPanel;
    }

    private JPanel getColorValuesPanel() {
        if (colorValuesPanel == null) {
            colorValuesPanel = new JPanel(new GridBagLayout());
            colorValuesPanel.setBorder(innerPanelBorder);
            colorValuesPanel.setOpaque(false);
        }
        return colorValuesPanel;
    }

    private JPanel getDiskSpacePanel() {
        if (bottomPanel == null) {
            bottomPanel = new JPanel(new GridBagLayout());
            bottomPanel.setBorder(innerPanelBorder);
            bottomPanel.setOpaque(false);
        }
        return bottomPanel;
    }

    private void installUnitsPanel() {
        JPanel panel = getUnitsPanel();

        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, leftInsets, 0, 0);


        // Forms a 2 by 2 grid: radio buttons in column 0 with their unit abbreviation labels
        // beside them in column 1.
        panel.add(mmRB, gbc);
        gbc.gridy = 1;
        panel.add(inchesRB, gbc);
        gbc.gridy = 0;
        gbc.gridx++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(mmInfoLabel, gbc);
        ++gbc.gridy;
        panel.add(inchesInfoLabel, gbc);
    }

    private void installMarksPanel() {
        JPanel panel = getMarksPanel();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                topLeftInsets, 0, 0);

        // Label and combo share row 0, and the combo's column takes the extra width.
        panel.add(resolutionLabel, gbc);
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1.0;
        gbc.gridx = 1;
        gbc.insets = new Insets(topLeftInsets.top, 6, 0, 0);
        panel.add(resolutionCombo, gbc);
    }

    private void installColorValuesPanel() {
        JPanel panel = getColorValuesPanel();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                topLeftInsets, 0, 0);

        panel.add(percentRB, gbc);
        gbc.gridy++;
        gbc.insets = leftInsets;
        panel.add(systemValRB, gbc);
        bGroup.add(percentRB);
        bGroup.add(systemValRB);
    }

    private void installDiskSpacePanel() {
        final Insets tfInsets = new Insets((3 + topLeftInsets.top), 10, 3, 0);
        // Cloned so the three increments below add 3 pixels of top inset for the checkbox only,
        // leaving the shared leftInsets as it is.
        final Insets secondInsets = (Insets) leftInsets.clone();

        ++secondInsets.top;
        ++secondInsets.top;
        ++secondInsets.top;

        JPanel panel = getDiskSpacePanel();
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                topLeftInsets, 0, 0);

        panel.add(minimumLabel, gbc);
        gbc.insets = secondInsets;

        ++gbc.gridy;
        // The suffix checkbox spans three columns in row 1, under both the label and the field.
        gbc.gridwidth = 3;
        panel.add(supportCB, gbc);
        gbc.gridwidth = 1;

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.gridx = 1;
        gbc.insets = tfInsets;
        // The disk-space field goes in row 0, column 1, beside its label, with 3 extra pixels
        // above and below.
        panel.add(minDiskSpaceTF, gbc);
    }

    /**
     * Toggles panels and controls one by one. Called from bInit after the install methods have
     * created the panels it dereferences.
     */
    private void setDialogEnabled(boolean newValue) {
        unitsPanel.setEnabled(newValue);
        colorValuesPanel.setEnabled(newValue);
        bottomPanel.setEnabled(newValue);
        unitsLabel.setEnabled(newValue);
        colorValuesLabel.setEnabled(newValue);
        mmInfoLabel.setEnabled(newValue);
        inchesInfoLabel.setEnabled(newValue);
        minimumLabel.setEnabled(newValue);
        supportCB.setEnabled(newValue);
        minDiskSpaceTF.setEnabled(newValue);
        inchesRB.setEnabled(newValue);
        mmRB.setEnabled(newValue);
        percentRB.setEnabled(newValue);
        systemValRB.setEnabled(newValue);
        resolutionCombo.setEnabled(newValue);
        resolutionLabel.setEnabled(newValue);
        resolutionTitleLabel.setEnabled(newValue);
        getResetButton().setEnabled(newValue);
    }

}
