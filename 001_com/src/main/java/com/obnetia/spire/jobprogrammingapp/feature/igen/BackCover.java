/*
 * Back-cover options panel for a job: a check box turns the cover on, a combo box picks its paper
 * stock ("same as job" first, then stocks sorted by name), and three radio buttons pick how the
 * cover is printed. Stock lists and the CoverMethod value map come in through init and
 * updateOptionalValues, job values are pushed onto the widgets by setView and updateView, and user
 * actions go out as a Hashtable of changed keys passed to fireFeaturePropertyChanged. m_loaded is
 * cleared while widgets are set from code, so the combo box listener does not report those changes
 * back as user edits. init must run before the radio buttons can be set or reported, because
 * m_widgetsValues starts out null. The static getReportData and fillStockReportData build report
 * rows straight from JobData and the model, without using the widgets.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;
import com.obnetia.spire.paperstock.PaperStock;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * Feature panel for the keys BCover, BCoverSameAsJob, BCoverStockID and BCoverDuplexMode, plus
 * PaperSets for the stock list.
 */
public class BackCover extends SimpleGuiFeature {
    SCheckBox yesSCheckBox = new SCheckBox();
    SComboBox stockSComboBox = new SComboBox();
    SLabel stockSLabel = new SLabel();
    SButton selectButton = new SButton();
    SLabel printingSLabel = new SLabel();
    SRadioButton blankSRadioButton = new SRadioButton();
    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexSRadioButton = new SRadioButton();
    /**
     * Extra member of the radio group: clearView selects it so that none of the three printing
     * options shows as selected, since a ButtonGroup cannot otherwise be emptied.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    //  radio button group for the cover printing options
    ButtonGroup group = new ButtonGroup();
    /**
     * Localized first combo entry, set in initGui. findSelectedPapeStock skips it by reference, so
     * the combo must hold this exact String instance.
     */
    public String m_sameAsJobSTR = "";
    /**
     * Maps CoverDuplex, CoverSimplex and CoverBlank to the job values for BCoverDuplexMode. While
     * it is null, the radio handlers send nothing and setView leaves the radio buttons as they
     * are.
     */
    Hashtable m_widgetsValues = null;


//	 Creates new form BackCover
    public BackCover() {
        try {
            // Listeners and group membership are set up first, then texts and bounds. Any
            // exception is only printed, so the panel is still built, possibly without labels.
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Back_cover_options"));
        yesSCheckBox.setText(m_resourceBundle.getString("Print_back_cover"));
        // set label coordinate ( x ,y)
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        // Must be set before setPaperStockValues runs, because that method adds this string as the
        // first combo item.
        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");
        // set label coordinate ( x ,y)
        stockSLabel.setText(m_resourceBundle.getString("Stock_name_"));
        stockSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        // set combo box coordinate ( x ,y)
        stockSComboBox.setBounds(new Rectangle(18, 68, 202, 20));
        // set button coordinate ( x ,y)
        selectButton.setText("...");
        selectButton.setBounds(230, 68, 20, 20);
        // set label coordinate
        printingSLabel.setText(m_resourceBundle.getString("Cover_printing_"));
        printingSLabel.setBounds(new Rectangle(18, 94, 250, 20));
        blankSRadioButton.setText(m_resourceBundle.getString("NoneP"));
        blankSRadioButton.setBounds(new Rectangle(18, 114, 250, 20));
        simplexSRadioButton.setText(m_resourceBundle.getString("Print_on_back_side"));
        simplexSRadioButton.setBounds(new Rectangle(18, 134, 250, 20));
        duplexSRadioButton.setText(m_resourceBundle.getString("Print_on_both_sides"));
        duplexSRadioButton.setBounds(new Rectangle(18, 154, 250, 20));
        dummySRadioButton.setVisible(true);
    }

    /**
     * PaperSets is listed with the four cover keys so that getStatus is asked to check the stock
     * resource.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("BCover");
        resVector.add("BCoverSameAsJob");
        resVector.add("BCoverStockID");
        resVector.add("BCoverDuplexMode");
        resVector.add("PaperSets");
        return resVector;
    }

    /**
     * Builds report rows: "Back cover" Yes or No, and when Yes, also a stock row and a printing
     * row. For example, BCover true with a mode equal to the CoverSimplex value gives three rows:
     * Yes, the stock, then "Print on back side". If BCover is missing or not a Boolean, the
     * exception is swallowed and an empty vector is returned.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            boolean value = ((Boolean) data.getCurrentValue("BCover")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Back_cover"), 3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                fillStockReportData(resVector, model, data);

                Object modeValue = data.getCurrentValue("BCoverDuplexMode");
                reportData = new ReportData(m_resourceBundle.getString("Cover_printing"), 0);
                Hashtable modeWidgetsValues = model.getWidgetsValues("CoverMethod");
                // If the mode or the CoverMethod map is null, the printing row is still added, but
                // with no value set.
                if ((modeValue != null) && (modeWidgetsValues != null)) {
                    if (modeValue.equals(modeWidgetsValues.get("CoverDuplex"))) {
                        reportData.setValue(m_resourceBundle.getString("Print_on_both_sides"));
                    } else if (modeValue.equals(modeWidgetsValues.get("CoverSimplex"))) {
                        reportData.setValue(m_resourceBundle.getString("Print_on_back_side"));
                    } else {
                        reportData.setValue(m_resourceBundle.getString("NoneP"));
                    }
                }
                resVector.addElement(reportData);

            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        } catch (Exception e) {
        }
        return resVector;
    }

    /**
     * When BCoverSameAsJob is true, the row reads "Same as job". Otherwise the stored ID is parsed
     * and the first PaperSets entry with that media ID supplies the text. A bad ID, a missing list
     * or no match leaves the row without a value, but it is still added. If BCoverSameAsJob itself
     * is missing, the exception escapes to getReportData and no stock row is added.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        ReportData reportData = new ReportData(m_resourceBundle.getString("Stock_name_"),
                0);
        boolean sameAsJob = ((Boolean) data.getCurrentValue("BCoverSameAsJob")).booleanValue();
        if (sameAsJob) {
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        } else {
            try {
                String stockIDStr = (String) data.getCurrentValue("BCoverStockID");
                int stockID = Integer.parseInt(stockIDStr);
                ValueList valueList = model.getOptionalValues("PaperSets");
                if (valueList != null) {
                    // Rewind resets the cursor so the scan starts at the first value whatever was
                    // read before; nextValue returns null at the end.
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


            } catch (Exception e) {

            }
        }
        resVector.addElement(reportData);
    }

    public String getTitle() {
        return m_resourceBundle.getString("Back_cover");
    }

    protected void setGuiTestablityNames() {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_BackCover.getID());
        stockSComboBox.setName(JobProgrammingIDsDefs.stockComboBox_BackCover.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_BackCover.getID());
        blankSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_BackCover.getID());
        simplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_BackCover.getID());
        duplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_BackCover.getID());
    }

    /**
     * m_loaded stays false while the combo box is refilled, so the item events caused by
     * removeAllItems and addItem are not sent as job changes.
     */
    public void init(JTModel model) {
        m_loaded = false;
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperStockValues(valueList);
        m_widgetsValues = model.getWidgetsValues("CoverMethod");
        m_loaded = true;
    }

    /**
     * Rebuilds the combo box as "Same as job" followed by the stocks sorted by toString, ignoring
     * case, then restores the earlier selection. For example, values Letter and a4 give the order
     * Same as job, a4, Letter. With a null list the combo box is left unchanged. An empty list
     * leaves only the "Same as job" entry.
     */
    protected void setPaperStockValues(ValueList valueList) {
        Object selectedItem = stockSComboBox.getSelectedItem();
        try {
            if (valueList != null) {
                //				Setting new list of values into combo box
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
                // The old item is reselected only if an equal object is in the new list; otherwise
                // the combo box's own default selection stays.
                if (selectedItem != null) {
                    stockSComboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Only the PaperSets entry is acted on; every other key in the table is ignored.
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        m_loaded = false;
        if (optionalValues != null) {
            //				 Support only paper stock optional values updates
            if (optionalValues.containsKey("PaperSets")) {
                ValueList valueList = (ValueList) optionalValues.get("PaperSets");
                setPaperStockValues(valueList);
            }
        }
        m_loaded = true;
    }

    /**
     * Returns 1 only when the cover is enabled, the key is PaperSets and the chosen stock is not
     * in the combo box. In every other case, including any exception, it returns 0.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        try {
            boolean yes = ((Boolean) data.getCurrentValue("BCover")).booleanValue();
            if (yes) {
                if ("PaperSets".equals(keyName)) {
                    if (!isPaperStockResourceExist(data, missingValues)) {
                        // missing paper stock resource
                        res = 1;
                    }
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Checks the stock against the combo box items rather than the model, so setPaperStockValues
     * must already have filled it. "Same as job" always counts as present. An ID that is not found
     * is appended to missingValues.
     */
    protected boolean isPaperStockResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;
        try {
            boolean sameAsJob = ((Boolean) data.getCurrentValue("BCoverSameAsJob")).booleanValue();
            if (!sameAsJob) {
                String stockID = (String) data.getCurrentValue("BCoverStockID");
                //			    Search for match with one of available paper stocks
                int index = findSelectedPapeStock(stockID);
                if (index < 0) {
                    //			        No match - update missing paper stock tag
                    if (missingValues != null) {
                        missingValues.addElement(stockID);
                    }
                    exist = false;
                }
            }
        } catch (Exception e) {
        }
        return exist;
    }

    /**
     * The select placeholder is only showing when setSelectedPaperStock failed to find the stored
     * stock, so focus goes to the combo box for the user to pick one.
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(stockSComboBox.getSelectedItem())) {
            stockSComboBox.requestFocus();
        }
    }

    /**
     * Pushes all four job values onto the widgets and returns Yes/No for the check box. It returns
     * "" when data is null. If BCover is missing, the exception skips the remaining steps, but
     * guiDependencies and the m_loaded reset still run.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {
//				 Support only booleans
                yesSCheckBox.setSelected(((Boolean) data.getCurrentValue("BCover")).booleanValue());
                boolean sameAsJob = ((Boolean) data.getCurrentValue("BCoverSameAsJob")).booleanValue();
                String stockID = (String) data.getCurrentValue("BCoverStockID");
                if (sameAsJob) {
                    stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                } else {
                    // An ID that is not found shows the select placeholder instead of a stock.
                    setSelectedPaperStock(stockID);
                }

                Object modeValue = data.getCurrentValue("BCoverDuplexMode");
                // Calling setSelected from code does not fire ActionEvents, so these lines do not
                // trigger the radio handlers, even though those handlers do not check m_loaded.
                if ((modeValue != null) && (m_widgetsValues != null)) {
                    if (modeValue.equals(m_widgetsValues.get("CoverDuplex"))) {
                        duplexSRadioButton.setSelected(true);
                    } else if (modeValue.equals(m_widgetsValues.get("CoverSimplex"))) {
                        simplexSRadioButton.setSelected(true);
                    } else {
                        //				    Default is blank
                        blankSRadioButton.setSelected(true);
                    }
                }

                res = getDisplay(yesSCheckBox.isSelected());
            }
        } catch (Exception e) {
        }
        //		 Sync GUI
        guiDependencies();

        m_loaded = true;
        return res;
    }

    /**
     * Applies only the keys present in the table. BCoverSameAsJob false does nothing by itself;
     * the stock is taken from BCoverStockID. If both keys are present with true and "12", the
     * later stock step wins and stock 12 is shown.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("BCover")) {
                    yesSCheckBox.setSelected(((Boolean) currentValues.get("BCover")).booleanValue());
                }
                if (currentValues.containsKey("BCoverSameAsJob")) {
                    boolean sameAsJob = ((Boolean) currentValues.get("BCoverSameAsJob")).booleanValue();
                    if (sameAsJob) {
                        stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                    }
                }
                if (currentValues.containsKey("BCoverStockID")) {
                    String stockID = (String) currentValues.get("BCoverStockID");
                    // The empty ID that updateDefaults sends is skipped here, so the combo box
                    // stays on "Same as job".
                    if (stockID.length() > 0) {
                        setSelectedPaperStock(stockID);
                    }
                }
                if (currentValues.containsKey("BCoverDuplexMode")) {
                    Object modeValue = currentValues.get("BCoverDuplexMode");
                    if ((modeValue != null) && (m_widgetsValues != null)) {
                        if (modeValue.equals(m_widgetsValues.get("CoverDuplex"))) {
                            duplexSRadioButton.setSelected(true);
                        } else if (modeValue.equals(m_widgetsValues.get("CoverSimplex"))) {
                            simplexSRadioButton.setSelected(true);
                        } else {
                            //				    Default is blank
                            blankSRadioButton.setSelected(true);
                        }
                    }
                }
            }
            // This still runs when currentValues is null, so the result follows whatever the check
            // box already shows.
            res = getDisplay(yesSCheckBox.isSelected());
        } catch (Exception e) {
        }
        //		 Sync GUI
        guiDependencies();
        m_loaded = true;

        return res;
    }

    /**
     * Gives the Yes/No summary from job data alone. It returns "" for null data or a missing
     * BCover value.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                //				 Support only booleans
                boolean value = ((Boolean) data.getCurrentValue("BCover")).booleanValue();
                res = getDisplay(value);
            }
        } catch (Exception e) {
        }
        return res;
    }

    protected String getDisplay(boolean yes) {
        String res = null;
        if (yes) {
            res = m_resourceBundle.getString("Yes");
        } else {
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    public void clearView() {
        // Selecting the extra button removes the selection from the three visible options.
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * On a match, the stock is selected and its text returned. Otherwise the placeholder is
     * removed and then added again, so it appears only once, at the end, and it is selected; "" is
     * returned. Callers keep m_loaded false, so the listener does not remove the placeholder at
     * once.
     */
    protected String setSelectedPaperStock(String stockID) {
        String value = "";
        //		  Search for match with one of available paper stocks
        int index = findSelectedPapeStock(stockID);
        if (index > -1) {
            //			set available paper stock
            stockSComboBox.setSelectedIndex(index);
            value = stockSComboBox.getSelectedItem().toString();
        } else {
            //			set select tag
            stockSComboBox.removeItem(m_selectSTR);
            stockSComboBox.addItem(m_selectSTR);
            stockSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Returns the combo index of the UPS whose media ID equals the parsed number, or -1. For
     * example, "12" matching the item at position 3 returns 3. A null or non-numeric string makes
     * parseInt throw, which is caught, giving -1.
     */
    protected int findSelectedPapeStock(String stockIDStr) {
        //		    Search for match with one of available paper stocks
        int index = -1;
        try {
            int stockID = Integer.parseInt(stockIDStr);
            Object current;
            for (int i = 0; i < stockSComboBox.getItemCount(); i++) {
                current = stockSComboBox.getItemAt(i);
                // The placeholders are skipped by identity before the cast to UPS, because they
                // are Strings and the cast would fail on them.
                if ((current != m_sameAsJobSTR) && (current != m_selectSTR)) {
                    UPS item = (UPS) current;
                    Integer currentID = item.getMediaID();
                    if ((currentID != null) && (currentID.intValue() == stockID)) {
                        index = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return index;
    }

    /**
     * Reacts only to user selections after loading, and only to SELECTED events; the matching
     * DESELECTED event is ignored. A real choice removes the select placeholder. "Same as job"
     * sends only BCoverSameAsJob true, and a stock sends false together with its media ID as a
     * string.
     */
    void stockSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED)) {
            stockSComboBox.removeItem(m_selectSTR);

            Hashtable valuesChanged = new Hashtable();
            if (m_sameAsJobSTR.equals(e.getItem())) {
                valuesChanged.put("BCoverSameAsJob", new Boolean(true));
            } else {
                valuesChanged.put("BCoverSameAsJob", new Boolean(false));
                UPS item = (UPS) e.getItem();
                String itemJTValue = item.getMediaID().toString();
                if (itemJTValue != null) {
                    valuesChanged.put("BCoverStockID", itemJTValue);
                }
            }

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Widgets are enabled or disabled first. When the box is unchecked, the defaults are sent in
     * the same table, so the stock goes back to "same as job". The printing mode is not reset.
     */
    void yesSCheckBox_actionPerformed(ActionEvent e) {
        guiDependencies();
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("BCover", new Boolean(yesSCheckBox.isSelected()));
        if (!yesSCheckBox.isSelected()) {
            updateDefaults(valuesChanged);
        }
        fireFeaturePropertyChanged(valuesChanged);
    }

//	 Set default values
    protected void updateDefaults(Hashtable valuesChanged) {
        // The empty ID sent here is the value that updateView skips.
        valuesChanged.put("BCoverSameAsJob", new Boolean(true));
        valuesChanged.put("BCoverStockID", "");
    }

    /**
     * Each radio handler sends the job value mapped for its option, looked up in the CoverMethod
     * map from init.
     */
    void blankSRadioButton_actionPerformed(ActionEvent e) {
        if (blankSRadioButton.isSelected() && (m_widgetsValues != null)) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("BCoverDuplexMode", m_widgetsValues.get("CoverBlank"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void simplexSRadioButton_actionPerformed(ActionEvent e) {
        if (simplexSRadioButton.isSelected() && (m_widgetsValues != null)) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("BCoverDuplexMode", m_widgetsValues.get("CoverSimplex"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void duplexSRadioButton_actionPerformed(ActionEvent e) {
        if (duplexSRadioButton.isSelected() && (m_widgetsValues != null)) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("BCoverDuplexMode", m_widgetsValues.get("CoverDuplex"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Everything except the check box itself follows the check box, so it stays usable for turning
     * the cover back on.
     */
    private void guiDependencies() {
        boolean yes = yesSCheckBox.isSelected();
        //		 Enable\Disable components by check box selection
        stockSComboBox.setEnabled(yes);
        selectButton.setEnabled(yes);
        blankSRadioButton.setEnabled(yes);
        simplexSRadioButton.setEnabled(yes);
        duplexSRadioButton.setEnabled(yes);
        printingSLabel.setEnabled(yes);
        stockSLabel.setEnabled(yes);
    }

    private void jbInit() throws Exception {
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
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectButton_actionPerformed(e);
            }
        });

        // The extra button joins the same group so that clearView can use it to clear the other
        // three.
        group.add(dummySRadioButton);
        group.add(blankSRadioButton);
        group.add(simplexSRadioButton);
        group.add(duplexSRadioButton);
        this.add(yesSCheckBox, null);
        this.add(stockSComboBox, null);
        this.add(stockSLabel, null);
        this.add(selectButton, null);
        this.add(printingSLabel, null);
        this.add(blankSRadioButton, null);
        this.add(simplexSRadioButton, null);
        this.add(duplexSRadioButton, null);
        this.add(dummySRadioButton, null);
    }

    /**
     * Opens the PaperStock dialog on m_view and reads getUPS right after it is built. If the
     * chosen stock is in the combo box, selecting its index fires the item listener, which sends
     * the change. A stock that is not listed, a null result or a null m_view leaves everything as
     * it is.
     */
    void selectButton_actionPerformed(ActionEvent e) {
        //		  Create paper stock list object
        UPS ups = null;
        if (m_view != null) {
            PaperStock paperStocksDialog = new PaperStock(m_view, null);
            ups = paperStocksDialog.getUPS();
        }
        if (ups != null) {
            int index = findSelectedPapeStock(ups.getMediaID().toString());
            if (index > -1) {
                //			set available paper stock
                stockSComboBox.setSelectedIndex(index);
            }
        }
    }

    /**
     * Orders stocks by display text, ignoring case. Every element is cast to UPS, so a list
     * holding anything else throws inside the sort, and setPaperStockValues then leaves only the
     * "Same as job" entry.
     */
    private class StockComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            String text_1 = ((UPS) o1).toString();
            String text_2 = ((UPS) o2).toString();

            int res = 0;
            res = text_1.compareToIgnoreCase(text_2);

            return res;
        }
    }
}
