/*
 * Shows and edits a job's slip-sheet options: an on/off check box, a paper set choice whose first
 * entry stands for "same as job", an input tray, and a copy frequency. Stored values come in from
 * JobData through setView or from a table of changed keys through updateView. User edits go out as
 * key/value tables through fireFeaturePropertyChanged. The two combo lists are filled from the
 * model's "PaperSets" and "Trays" value lists, and a stored name with no match is shown as the
 * m_selectSTR placeholder entry. While the code itself changes the controls, m_loaded is false so
 * the listeners ignore those events.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;
import com.obnetia.spire.papersets.PaperSetAppDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class SlipSheet extends SimpleGuiFeature {
    SCheckBox yesSCheckBox = new SCheckBox();
    SComboBox setSComboBox = new SComboBox();
    SLabel setSLabel = new SLabel();
    SButton selectButton = new SButton();
    SComboBox traySComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();
    SLabel frequencySLabel = new SLabel();
    STextField frequencySTextField = new STextField();
    /**
     * The upper bound equals Integer.MAX_VALUE, the largest result Integer.parseInt can give in
     * getStatus and updateFrequency.
     */
    BTextFieldFilter filter = new BTextFieldFilter('1', 1L, 2147483647L);
    /**
     * First entry of the paper set combo; findSelectedPaperSet and updateDefaults-style checks
     * compare against this exact String object with != rather than equals, so the combo must hold
     * this same instance.
     */
    public String m_sameAsJobSTR = "";

    /**
     * Gives each interactive control a fixed component name from JobProgrammingIDsDefs so tests
     * can find it; the labels get none.
     */
    protected void setGuiTestablityNames() {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_SlipSheet.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_SlipSheet.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_SlipSheet.getID());
        setSComboBox.setName(JobProgrammingIDsDefs.set_SlipSheet.getID());
        frequencySTextField.setName(JobProgrammingIDsDefs.frequencyTextField_SlipSheet.getID());
    }


    /**
     * jbInit wires listeners and adds the controls, then initGui sets texts and bounds; any
     * exception is only printed, leaving a partly built panel.
     */
    public SlipSheet() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        this.setTitleText(m_resourceBundle.getString("Slip_sheet_options"));

        yesSCheckBox.setText(m_resourceBundle.getString("Print_slip_sheet"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        // Must be set before init fills the paper set combo, because setPaperSetValues adds this
        // string as the first item.
        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");

        setSLabel.setText(m_resourceBundle.getString("Paper_set_"));
        setSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        setSComboBox.setBounds(new Rectangle(18, 68, 202, 20));

        selectButton.setText("...");
        selectButton.setBounds(230, 68, 20, 20);

        traySLabel.setText(m_resourceBundle.getString("Tray_"));
        traySLabel.setBounds(new Rectangle(18, 90, 250, 20));
        traySComboBox.setBounds(new Rectangle(18, 110, 202, 20));

        frequencySLabel.setText(m_resourceBundle.getString("Frequency_"));
        frequencySLabel.setBounds(new Rectangle(18, 142, 140, 20));
        frequencySTextField.setBounds(new Rectangle(180, 142, 40, 20));
        // The filter document limits what can be typed, so the frequency text is meant to hold
        // digits only.
        frequencySTextField.setDocument(filter);
        frequencySTextField.setToolTipText(m_resourceBundle.getString("Min_1"));

    }

    /**
     * Job keys this feature reads or writes, plus the two optional-value lists ("PaperSets",
     * "Trays") it needs from the model.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("SlipSheet");
        resVector.add("SlipSheetSameAsJob");
        resVector.add("SlipSheetPaperSetName");
        resVector.add("SlipSheetInputTray");
        resVector.add("SlipSheetAfterXCopy");
        resVector.add("PaperSets");
        resVector.add("Trays");

        return resVector;
    }

    /**
     * Static so a report can be built from JobData without a panel; the first row is always "Slip
     * sheet" Yes/No, and only when it is Yes do paper set, tray and frequency rows follow.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();

        // Any failure, such as a missing key giving a null Boolean, is swallowed and the rows
        // added so far are returned, possibly none.
        try {
            boolean value = ((Boolean) data.getCurrentValue("SlipSheet")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Slip_sheet"), 3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);

                fillStockReportData(resVector, model, data);

                reportData = new ReportData(m_resourceBundle.getString("Frequency"), 0);
                int valueNum = ((Integer) data.getCurrentValue("SlipSheetAfterXCopy")).intValue();
                reportData.setValue(String.valueOf(valueNum));
                resVector.addElement(reportData);

            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }

        } catch (Exception ex) {
        }

        return resVector;
    }

    /**
     * Adds two rows: the paper set ("Same as job" text when that flag is set, else the stored
     * name) and the tray.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_set"), 0);
        boolean sameAsJob = ((Boolean) data.getCurrentValue("SlipSheetSameAsJob")).booleanValue();
        String setName = (String) data.getCurrentValue("SlipSheetPaperSetName");
        if (sameAsJob)
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        else
            reportData.setValue(setName);
        resVector.addElement(reportData);

        // The tray row is added even when no tray matches, in which case its value is never set.
        reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
        try {
            // Turns the stored tray code into display text by walking the model's tray list until
            // a TrayInfo whose JT value equals it; e.g. stored "T2" shows the toString of the
            // TrayInfo holding JT value "T2".
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String) data.getCurrentValue("SlipSheetInputTray");
            if (valueList != null && tray != null) {
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    TrayInfo item = (TrayInfo) value;
                    if (item.getJTValue() != null && item.getJTValue().equals(tray)) {
                        reportData.setValue(item.toString());
                        break;
                    }
                    value = valueList.nextValue();
                }
            }

        } catch (Exception ex) {
        }

        resVector.addElement(reportData);
    }


    public String getTitle() {
        return m_resourceBundle.getString("Slip_sheet");
    }

    /**
     * Fills both combo lists from the model; updateOptionalValues does the same later for
     * whichever list changed.
     */
    public void init(JTModel model) {
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperSetValues(valueList);

        valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, traySComboBox);
    }

    /**
     * Rebuilds the paper set list as "same as job" followed by every model value, then restores
     * the earlier selection by equality; a null list leaves the combo untouched.
     */
    protected void setPaperSetValues(ValueList valueList) {
        // Cleared so setSComboBoxItemSelected ignores the selection events raised by removing and
        // adding items.
        m_loaded = false;
        Object selectedItem = setSComboBox.getSelectedItem();
        try {
            if (valueList != null) {
                // This also drops any m_selectSTR placeholder, so a previously unmatched selection
                // cannot be restored.
                setSComboBox.removeAllItems();
                setSComboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    setSComboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (selectedItem != null) {
                    setSComboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception ex) {
        }
        m_loaded = true;
    }

    /**
     * Same rebuild as setPaperSetValues but with no leading entry; used for the tray combo.
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {
        m_loaded = false;
        Object selectedItem = comboBox.getSelectedItem();
        try {
            if (valueList != null) {
                comboBox.removeAllItems();
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception ex) {
        }
        m_loaded = true;
    }

    public void updateOptionalValues(Hashtable optionalValues) {
        if (optionalValues != null) {
            if (optionalValues.containsKey("PaperSets")) {
                ValueList valueList = (ValueList) optionalValues.get("PaperSets");
                setPaperSetValues(valueList);
            }
            if (optionalValues.containsKey("Trays")) {
                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, traySComboBox);
            }
        }
    }

    /**
     * With null data it checks the panel itself: status 1 when slip sheets are on and the
     * frequency is empty or not above zero, else 0; with non-null data it always returns 0.
     */
    public int getStatus(JobData data) {
        int res = 0;

        if (data == null) {
            if (yesSCheckBox.isSelected() && frequencySTextField.getText().length() == 0) {
                res = 1;
            } else if (yesSCheckBox.isSelected() && Integer.parseInt(frequencySTextField.getText()) <= 0) {
                res = 1;
            }
        }

        return res;
    }

    /**
     * Checks one resource key only while slip sheets are on; returns 1 when the stored paper set
     * or tray is not in the current combo, appending the missing name to missingValues; other keys
     * or any exception give 0.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;

        try {
            boolean yes = ((Boolean) data.getCurrentValue("SlipSheet")).booleanValue();
            if (yes) {
                if ("PaperSets".equals(keyName)) {
                    if (!isPaperSetResourceExist(data, missingValues))
                        res = 1;
                } else if ("Trays".equals(keyName)) {
                    if (!isTrayResourceExist(data, missingValues))
                        res = 1;

                }
            }
        } catch (Exception ex) {
        }
        return res;
    }

    /**
     * A "same as job" paper set always counts as present; otherwise the stored name must match an
     * item's media name in the combo.
     */
    protected boolean isPaperSetResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;

        try {
            boolean sameAsJob = ((Boolean) data.getCurrentValue("SlipSheetSameAsJob")).booleanValue();
            if (!sameAsJob) {
                String setName = (String) data.getCurrentValue("SlipSheetPaperSetName");
                int index = findSelectedPaperSet(setName);
                if (index < 0) {
                    if (missingValues != null) {
                        missingValues.addElement(setName);
                    }
                    exist = false;
                }
            }
        } catch (Exception ex) {
        }
        return exist;
    }

    /**
     * A null tray never matches any item, so it is reported missing and null is appended to
     * missingValues.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;

        try {
            String value = (String) data.getCurrentValue("SlipSheetInputTray");

            int index = findSelectedTray(value);
            if (index < 0) {
                if (missingValues != null) {
                    missingValues.addElement(value);
                }
                exist = false;
            }
        } catch (Exception ex) {
        }
        return exist;
    }

    /**
     * Moves focus to the first control showing the placeholder, paper set before tray; if neither
     * does, the frequency field is taken as the invalid one.
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(setSComboBox.getSelectedItem())) {
            setSComboBox.requestFocus();
        } else if (m_selectSTR.equals(traySComboBox.getSelectedItem())) {
            traySComboBox.requestFocus();
        } else frequencySTextField.requestFocus();
    }

    /**
     * Copies all five slip-sheet values from JobData into the controls and returns the Yes/No
     * text; enabling is refreshed even when an exception stopped the copy partway.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;

        try {
            if (data != null) {
                yesSCheckBox.setSelected(((Boolean) data.getCurrentValue("SlipSheet")).booleanValue());
                boolean sameAsJob = ((Boolean) data.getCurrentValue("SlipSheetSameAsJob")).booleanValue();
                String setName = (String) data.getCurrentValue("SlipSheetPaperSetName");
                if (sameAsJob) {
                    setSComboBox.setSelectedItem(m_sameAsJobSTR);
                } else {
                    // Not "same as job": select the named set, or the placeholder when it is not
                    // in the list.
                    setSelectedPaperSet(setName);
                }
                String value = (String) data.getCurrentValue("SlipSheetInputTray");
                if (value != null) {
                    setSelectedTray(value);
                }
                int valueNum = ((Integer) data.getCurrentValue("SlipSheetAfterXCopy")).intValue();
                // A stored zero or negative count shows as an empty field rather than the number.
                if (valueNum > 0) {
                    frequencySTextField.setText(Integer.toString(valueNum));
                } else {
                    frequencySTextField.setText("");
                }

                res = getDisplay(yesSCheckBox.isSelected());

            }
        } catch (Exception ex) {
        }

        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * Applies only the keys present in the table. SameAsJob is handled before PaperSetName, so a
     * table with SameAsJob true and a non-empty name ends with the named set selected; SameAsJob
     * false alone changes nothing.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;

        try {
            if (currentValues != null) {
                if (currentValues.containsKey("SlipSheet")) {
                    yesSCheckBox.setSelected(((Boolean) currentValues.get("SlipSheet")).booleanValue());
                }
                if (currentValues.containsKey("SlipSheetSameAsJob")) {
                    boolean sameAsJob = ((Boolean) currentValues.get("SlipSheetSameAsJob")).booleanValue();
                    if (sameAsJob) {
                        setSComboBox.setSelectedItem(m_sameAsJobSTR);
                    }
                }
                if (currentValues.containsKey("SlipSheetPaperSetName")) {
                    String setName = (String) currentValues.get("SlipSheetPaperSetName");
                    // An empty name is skipped, matching the "" that updateDefaults stores when
                    // slip sheets are switched off.
                    if (setName.length() > 0) {
                        setSelectedPaperSet(setName);
                    }
                }
                if (currentValues.containsKey("SlipSheetInputTray")) {
                    String value = (String) currentValues.get("SlipSheetInputTray");
                    if (value != null) {
                        setSelectedTray(value);
                    }
                }
                if (currentValues.containsKey("SlipSheetAfterXCopy")) {
                    int valueNum = ((Integer) currentValues.get("SlipSheetAfterXCopy")).intValue();
                    if (valueNum > 0) {
                        frequencySTextField.setText(Integer.toString(valueNum));
                    } else {
                        frequencySTextField.setText("");
                    }
                }

            }
            // Unlike setView, the Yes/No text is computed even when the table is null, from the
            // check box as it stands.
            res = getDisplay(yesSCheckBox.isSelected());
        } catch (Exception ex) {
        }

        guiDependencies();
        m_loaded = true;
        return res;
    }

    public String getValue(JobData data) {
        String res = "";

        try {
            if (data != null) {
                boolean value = ((Boolean) data.getCurrentValue("SlipSheet")).booleanValue();
                res = getDisplay(value);
            }
        } catch (Exception ex) {
        }

        return res;
    }

    /**
     * Maps the on/off flag to the localized "Yes" or "No" text.
     */
    protected String getDisplay(boolean admin) {
        String res = null;

        if (admin) {
            res = m_resourceBundle.getString("Yes");
        } else {
            res = m_resourceBundle.getString("No");
        }

        return res;
    }

    /**
     * Returns the selected item's text on a match, else "" after making the placeholder the
     * selected last item; removing it first keeps only one copy.
     */
    protected String setSelectedPaperSet(String paperSetName) {
        String value = "";
        int index = findSelectedPaperSet(paperSetName);
        if (index > -1) {
            setSComboBox.setSelectedIndex(index);
            value = setSComboBox.getSelectedItem().toString();
        } else {
            setSComboBox.removeItem(m_selectSTR);
            setSComboBox.addItem(m_selectSTR);
            setSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    protected String setSelectedTray(String tray) {
        String value = "";
        int index = findSelectedTray(tray);
        if (index > -1) {
            traySComboBox.setSelectedIndex(index);
            value = traySComboBox.getSelectedItem().toString();
        } else {
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Returns the index of the first UPS whose media name equals the given name, or -1; the two
     * string entries are skipped by identity, and every other item is assumed to be a UPS.
     */
    protected int findSelectedPaperSet(String paperSetName) {
        int index = -1;
        for (int i = 0; i < setSComboBox.getItemCount(); i++) {
            Object current = setSComboBox.getItemAt(i);
            if (current != m_sameAsJobSTR && current != m_selectSTR) {
                UPS item = (UPS) current;
                String upsName = item.getMediaName();
                if (upsName != null && upsName.equals(paperSetName)) {
                    index = i;
                    return index;
                }
            }
        }
        return index;
    }

    /**
     * Returns the index of the first TrayInfo whose JT value equals the tray code, or -1; only the
     * placeholder is skipped.
     */
    protected int findSelectedTray(String tray) {
        int index = -1;
        for (int i = 0; i < traySComboBox.getItemCount(); i++) {
            Object current = traySComboBox.getItemAt(i);
            if (current != m_selectSTR) {
                TrayInfo item = (TrayInfo) traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                if (itemJTValue != null && itemJTValue.equals(tray)) {
                    index = i;
                    return index;
                }
            }
        }
        return index;
    }

    public void clearView() {
    }

    /**
     * Reacts only to user selections while loaded; the placeholder is removed once a real tray is
     * picked, and the tray's JT value is sent, or an empty table when it is null.
     */
    void traySComboBoxItemSelected(ItemEvent e) {
        if (m_loaded == false || e.getStateChange() != ItemEvent.SELECTED)
            return;


        traySComboBox.removeItem(m_selectSTR);
        TrayInfo item = (TrayInfo) e.getItem();

        Hashtable valuesChanged = new Hashtable();
        String itemJTValue = item.getJTValue();
        if (itemJTValue != null)
            valuesChanged.put("SlipSheetInputTray", itemJTValue);
        fireFeaturePropertyChanged(valuesChanged);

    }

    /**
     * Always sends SlipSheetSameAsJob; for a real paper set it also sends its media name as
     * SlipSheetPaperSetName.
     */
    void setSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded == false || e.getStateChange() != ItemEvent.SELECTED)
            return;


        setSComboBox.removeItem(m_selectSTR);

        Hashtable valuesChanged = new Hashtable();
        // equals is called on the "same as job" string, so a selected placeholder item would reach
        // the UPS cast below.
        if (m_sameAsJobSTR.equals(e.getItem())) {
            valuesChanged.put("SlipSheetSameAsJob", new Boolean(true));
        } else {
            valuesChanged.put("SlipSheetSameAsJob", new Boolean(false));
            UPS item = (UPS) e.getItem();
            String itemJTValue = item.getMediaName();
            if (itemJTValue != null)
                valuesChanged.put("SlipSheetPaperSetName", itemJTValue);
        }
        fireFeaturePropertyChanged(valuesChanged);
    }


    /**
     * Runs even while not loaded. Switching off sends the flag together with the defaults from
     * updateDefaults in one table; switching on sends the flag alone.
     */
    void yesSCheckBox_actionPerformed(ActionEvent e) {
        guiDependencies();
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("SlipSheet", new Boolean(yesSCheckBox.isSelected()));
        if (!yesSCheckBox.isSelected()) {
            updateDefaults(valuesChanged);
        }
        fireFeaturePropertyChanged(valuesChanged);
    }

    /**
     * Resets frequency to 1, paper set to "same as job" with an empty name, and the tray to the
     * first real tray. If item 0 is null or the placeholder, item 1 is tried; if neither is
     * usable, no tray key is sent.
     */
    protected void updateDefaults(Hashtable valuesChanged) {
        valuesChanged.put("SlipSheetAfterXCopy", new Integer(1));
        valuesChanged.put("SlipSheetSameAsJob", new Boolean(true));
        valuesChanged.put("SlipSheetPaperSetName", "");
        String trayDefault = null;
        Object tray = traySComboBox.getItemAt(0);
        if (tray != null && tray != m_selectSTR) {
            trayDefault = ((TrayInfo) tray).getJTValue();
        } else {
            tray = traySComboBox.getItemAt(1);
            if (tray != null && tray != m_selectSTR) {
                trayDefault = ((TrayInfo) tray).getJTValue();
            }
        }
        if (trayDefault != null)
            valuesChanged.put("SlipSheetInputTray", trayDefault);
    }


    /**
     * Enter and focus loss both commit the field through updateFrequency.
     */
    void frequencySTextField_actionPerformed(ActionEvent e) {
        updateFrequency();
    }

    void frequencySTextField_leave(FocusEvent e) {
        updateFrequency();
    }

    /**
     * Sends the new count only for non-empty text above zero, so clearing the field sends nothing
     * and the job keeps its earlier count.
     */
    protected void updateFrequency() {
        if (frequencySTextField.getText().length() > 0) {
            int value = Integer.parseInt(frequencySTextField.getText());
            if (value > 0) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("SlipSheetAfterXCopy", new Integer(value));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Every control except the check box is enabled only while slip sheets are on.
     */
    private void guiDependencies() {
        boolean yes = yesSCheckBox.isSelected();
        setSComboBox.setEnabled(yes);
        selectButton.setEnabled(yes);
        setSLabel.setEnabled(yes);
        traySComboBox.setEnabled(yes);
        traySLabel.setEnabled(yes);
        frequencySTextField.setEnabled(yes);
        frequencySLabel.setEnabled(yes);
    }

    /**
     * Each listener hands off to a package-level handler; controls are added with null constraints
     * and placed by the bounds set in initGui.
     */
    private void jbInit() throws Exception {
        setSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setSComboBoxItemSelected(e);
            }
        });
        traySComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                traySComboBoxItemSelected(e);
            }
        });
        yesSCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                yesSCheckBox_actionPerformed(e);
            }
        });
        frequencySTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                frequencySTextField_actionPerformed(e);
            }
        });
        frequencySTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                frequencySTextField_leave(e);
            }
        });
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectButton_actionPerformed(e);
            }
        });
        this.add(yesSCheckBox, null);
        this.add(setSComboBox, null);
        this.add(setSLabel, null);
        this.add(selectButton, null);
        this.add(traySComboBox, null);
        this.add(traySLabel, null);
        this.add(frequencySLabel, null);
        this.add(frequencySTextField, null);
    }

    /**
     * Opens the paper set dialog when a view is set; a returned set is selected only if its media
     * name is already in the combo, and any item event that selection raises goes through
     * setSComboBoxItemSelected.
     */
    void selectButton_actionPerformed(ActionEvent e) {
        UPS paperSet = null;
        if (m_view != null) {
            PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
            paperSet = paperSetsDialog.getDialogResult();
        }
        if (paperSet != null) {
            int index = findSelectedPaperSet(paperSet.getMediaName());
            if (index > -1) {
                setSComboBox.setSelectedIndex(index);
            }
        }
    }
}
