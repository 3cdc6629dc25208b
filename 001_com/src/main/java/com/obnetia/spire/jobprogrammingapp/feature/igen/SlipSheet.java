/*
 * Edits and reports a job's slip sheet settings: whether slip sheets are printed, which paper
 * stock they use (the job's own stock or one chosen by media ID), and after how many copies.
 * Stored values come in through setView and updateView. These fill the check box, stock combo and
 * frequency field while m_loaded is false, so the combo's item listener stays silent. User edits
 * go out as Hashtables of key/value pairs passed to fireFeaturePropertyChanged. The stock combo is
 * rebuilt from the "PaperSets" option list by init or updateOptionalValues, so a stored stock ID
 * can only be matched after one of them has run. The static report methods read JobData and the
 * model directly and never touch the GUI.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.utils.ui.STextFieldFilter;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class implements GUI of Slip Sheet options
 *
 */
public class SlipSheet
    extends SimpleGuiFeature {

    SCheckBox yesSCheckBox = new SCheckBox();
    SComboBox stockSComboBox = new SComboBox();
    SLabel stockSLabel = new SLabel();
    SButton selectButton = new SButton();
    SLabel frequencySLabel = new SLabel();
    STextField frequencySTextField = new STextField();
    /**
     * Installed as the frequency field's document in initGui; its bound arguments run from 1 to
     * Integer.MAX_VALUE, the range of a positive int.
     */
    STextFieldFilter filter = new STextFieldFilter('1', 1L, 2147483647L);
    /**
     * Display string of the "same as job" stock item
     */
    public String m_sameAsJobSTR = "";

    /**
     * Constructor
     */
    public SlipSheet() {
        // jbInit registers listeners and adds the components before initGui sets texts and bounds;
        // any exception is printed and the object is still built.
        try {
            jbInit();
            initGui();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {

        setTitleText(m_resourceBundle.getString("Slip_sheet_options"));

        yesSCheckBox.setText(m_resourceBundle.getString("Print_slip_sheet"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        // This exact String instance becomes combo item 0 in setPaperStockValues, and
        // findSelectedPapeStock skips it by reference comparison, not by equals.
        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");

        stockSLabel.setText(m_resourceBundle.getString("Stock_name_"));
        stockSLabel.setBounds(new Rectangle(18, 48, 250, 20));

        stockSComboBox.setBounds(new Rectangle(18, 68, 202, 20));
        selectButton.setText("...");
        selectButton.setBounds(230, 68, 20, 20);

        frequencySLabel.setText(m_resourceBundle.getString("Frequency_"));
        frequencySLabel.setBounds(new Rectangle(18, 94, 140, 20));
        frequencySTextField.setBounds(new Rectangle(180, 94, 40, 20));
        // Replacing the field's document routes all typed text through the filter declared above.
        frequencySTextField.setDocument(filter);
        frequencySTextField.setToolTipText(
            m_resourceBundle.getString("Min_1"));
    }

    /**
     * Keys associated with this feature
     *@return the vector of keys related to this feature
     */
    public Vector getFeatureKeyNames() {
        // Keys in the vector are the job data keys this feature reads or writes.
        // "SlipSheetPaperSetName", read in fillStockReportData, is not among them.
        Vector resVector = new Vector();
        resVector.add("SlipSheet");
        resVector.add("SlipSheetSameAsJob");
        resVector.add("SlipSheetStockID");
        resVector.add("SlipSheetAfterXCopy");
        resVector.add("PaperSets");
        return resVector;
    }

    /**
     * Report Data of slip sheet parameters
     *@param model JTModel
     * @param data JobData
     * @return Vector
     */
    static public Vector getReportData(JTModel model, JobData data) {
        // Produces one "Slip sheet" row. When slip sheets are on, it also produces a stock row and
        // a frequency row. For example, SlipSheet=true, SlipSheetSameAsJob=false,
        // SlipSheetStockID="12", SlipSheetAfterXCopy=5 gives Slip sheet=Yes, Stock name=<text of
        // the UPS whose media ID is 12>, Frequency=5. Any exception, such as a missing key giving
        // a null cast, is swallowed and returns the rows added so far.
        Vector resVector = new Vector();
        try {
            boolean value = ( (Boolean) data.getCurrentValue("SlipSheet")).
                booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Slip_sheet"),
                                                   3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                fillStockReportData(resVector, model, data);
                reportData = new ReportData(m_resourceBundle.getString(
                    "Frequency"),
                                            0);
                int valueNum = ( (Integer) data.getCurrentValue("SlipSheetAfterXCopy")).
                    intValue();

                reportData.setValue(String.valueOf(valueNum));
                resVector.addElement(reportData);
            }
            else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }
        catch (Exception ex) {}
        return resVector;
    }

    /**
     * Fill Report Data of Stock name
     *@param resVector Vector
     * @param model Model
     * @param data JobData
     */
    static protected void fillStockReportData(Vector resVector,
                                       JTModel model,
                                       JobData data) {
        // The stock row is always appended. If the stored ID does not parse, or no stock in
        // "PaperSets" has that media ID, the row's value is left unset.
        ReportData reportData = new ReportData(m_resourceBundle.getString(
            "Stock_name_"),
                                               0);
        boolean sameAsJob = ( (Boolean) data.getCurrentValue(
            "SlipSheetSameAsJob")).booleanValue();
        String setName = (String) data.getCurrentValue("SlipSheetPaperSetName");
        if (sameAsJob) {
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        }
        else {
            try {
                String stockIDStr = (String) data.getCurrentValue("SlipSheetStockID");
                int stockID = Integer.parseInt(stockIDStr);
                ValueList valueList = model.getOptionalValues(
                    "PaperSets");
                if (valueList != null) {
                    // The list is walked from its start by rewinding first; nextValue returning
                    // null ends the loop, and the first UPS with a matching media ID wins.
                    valueList.rewind();
                    UPS value = (UPS) valueList.nextValue();
                    while (value != null) {
                        if (value.getMediaID().intValue() == stockID) {
                            reportData.setValue(value.toString());
                            break;
                        }
                        value = (UPS) valueList.nextValue();
                    }
                }
            }
            catch (Exception e) {}
        }
        resVector.addElement(reportData);
    }

    /**
     * Get title
     *@return String
     */
    public String getTitle() {
        return m_resourceBundle.getString("Slip_sheet");
    }

    /**
     * Add GUI testability name to the GUI object
     */
    protected void setGuiTestablityNames() {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_SlipSheet.getID());
        stockSComboBox.setName(JobProgrammingIDsDefs.stockComboBox_SlipSheet.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_SlipSheet.getID());
        frequencySTextField.setName(JobProgrammingIDsDefs.
                                    frequencyTextField_SlipSheet.getID());
    }

    /**
     * Refresh the paper stock values from the model.
     *@param model JTModel
     */
    public void init(JTModel model) {
        // m_loaded stays false while the combo is rebuilt, so the item events raised by
        // removeAllItems and addItem are not reported as user changes.
        m_loaded = false;
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperStockValues(valueList);
        m_loaded = true;
    }

    /**
     * Set paper stock combo iteams
     * @param valueList ValueList
     */
    protected void setPaperStockValues(ValueList valueList) {
        // The current selection is captured before the items are cleared. The combo ends up as the
        // "same as job" entry followed by the stocks, sorted case-insensitively by display text.
        // The old selection is then reselected if an equal item is still present. A null list
        // leaves the combo untouched.
        Object selectedItem = stockSComboBox.getSelectedItem();
        try {
            if (valueList != null) {
                ArrayList stocks = new ArrayList();
                stockSComboBox.removeAllItems();
                stockSComboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    stocks.add(value);
                    value = valueList.nextValue();
                }
                if (stocks.size() > 0) {
                    Collections.sort(stocks, new StockComparator());
                    for (int i = 0; i < stocks.size(); i++) {
                        stockSComboBox.addItem(stocks.get(i));
                    }
                }
                if (selectedItem != null) {
                    stockSComboBox.setSelectedItem(selectedItem);
                }
            }
        }

        catch (Exception e) {}

    }

    /**
     * Update the paper stock values from the given optional values.
     *@param optionalValues Hashtable
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        m_loaded = false;
        if (optionalValues != null && optionalValues.containsKey("PaperSets")) {
            ValueList valueList = (ValueList) optionalValues.get("PaperSets");
            setPaperStockValues(valueList);
        }
        m_loaded = true;
    }

    /**
     * Return status of this feature compared to the given JobData
     * @param data JobData
     * @return int -
     */
    public int getStatus(JobData data) {
        // Checks only the GUI, and only when data is null. It returns 1 when the check box is
        // ticked and the frequency field is empty or not above zero, and 0 otherwise. Any non-null
        // data always yields 0.
        int res = 0;

        if (data == null) { //no data: check yesSCheckBox and other required controls
            if (yesSCheckBox.isSelected() &&
                frequencySTextField.getText().length() == 0) {
                res = 1;
            }
            else if (yesSCheckBox.isSelected() &&
                     Integer.parseInt(frequencySTextField.getText()) <= 0) {
                res = 1;

            }
        }
        return res;
    }

    /**
     * Return status of this feature compared to the given JobData and single resource.
     * @param data JobData
     * @param keyName String
     * @param missingValues Vector
     * @return int
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        // Returns 1 only when slip sheets are on, keyName is "PaperSets" and the chosen stock is
        // absent. Any exception, such as a missing SlipSheet value, yields 0.
        int res = 0;
        try {
            boolean yes = ( (Boolean) data.getCurrentValue(
                "SlipSheet")).booleanValue();
            if (yes && ("PaperSets".equals(keyName)) &&
                !isPaperStockResourceExist(data, missingValues)) {
                res = 1;

            }
        }
        catch (Exception ex) {}
        return res;
    }

    /**
     * Check if the selected paper stock exists in the model. If not return false.
     * @param data JobData
     * @param missingValues Vector
     *@return boolean
     */
    protected boolean isPaperStockResourceExist(JobData data,
                                                Vector missingValues) {
        // The stock is looked up among the combo's items rather than in the model, so the result
        // depends on the last init or updateOptionalValues call. "Same as job" always counts as
        // existing. A missing ID is appended to missingValues when that vector is given.
        boolean exist = true;
        try {
            boolean sameAsJob = ( (Boolean) data.getCurrentValue(
                "SlipSheetSameAsJob")).booleanValue();
            if (!sameAsJob) {
                String stockID = (String) data.getCurrentValue("SlipSheetStockID");
                int index = findSelectedPapeStock(stockID);
                if (index < 0) {
                    if (missingValues != null) {
                        missingValues.addElement(stockID);
                    }
                    exist = false;
                }
            }
        }
        catch (Exception e) {}
        return exist;
    }

    /**
     * Set focus in the stock combo if no valid stock is selected, otherwise in the frequency field
     */
    public void setFocusNonValidItem() {
        // m_selectSTR is the placeholder item that setSelectedPaperStock selects when a stored
        // stock ID is not in the combo.
        if (m_selectSTR.equals(stockSComboBox.getSelectedItem())) {
            stockSComboBox.requestFocus();
        }
        else {
            frequencySTextField.requestFocus();
        }
    }

    /**
     * Display this feature parameters from the model
     * @param data JobData
     * @return String
     */
    public String setView(JobData data) {
        String res = "";
        // The controls are filled with m_loaded false, so selecting the stock programmatically
        // fires no change back to the job.
        m_loaded = false;
        try {
            if (data != null) {
                yesSCheckBox.setSelected( ( (Boolean) data.getCurrentValue("SlipSheet")).
                                         booleanValue());
                boolean sameAsJob = ( (Boolean) data.getCurrentValue(
                    "SlipSheetSameAsJob")).booleanValue();
                String stockID = (String) data.getCurrentValue("SlipSheetStockID");
                if (sameAsJob) {
                    stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                }
                else {
                    // Selects the combo entry whose media ID matches, or adds and selects the
                    // placeholder when none matches.
                    setSelectedPaperStock(stockID);
                }
                int valueNum = ( (Integer) data.getCurrentValue("SlipSheetAfterXCopy")).
                    intValue();
                // A frequency of zero or less is shown as an empty field, which getStatus(null)
                // then reports as 1 while slip sheets are on.
                if (valueNum > 0) {
                    frequencySTextField.setText(Integer.toString(valueNum));
                }
                else {
                    frequencySTextField.setText("");
                }
                //get value to display in panel
                res = getDisplay(yesSCheckBox.isSelected());
            }
        }
        catch (Exception e) {}
        // Runs even after an exception, so enabled states always follow the check box before
        // m_loaded is set back to true.
        guiDependencies(); //initialize [activate] components
        m_loaded = true;
        return res;
    }

    /**
     * Display this feature parameters from the model for given keys
     * @param currentValues Hashtable
     * @return String
     */
    public String updateView(Hashtable currentValues) {
        // Applies only the keys present in the table, leaving other controls as they are.
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("SlipSheet")) {
                    yesSCheckBox.setSelected( ( (Boolean) currentValues.get(
                        "SlipSheet")).booleanValue());
                }
                if (currentValues.containsKey("SlipSheetSameAsJob")) {
                    boolean sameAsJob = ((Boolean)currentValues.get("SlipSheetSameAsJob")).booleanValue();
                    // A false value alone leaves the combo unchanged; the stock is then chosen
                    // only through SlipSheetStockID.
                    if (sameAsJob) {
                        stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                    }
                }
                if (currentValues.containsKey("SlipSheetStockID")) {
                	String stockID = (String) currentValues.get("SlipSheetStockID");
                	// An empty ID, as sent by updateDefaults, is ignored, so the combo keeps its
                	// current item.
                	if (stockID.length() > 0) {
                		setSelectedPaperStock(stockID);
                	}
                }
                if (currentValues.containsKey("SlipSheetAfterXCopy")) {
                    int valueNum = ( (Integer) currentValues.get(
                        "SlipSheetAfterXCopy")).intValue();
                	if (valueNum > 0) {
                	    frequencySTextField.setText(Integer.toString(valueNum));
                	}
                	else {
                	    frequencySTextField.setText("");
                	}
                }
            }
            // Computed even when currentValues is null, reporting the check box as it stands.
            res = getDisplay(yesSCheckBox.isSelected()); //get current view
        }
        catch (Exception e) {}
        guiDependencies(); //initialize [activate] components
        m_loaded = true;
        return res;
    }

    /**
     * Display this feature Status keys values from the model
     * @param data JobData
     * @return String
     */
    public String getValue(JobData data) {
        // Reads the job data rather than the check box, so the result can differ from the GUI
        // until setView is called.
        String res = "";
        try {
            if (data != null) {
                boolean value = ( (Boolean) data.getCurrentValue("SlipSheet")).
                    booleanValue();
                //get value to display in panel and in locale
                res = getDisplay(value);
            }
        }
        catch (Exception ex) {}
        return res;
    }

    /**
     * Value for slip sheet to be displayed in the IGenTopPanel and localized
     * @param yes boolean
     * @return String
     */
    protected String getDisplay(boolean yes) {
        String res = null;

        if (yes) {
            res = m_resourceBundle.getString("Yes");
        }
        else {
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    /**
     * Find PaperStock matching for given stock id.
     * @param stockID String
     * @return String the found PaperStock value or "" if stock id is wrong or not found
     */
    protected String setSelectedPaperStock(String stockID) {
        // For example, if the ID is not found, any existing placeholder is removed and then
        // re-added. It therefore appears once, at the end of the list, before being selected, and
        // "" is returned.
        String value = "";
        int index = findSelectedPapeStock(stockID);

        if (index > -1) {
            stockSComboBox.setSelectedIndex(index);
            value = stockSComboBox.getSelectedItem().toString();
        }
        else { //stock not found in the optionalValues
            stockSComboBox.removeItem(m_selectSTR);
            stockSComboBox.addItem(m_selectSTR);
            stockSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Find PaperStock matching for given stock id.
     * @param stockIDStr String
     * @return int the combo index of the found PaperStock or -1 if stock id is wrong or not found
     */
    protected int findSelectedPapeStock(String stockIDStr) {
        // For example, with items [same-as-job, A(media 7), B(media 12)], "12" returns index 2.
        // "abc" or null throws inside the try and returns -1. Every item except the two strings,
        // which are skipped by reference, is cast to UPS.
        int index = -1;
        try {
            int stockID = Integer.parseInt(stockIDStr);
            for (int i = 0; i < stockSComboBox.getItemCount(); i++) {
                Object current = stockSComboBox.getItemAt(i);
                if ( (current != m_sameAsJobSTR) &&
                    (current != m_selectSTR)) {
                    UPS item = (UPS) current;
                    Integer currentID = item.getMediaID();
                    if ( (currentID != null) &&
                        (currentID.intValue() == stockID)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
        }
        return index;
    }

    /***
     * Clear view for this feature
     */
    public void clearView() {
    }

    /***
     * Enable/Disable view components according to one or more parameters their states
     */
    private void guiDependencies() {
        // The stock label, combo, select button and frequency controls are enabled only while the
        // check box is ticked.
        boolean yes = yesSCheckBox.isSelected();
        stockSComboBox.setEnabled(yes);
        selectButton.setEnabled(yes);
        stockSLabel.setEnabled(yes);

        frequencySTextField.setEnabled(yes);
        frequencySLabel.setEnabled(yes);
    }

    void stockSComboBoxItemSelected(ItemEvent e) {
        // Only SELECTED events are handled, and only after loading, so deselect events and
        // programmatic fills are ignored. Once a real choice is made, the placeholder is removed.
        // Picking the UPS with media ID 12 sends SlipSheetSameAsJob=false and
        // SlipSheetStockID="12".
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            stockSComboBox.removeItem(m_selectSTR); //not valid anymore

            Hashtable valuesChanged = new Hashtable();
            if (m_sameAsJobSTR.equals(e.getItem())) {
                valuesChanged.put("SlipSheetSameAsJob", new Boolean( (true)));
            }
            else {
                valuesChanged.put("SlipSheetSameAsJob", new Boolean( (false)));
                UPS item = (UPS) e.getItem();
                String itemJTValue = item.getMediaID().toString();
                if (itemJTValue != null) {
                    valuesChanged.put("SlipSheetStockID", itemJTValue);
                }
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void yesSCheckBox_actionPerformed(ActionEvent e) {
        guiDependencies(); //initialize [activate] components
        Hashtable valuesChanged = new Hashtable();
        // Unticking sends SlipSheet=false together with the defaults in one table. The controls
        // themselves are not reset here.
        valuesChanged.put("SlipSheet", new Boolean( (yesSCheckBox.isSelected())));
        if (!yesSCheckBox.isSelected()) {
            updateDefaults(valuesChanged);
        }
        fireFeaturePropertyChanged(valuesChanged);
    }

    protected void updateDefaults(Hashtable valuesChanged) {
        // Defaults are a frequency of 1, "same as job", and an empty stock ID, which updateView
        // ignores.
        valuesChanged.put("SlipSheetAfterXCopy", new Integer(1));
        valuesChanged.put("SlipSheetSameAsJob", new Boolean( (true)));
        valuesChanged.put("SlipSheetStockID", "");
    }

    void frequencySTextField_actionPerformed(ActionEvent e) {
        updateFrequency();
    }

    void frequencySTextField_leave(FocusEvent e) {
        updateFrequency();
    }

    protected void updateFrequency() {
        // Empty text or a value not above zero sends nothing. Enter and focus loss both call this,
        // so one edit can be sent twice.
        if (frequencySTextField.getText().length() > 0) {
            int value = Integer.parseInt(frequencySTextField.getText());
            if (value > 0) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("SlipSheetAfterXCopy", new Integer(value));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    private void jbInit() throws Exception {
        // Each listener forwards to a package-private handler, so the handlers can also be called
        // without a real event.
        stockSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                stockSComboBoxItemSelected(e);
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

        add(yesSCheckBox, null);
        add(stockSComboBox, null);
        add(stockSLabel, null);
        add(selectButton, null);
        add(frequencySLabel, null);
        add(frequencySTextField, null);
    }

    void selectButton_actionPerformed(ActionEvent e) {
        // Opens the stock dialog without attributes and uses the stock it returns, if any.
        // Selecting by index raises an item event, which sends the change through
        // stockSComboBoxItemSelected while m_loaded is true. A chosen stock that is not in the
        // combo changes nothing.
        UPS ups = null;
        if (m_view != null) {
            new Hashtable();
            com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new
                com.obnetia.spire.paperstock.PaperStock(m_view,
                                                     null);
            ups = paperStocksDialog.getUPS();
        }
        if (ups != null) {
            int index = findSelectedPapeStock(ups.getMediaID().toString());
            if (index > -1) {
                stockSComboBox.setSelectedIndex(index);
            }
        }
    }

    private class StockComparator
        implements Comparator {

        /**
         * Case-insensitive order of UPS display text. Since Collections.sort is stable, stocks
         * with equal text keep their list order.
         */
        public int compare(Object o1, Object o2) {
            String text_1 = ( (UPS) o1).toString();
            String text_2 = ( (UPS) o2).toString();

            int res = 0;

            res = text_1.compareToIgnoreCase(text_2);
            return res;

        }

    }

}
