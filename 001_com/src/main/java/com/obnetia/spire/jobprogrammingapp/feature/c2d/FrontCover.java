package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.InterposerUtil;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 *
 * This GUI panel displays, and allows to modify, the c2d feature "Front Cover".
 * 
 */


public class FrontCover extends SimpleGuiFeature {

    SCheckBox yesSCheckBox = new SCheckBox();

    SLabel traySLabel = new SLabel();
    SComboBox traySComboBox = new SComboBox();

    SLabel printingSLabel = new SLabel();
    SRadioButton blankSRadioButton = new SRadioButton();
    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexSRadioButton = new SRadioButton();
    /**
     * Hidden fourth member of the button group; selecting it is the only way clearView can leave
     * blank, simplex and duplex all unselected.
     */
    SRadioButton dummySRadioButton = new SRadioButton();

    ButtonGroup group = new ButtonGroup();

    /**
     * Cover tray value last taken from the job data; set in setView and updateView.
     */
    String m_jobTray = null;
    
    Hashtable m_modeWidgetsValues = null;
    Hashtable m_trayWidgetsValues = null;

    ValueList m_feedersList = null;
    ValueList m_traysList = null;

    /**
     * Constructor
     */
    public FrontCover() {
        // Listeners and the button group are wired in jbInit before initGui sets texts and bounds;
        // a failure is printed and the panel is left partly built.
        try {
            jbInit();
            initGui();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Initialize all the GUI components.
     */
    private void initGui() {
        //Title
        setTitleText(m_resourceBundle.getString("Front_cover_options"));

        //enable/disable
        yesSCheckBox.setText(m_resourceBundle.getString("Print_front_cover"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        //Stock
        traySLabel.setText(m_resourceBundle.getString("Tray_"));
        // The argument is ignored here; both cases get the same tray widget bounds.
        setStockGui(false);

        //Printing options
        printingSLabel.setText(m_resourceBundle.getString("Cover_printing_"));
        printingSLabel.setBounds(new Rectangle(18, 105, 250, 20));

        blankSRadioButton.setText(m_resourceBundle.getString("NoneP"));
        blankSRadioButton.setBounds(new Rectangle(18, 125, 250, 20));
        simplexSRadioButton.setText(m_resourceBundle.getString("Print_on_front_side"));
        simplexSRadioButton.setBounds(new Rectangle(18, 145, 250, 20));
        duplexSRadioButton.setText(m_resourceBundle.getString("Print_on_both_sides"));
        duplexSRadioButton.setBounds(new Rectangle(18, 165, 250, 20));

        dummySRadioButton.setVisible(true); //for group
    }

    /**
     * Lays out the stock (tray) widgets.
     * @param custom true for custom stock, false - otherwise.
     */
    protected void setStockGui(boolean custom) {
        //Stock
        traySLabel.setBounds(new Rectangle(18, 48, 250, 20));
        traySComboBox.setBounds(new Rectangle(18, 68, 250, 20));
    }

    /**
    * This method return a vector of the key names this feature handles.
    * @return a vector of key names for the JobData object.
    */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("FCover");
        resVector.add("FCoverTray");
        resVector.add("FCoverDuplexMode");
        return resVector;
    }

    /**
     * This method return vector containing ReportData items containing the data
     * necessary to generate a job report related to this feature.
     * @param model represents the JT model.
     * @param data represents the JobData object that hold this
     *             feature data.
     * @return a vector with the correct data related to this feature.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            // Exists the front cover (Y-es) or (N-o):
            boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Front_cover"), 3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                // The tray line is added before the printing line, so the report lists them in
                // that order.
                fillStockReportData(resVector, model, data);
                Object modeValue = data.getCurrentValue("FCoverDuplexMode");
                reportData = new ReportData(m_resourceBundle.getString("Cover_printing"), 0);
                Hashtable modeWidgetsValues = model.getWidgetsValues("CoverMethod");
                // Without a mode value or the "CoverMethod" table, the printing line is still
                // added, but with no value set.
                if ((modeValue != null) && (modeWidgetsValues != null)) {
                    if (modeValue.equals(modeWidgetsValues.get("CoverDuplex"))) {
                        reportData.setValue(m_resourceBundle.getString("Print_on_both_sides"));
                    }
                    else if (modeValue.equals(modeWidgetsValues.get("CoverSimplex"))) {
                        reportData.setValue(m_resourceBundle.getString("Print_on_front_side"));
                    }
                    else {
                        reportData.setValue(m_resourceBundle.getString("NoneP"));
                    }
                }
                resVector.addElement(reportData);
            }
            else { //No
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }
        catch (Exception e) {
        }
        return resVector;
    }

    /**
     * Adds the stock (tray) report data.
     * @param resVector the vector with report data.
     * @param model represents the JT model.
     * @param data - represents the current data.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
        try {
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String)data.getCurrentValue("FCoverTray");
            // This local hides the field of the same name; the table is read fresh from the model.
            Hashtable m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
            // A null tray throws here, before the null check below, and is caught; it yields a
            // tray line with no value.
            if (tray.equals((String)m_trayWidgetsValues.get("Interposer"))) {
                // get interposer from feeder status
                ValueList feedersValueList = model.getOptionalValues("FeederStatus");
                TrayInfo interposer = InterposerUtil.GetInterposer(feedersValueList, m_trayWidgetsValues);
                if (interposer != null) {
                    reportData.setValue(interposer.toString());
                }
            }
            else if ((valueList != null) && (tray !=  null)) {
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    TrayInfo item = (TrayInfo)value;
                    // The first tray whose JT value matches gives the text shown.
                    if ((item.getJTValue() != null) && (item.getJTValue().equals(tray))) {
                        reportData.setValue(item.toString());
                        break;
                    }
                    value = valueList.nextValue();
                }
            }
        }
        catch (Exception e){}
        resVector.addElement(reportData);
    }

    /**
     * Return the feature GUI title
     * @return the feature title
     */
    public String getTitle() {
        return m_resourceBundle.getString("Front_cover");
    }

    /**
     * Sets the testability name of the various buttons of the panel
     */
    protected void setGuiTestablityNames() {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_FrontCover.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_FrontCover.getID());
        // All three printing buttons share one testability ID, so they cannot be told apart by
        // name.
        blankSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        simplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        duplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
    }

    /**
     * Initialize the GUI with the following values taken from the model:<br>
     * 1. key name: "Trays", value: instance of ValueList containing the trays list.<br>
     * 2. key name: "FeederStatus", value: instance of ValueList containing the feeder status list.<br>
     * 3. key name: "TrayPositionValues", value: hashtable containing the strings used to identify the tray value.<br>
     * 4. key name: "CoverMethod", value: hashtable containing the strings value used to identify the cover method.<br>
     * @param jtm instance of JTModel.
     */
    public void init(JTModel jtm) {
        // Listeners stay silent while the combo box is refilled, because m_loaded is false.
        m_loaded = false;

        // init values
        m_trayWidgetsValues = jtm.getWidgetsValues("TrayPositionValues");
        m_traysList = jtm.getOptionalValues("Trays");
        m_feedersList = jtm.getOptionalValues("FeederStatus");

        // init trays (tab level 1)
        setComboboxValues(m_traysList, traySComboBox);

        // init cover method
        m_modeWidgetsValues = jtm.getWidgetsValues("CoverMethod");

        m_loaded = true;
    }

    /**
     * Set combo box list according to input of trays valueList
     * @param valueList data used to fill the combo box list
     * @param comboBox The combo box to fill with values
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {
        Object selectedItem = comboBox.getSelectedItem();
        try {
            if (valueList != null) {
                comboBox.removeAllItems();

                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    if (comboBox == traySComboBox) {
                        TrayInfo trayInfo = (TrayInfo)value;
                        // do not add tray auto
                        if (trayInfo.getJTValue() != null && trayInfo.getJTValue().equals(m_trayWidgetsValues.get("TrayAuto"))) {
                            value = valueList.nextValue();
                            continue;
                        }
                    }
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (comboBox == traySComboBox) {
                    // add interposer to tray combo box if interposer exist
                    TrayInfo trayInfo = InterposerUtil.GetInterposer(m_feedersList, m_trayWidgetsValues);
                    if (trayInfo != null) {
                        comboBox.addItem(trayInfo);
                    }
                }
                // setSelectedItem compares by equals, so a stored item is selected again only if
                // an equal one was added.
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method update the new optional values (if it is new) to the gui per this feature
     * @param optionalValues a hashtable with the new optional values ("Trays", "FeederStatus").
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        m_loaded = false;
        if (optionalValues != null) {
            if (optionalValues.containsKey("Trays")) {
                m_traysList = (ValueList)optionalValues.get("Trays");
                setComboboxValues(m_traysList, traySComboBox);
            }
            // A feeder status change refills the tray list, because it decides whether the
            // interposer entry appears.
            if (optionalValues.containsKey("FeederStatus")) {
                m_feedersList = (ValueList)optionalValues.get("FeederStatus");
                setComboboxValues(m_traysList, traySComboBox);
            }
        }
        m_loaded = true;
    }

    /**
     * Return the feature status.
     * @param data the job data to check with
     * @param key the input key name to check for
     * @param missingValues Vector that receives the missing tray values.
     * @return 0 if ok, 1 if the selected tray is missing.
     */
    public int getStatus(JobData data, String key, Vector missingValues) {
        int res = 0;
        try {
            boolean yes = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
            if (yes) {
                if ("Trays".equals(key)) {
                    if (!isTrayResourceExist(data, missingValues)) {
                        res = 1;
                    }
                }
            }
        }
        catch (Exception e) {
        }
        return res;
    }


    /**
    * This method return the proper status per this feature.
    * When no JobData is given, the status is taken from the GUI.
    * @return the status of this feature: 0 if ok, 1 if the selected tray is missing.
    */
    public int getStatus(JobData data) {

        int res = 0;

        if ((data == null) && (yesSCheckBox.isSelected()) && (traySComboBox.getSelectedItem() != null)
           &&
           (m_selectSTR.equals(traySComboBox.getSelectedItem().toString()))) {
            res = 1;
        }
        return res;
     }

    /**
     * Return true if the cover tray of the job exists in the tray combo box.
     * @param data the job data holding the cover tray.
     * @param missingValues Vector that receives the tray value when it is missing, may be null.
     * @return true if the tray selected exists in the existing trays resources.<br>
     * false otherwise.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;
        try {
            String value = (String)data.getCurrentValue("FCoverTray");
            int index = findSelectedTray(value);
            if (index < 0) { //no resource
                if (missingValues != null) {
                    missingValues.addElement(value);
                }
                exist = false;
            }
        }
        catch (Exception e) {
        }
        return exist;
    }

    /**
    * Make the tray combo box request focus if it refers to a missing tray.
    */
    public void setFocusNonValidItem() {
        // The placeholder is a String, so equals with it matches only when the placeholder entry
        // is selected.
        if (m_selectSTR.equals(traySComboBox.getSelectedItem())) {
            traySComboBox.requestFocus();
        }
    }

    /**
     * Set GUI integrating the data object.
     * @return the display string of the feature, empty string on failure.
     * @param data the JobData object holding data for the feature related to this
     *        GUI component.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {
                yesSCheckBox.setSelected(((Boolean)data.getCurrentValue("FCover")).booleanValue());

                String value = (String)data.getCurrentValue("FCoverTray");
                // A null tray leaves the combo box selection as it was.
                if (value != null) {
                    setSelectedTray(value);
                }

                Object modeValue = data.getCurrentValue("FCoverDuplexMode");
                setCoverPrinting(modeValue);

                res = getDisplay(yesSCheckBox.isSelected());
                m_jobTray = (String)data.getCurrentValue("FCoverTray");
                setGuiDefaults();
            }
        }
        catch (Exception e) {
        }
        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * Set cover printing.
     * @param modeValue cover print mode.
     */
    protected void setCoverPrinting(Object modeValue) {
        if ((modeValue != null) && (m_modeWidgetsValues != null)) {
            if (modeValue.equals(m_modeWidgetsValues.get("CoverDuplex"))) {
                duplexSRadioButton.setSelected(true);
            }
            else if (modeValue.equals(m_modeWidgetsValues.get("CoverSimplex"))) {
                simplexSRadioButton.setSelected(true);
            }
            else {
                blankSRadioButton.setSelected(true);
            }
        }
    }

    /**
     * Update GUI integrating the changed values to the GUI.
     * @param currentValues hashtable containing the current values to update in the relevant widgets.
     * @return the display string of the feature, empty string on failure.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("FCover")) {
                    yesSCheckBox.setSelected(((Boolean)currentValues.get("FCover")).booleanValue());
                }

                // tray comboBox
                if (currentValues.containsKey("FCoverTray")) {
                    String value = (String)currentValues.get("FCoverTray");
                    setSelectedTray(value);
                }

                if (currentValues.containsKey("FCoverDuplexMode")) {
                    Object modeValue = currentValues.get("FCoverDuplexMode");
                    setCoverPrinting(modeValue);
                }
                // Only keys present in the table are applied; absent keys keep their widget state.
                if (currentValues.containsKey("FCoverTray")) {
                    m_jobTray = (String)currentValues.get("FCoverTray");
                }
                setGuiDefaults();
            }
            res = getDisplay(yesSCheckBox.isSelected());
        }
        catch (Exception e) {
        }
        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * This method return the current GUI value for the property according to current
     * data. It is used to get the value for table display of this property.
     * @param data the JobData object holding data for the feature related to this
     *        GUI component.
     * @return the value related to the property of this GUI component.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
                res = getDisplay(value);
            }
        }
        catch (Exception e) {
        }
        return res;
    }

    /**
     * This method return the proper string to be displayed according to data.
     * @param admin true if the front cover is used
     * @return the correct string to set in the status column per this feature.
     */
    protected String getDisplay(boolean admin) {
        String res = null;
        if (admin) {
            res = m_resourceBundle.getString("Yes");
        }
        else {
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    /**
     * This method clears the GUI.
     */
    public void clearView() {
        // setting the dummy Radio Button selected deselects the other buttons
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * Hook for setting the defaults values of the gui; does nothing here.
     */
    protected void setGuiDefaults() { }

    /**
     * Make the GUI set correctly to show the input tray
     * @param tray the input tray.
     */
    protected void setSelectedTray(String tray) {
        int index = findSelectedTray(tray);
        if (index > -1) {
            traySComboBox.setSelectedIndex(index);
        }
        else {
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
    }

    /**
     * find tray from combo box.
     * @param tray the name of tray to find
     * @return the index of tray, -1 if not exist in combo box
     */
    protected int findSelectedTray(String tray) {
        int index = -1;
        for (int i = 0; i < traySComboBox.getItemCount(); i++) {
            // The placeholder is compared by reference; every other item must be a TrayInfo, or
            // the cast throws.
            Object current = traySComboBox.getItemAt(i);
            if (current != m_selectSTR) {
                TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                if ((itemJTValue != null) && (itemJTValue.equals(tray))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /** Update feature data if needed after a tray comboBox has been selected.
     * @param e ItemEvent.
     */
    void traySComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // Picking a real tray drops the placeholder. Selecting the placeholder itself
                // fails the cast below, which throws.
                traySComboBox.removeItem(m_selectSTR);
                TrayInfo item = (TrayInfo)e.getItem();
                Hashtable valuesChanged = new Hashtable();
                String itemJTValue = item.getJTValue();

                // A tray with a null JT value still fires an event, but with an empty change
                // table.
                if (itemJTValue != null) {
                    valuesChanged.put("FCoverTray", itemJTValue);
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Update GUI (enable controllers and select default values) if needed when changing
     * state of the Yes/No checkbox.
     * @param e ItemEvent.
     */
    void yesSCheckBox_itemStateChanged(ItemEvent e) {
        // Enabling follows the checkbox even while loading, but changes are fired only for user
        // actions.
        guiDependencies();
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("FCover", new Boolean(yesSCheckBox.isSelected()));
            updateDefaults(valuesChanged);
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Update GUI if needed when changing state of the Yes/No checkbox.
     * @param valuesChanged Hashtable of values changed.
     */
    protected void updateDefaults(Hashtable valuesChanged) {
    }

    /** Update feature data if needed after a blank button has been selected.
     * @param e ActionEvent.
     */
    void blankSRadioButton_actionPerformed(ActionEvent e) {
        // The mode is sent only once the mode table is known. A missing "CoverBlank" entry makes
        // Hashtable.put throw on the null value.
        if (blankSRadioButton.isSelected()) {
            if (m_modeWidgetsValues != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverDuplexMode", m_modeWidgetsValues.get("CoverBlank"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /** Update feature data if needed after a simplex button has been selected.
     * @param e ActionEvent.
     */
    void simplexSRadioButton_actionPerformed(ActionEvent e) {
        if (simplexSRadioButton.isSelected()) {
            if (m_modeWidgetsValues != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverDuplexMode", m_modeWidgetsValues.get("CoverSimplex"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /** Update feature data if needed after a duplex button has been selected.
     * @param e ActionEvent.
     */
    void duplexSRadioButton_actionPerformed(ActionEvent e) {
        if (duplexSRadioButton.isSelected()) {
            if (m_modeWidgetsValues != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverDuplexMode", m_modeWidgetsValues.get("CoverDuplex"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * updates UI component according to interdependence with other UI components
     */
    private void guiDependencies() {

        // The tray and printing controls are usable only while the cover is on.
        boolean yes = yesSCheckBox.isSelected();

        traySComboBox.setEnabled(yes);

        blankSRadioButton.setEnabled(yes);
        simplexSRadioButton.setEnabled(yes);
        duplexSRadioButton.setEnabled(yes);
        printingSLabel.setEnabled(yes);
        traySLabel.setEnabled(yes);
    }


    /** Component initialization.
     */
    private void jbInit() throws Exception {
        yesSCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                yesSCheckBox_itemStateChanged(e);
            }
        });
        traySComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                traySComboBoxItemSelected(e);
            }
        });
        blankSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                blankSRadioButton_actionPerformed(e);
            }
        });
        simplexSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                simplexSRadioButton_actionPerformed(e);
            }
        });
        duplexSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                duplexSRadioButton_actionPerformed(e);
            }
        });
        // The dummy button is added to the group first, then the three visible printing choices.
        group.add(dummySRadioButton);
        group.add(blankSRadioButton);
        group.add(simplexSRadioButton);
        group.add(duplexSRadioButton);

        add(yesSCheckBox, null);
        add(traySComboBox, null);
        add(traySLabel, null);
        add(printingSLabel, null);
        add(blankSRadioButton, null);
        add(simplexSRadioButton, null);
        add(duplexSRadioButton, null);
        add(dummySRadioButton, null);
    }
}
