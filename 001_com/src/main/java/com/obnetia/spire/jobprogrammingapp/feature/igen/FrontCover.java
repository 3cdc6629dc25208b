/*
 * Shows and edits a job's front cover settings: whether a cover is printed, which paper stock it
 * uses (the job's stock or one from the PaperSets list) and whether it is printed on no side, the
 * front side or both sides. init and updateOptionalValues fill the stock combo from the model;
 * setView and updateView copy job values into the widgets with m_loaded cleared so the combo's
 * item handler reports no change. User actions build a Hashtable of only the changed keys and pass
 * it to fireFeaturePropertyChanged. Static getReportData builds report rows from JobData, and
 * getStatus checks that a chosen stock is still in the combo.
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
 * Front Cover option
 */
public class FrontCover extends SimpleGuiFeature {
    SCheckBox yesSCheckBox = new SCheckBox();
    SComboBox stockSComboBox = new SComboBox();
    SLabel stockSLabel = new SLabel();
    SButton selectButton = new SButton();
    SLabel printingSLabel = new SLabel();
    SRadioButton blankSRadioButton = new SRadioButton();
    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexSRadioButton = new SRadioButton();
    /**
     * Hidden-choice radio button in the same group as the three mode buttons; clearView selects it
     * so that none of the visible mode buttons stays selected.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    ButtonGroup group = new javax.swing.ButtonGroup();
    /**
     * Text of the combo's first entry, set in initGui. It is compared by reference in
     * findSelectedPapeStock and with equals in stockSComboBoxItemSelected, so the object added to
     * the combo must be this same string.
     */
    public String m_sameAsJobSTR = "";

    /**
     * Table from the model's "CoverMethod" widget values, cached by init; its CoverBlank,
     * CoverSimplex and CoverDuplex entries are the values stored under FCoverDuplexMode. While it
     * is null, mode buttons neither show nor send a mode.
     */
    Hashtable m_widgetsValues = null;
   
    public FrontCover() {
        try {
            // jbInit registers the listeners and adds the widgets; initGui then sets texts and
            // absolute bounds. Any exception is printed and the panel stays partly built.
            jbInit();
            initGui();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui(){
        setTitleText(m_resourceBundle.getString("Front_cover_options"));
        yesSCheckBox.setText(m_resourceBundle.getString("Print_front_cover"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
        // Must be set before the first setPaperStockValues call, which adds this string as entry 0
        // of the stock combo.
        m_sameAsJobSTR=m_resourceBundle.getString("Same_as_job");
        stockSLabel.setText(m_resourceBundle.getString("Stock_name_"));
        stockSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        stockSComboBox.setBounds(new Rectangle(18, 68, 202, 20));
        selectButton.setText("...");
        selectButton.setBounds(230, 68, 20, 20);
        printingSLabel.setText(m_resourceBundle.getString("Cover_printing_"));
        printingSLabel.setBounds(new Rectangle(18, 94, 250, 20));
        blankSRadioButton.setText(m_resourceBundle.getString("NoneP"));
        blankSRadioButton.setBounds(new Rectangle(18, 114, 250, 20));
        simplexSRadioButton.setText(m_resourceBundle.getString("Print_on_front_side"));
        simplexSRadioButton.setBounds(new Rectangle(18, 134, 250, 20));
        duplexSRadioButton.setText(m_resourceBundle.getString("Print_on_both_sides"));
        duplexSRadioButton.setBounds(new Rectangle(18, 154, 250, 20));
        dummySRadioButton.setVisible(true);
    }

    /**
     * Returns feature's key names
     * @return vector of key names
     */
    @Override
    public Vector getFeatureKeyNames() {
        // PaperSets is listed with the job keys because getStatus reacts to that key name when it
        // validates the chosen stock.
        Vector resVector = new Vector();
        resVector.add("FCover");
        resVector.add("FCoverSameAsJob");
        resVector.add("FCoverStockID");
        resVector.add("FCoverDuplexMode");
        resVector.add("PaperSets");
        return resVector;
    }

    /**
     * Retreives report's data for feature
     * @param model JTModel 
     * @param data JobData
     * @return vector of report's data
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try{
            // A missing FCover value throws here and the catch returns the vector as built so far,
            // which is empty at this point.
            boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Front_cover"),3);
            // With a cover, three rows are added in order: the Yes row, the stock row from
            // fillStockReportData and the printing row; without a cover only the No row is added.
            if(value){
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                fillStockReportData( resVector, model, data);
                Object modeValue = data.getCurrentValue("FCoverDuplexMode");
                reportData = new ReportData(m_resourceBundle.getString("Cover_printing"),0);
                Hashtable modeWidgetsValues = model.getWidgetsValues("CoverMethod");
                // If either the mode or the CoverMethod table is null, the printing row is still
                // added but no value is set on it. Any mode that matches neither CoverDuplex nor
                // CoverSimplex is reported as none.
                if(modeValue != null && modeWidgetsValues != null){
                    if(modeValue.equals(modeWidgetsValues.get("CoverDuplex"))){
                        reportData.setValue(m_resourceBundle.getString("Print_on_both_sides")); 
                    } else if(modeValue.equals(modeWidgetsValues.get("CoverSimplex"))){
                        reportData.setValue(m_resourceBundle.getString("Print_on_front_side")); 
                    } else {
                        reportData.setValue(m_resourceBundle.getString("NoneP")); 
                    }
                }
                resVector.addElement(reportData);
            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        } catch(Exception e){
        }
        return resVector;
    }

    /**
     * Retreives report's data for paper stock
     * @param resVector vector of report's data
     * @param model JTModel 
     * @param data JobData
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        ReportData reportData = new ReportData(m_resourceBundle.getString("Stock_name_"),0);
        // A missing FCoverSameAsJob value throws out of this method, unlike the stock lookup
        // below, which has its own catch.
        boolean sameAsJob = ((Boolean)data.getCurrentValue("FCoverSameAsJob")).booleanValue();
        if(sameAsJob){
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        } else {
            try{
                String stockIDStr = (String)data.getCurrentValue("FCoverStockID");
                // A non-numeric ID, such as the empty string updateDefaults stores, throws here;
                // the catch skips the lookup and the row is added without a value.
                int stockID = Integer.parseInt(stockIDStr);
                ValueList valueList = model.getOptionalValues("PaperSets");
                if(valueList != null){
                    // The list is rewound first so the scan begins at its first entry. It stops at
                    // the first UPS whose media ID equals the number; for ID "12", the first entry
                    // with media ID 12 gives the row text through its toString.
                    valueList.rewind();
                    UPS value = (UPS) valueList.nextValue();
                    while(value != null){
                        if(value.getMediaID().intValue() == stockID){
                            reportData.setValue(value.toString());
                            break;
                        }
                        value = (UPS) valueList.nextValue();
                    }
                }
            }catch(Exception e){
            }
        }
        resVector.addElement(reportData);
    }


    /**
     * Returns feature's title
     * @return feature's title
     */
    @Override
    public String getTitle(){
        return m_resourceBundle.getString("Front_cover");
    }

    /**
     * Set GUI components names used for testablity purpuse
     */
    @Override
    protected void  setGuiTestablityNames(){
        // The check box, combo and button each get their own ID from JobProgrammingIDsDefs.
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_FrontCover.getID());
        stockSComboBox.setName(JobProgrammingIDsDefs.stockComboBox_FrontCover.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_FrontCover.getID());
        blankSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        simplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        duplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID()); 
    }

    /**
     * Initializes feature with JTModel 
     * @param model JTModel 
     */
    @Override
    public void init(JTModel model) {
        m_loaded = false;
        // m_loaded stays false while the combo is rebuilt, so item events raised by removing and
        // adding entries are not reported as user changes.
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperStockValues(valueList);
        
        m_widgetsValues = model.getWidgetsValues("CoverMethod");
        m_loaded = true;
    }

    /**
     * Sets paper stock values to GUI component
     * @param valueList paper stock values
     */
    protected void setPaperStockValues(ValueList valueList){
        // The selection is read before the combo is emptied so it can be selected again after the
        // rebuild.
        Object selectedItem = stockSComboBox.getSelectedItem();
        try{
            // A null list leaves the combo as it is, old entries and selection included.
            if (valueList != null){
                ArrayList stocks = new ArrayList();
                stockSComboBox.removeAllItems();
                stockSComboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                // nextValue returning null ends the list; every entry is taken as it is and sorted
                // later by StockComparator.
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()){
                    stocks.add(value);
                }
                if( stocks.size() > 0){
                    // Sorting is case-insensitive on display text, so "coated" comes before
                    // "Gloss" and the combo reads alphabetically after the same-as-job entry.
                    Collections.sort( stocks,new StockComparator());
                    for(int i = 0; i < stocks.size(); i ++){
                        stockSComboBox.addItem(stocks.get(i));
                    }
                }
                if (selectedItem != null){
                    stockSComboBox.setSelectedItem(selectedItem);
                }
            }
        }catch(Exception e){
        }
    }
    /**
     * Updates optional values from JTModel
     * @param optionalValues the new optional values
     */
    @Override
    public void updateOptionalValues(Hashtable optionalValues) {
        m_loaded = false;
        // Only a PaperSets entry in the table rebuilds the combo; other keys are ignored here.
        if ((optionalValues != null) && (optionalValues.containsKey("PaperSets") )) {
            ValueList valueList = (ValueList)optionalValues.get("PaperSets");
            setPaperStockValues(valueList);
        } 
        m_loaded = true;
    }

    /**
     *  Checks feature status acording current status and model's deta 
     * @param data            JobData 
     * @param keyName         key name ( resource id )
     * @param missingValues   vector with missing data
     * @return feature's status
     */
    @Override
    public int getStatus(JobData data, String keyName, Vector missingValues){
        int res = 0;
        try{
            // Returns 0 unless a cover is on and the key is PaperSets; in that case it returns 1
            // when the chosen stock is not in the combo. Exceptions, such as a missing FCover
            // value, also give 0.
            boolean yes = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
            if( yes && "PaperSets".equals(keyName)){
                if(! isPaperStockResourceExist( data, missingValues)){
                    res = 1;        
                }
            }
        }catch(Exception e){
        }
        return res;
    }

    /**
     * Checks if paper stock is in paper stock resource
     * @param data JobData 
     * @param missingValues   vector with missing data
     * @return true if paper stock is in paper stock resource 
     */
    protected boolean isPaperStockResourceExist(JobData data, Vector missingValues){
        // Using the job's stock always counts as present; only a specific stock ID is searched
        // for.
        boolean exist = true;
        try{
            boolean sameAsJob = ((Boolean)data.getCurrentValue("FCoverSameAsJob")).booleanValue();
            if( ! sameAsJob ){
                String stockID = (String)data.getCurrentValue("FCoverStockID");
                // The search runs over the combo's current entries, so the result depends on the
                // last list loaded by init or updateOptionalValues.
                int index = findSelectedPapeStock( stockID);
                if( index < 0){
                    // The missing stock ID is reported to the caller only when a vector is
                    // supplied; the result is false either way.
                    if(missingValues != null)
                        missingValues.addElement(stockID);
                    exist = false;
                }
            }
        } catch(Exception e){
        }
        return exist;
    }

    /**
     * Sets focus in not valid GUI  component
     */
    @Override
    public void setFocusNonValidItem(){
        // m_selectSTR is the entry setSelectedPaperStock adds when a stored stock ID is not found,
        // so its selection marks the combo as the invalid widget.
        if(m_selectSTR.equals(stockSComboBox.getSelectedItem())){
            stockSComboBox.requestFocus();
        }
    }

    /**
     * Updates GUI component from JobData
     * @param data JobData
     * @return JobData value as string
     */
    @Override
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try{
            if(data != null) {
                // Values are read directly; a missing key throws, the catch skips the remaining
                // widgets, and res stays "".
                yesSCheckBox.setSelected(((Boolean)data.getCurrentValue("FCover")).booleanValue());
                boolean sameAsJob = ((Boolean)data.getCurrentValue("FCoverSameAsJob")).booleanValue();
                String stockID = (String)data.getCurrentValue("FCoverStockID"); 
                if(sameAsJob){
                    stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                } else {
                    // A stock ID not found in the combo leaves m_selectSTR selected instead of a
                    // real stock.
                    setSelectedPaperStock(stockID);
                }
                Object modeValue = data.getCurrentValue("FCoverDuplexMode");
                // A null mode or a missing table leaves the mode buttons as they were.
                if(modeValue != null && m_widgetsValues != null ){
                    if(modeValue.equals(m_widgetsValues.get("CoverDuplex"))){
                        duplexSRadioButton.setSelected(true);
                    } else if(modeValue.equals(m_widgetsValues.get("CoverSimplex"))){
                        simplexSRadioButton.setSelected(true);
                    } else {
                        blankSRadioButton.setSelected(true);
                    }
                }
            // Returns the Yes or No text for the cover flag just shown; guiDependencies then
            // enables or disables the other widgets to match it.
            res = getDisplay(yesSCheckBox.isSelected());
            }
        } catch(Exception e){
        }
        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * Updates GUI component from hash
     * @param currentValues Hashtable
     * @return JobData value as string
     */
    @Override
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try{
            // Unlike setView, only keys present in the table are applied, so a partial change set
            // updates just those widgets.
            if(currentValues != null) {
                if(currentValues.containsKey("FCover")) {
                    yesSCheckBox.setSelected(((Boolean)currentValues.get("FCover")).booleanValue());
                }
                if(currentValues.containsKey("FCoverSameAsJob")) {
                    boolean sameAsJob = ((Boolean)currentValues.get("FCoverSameAsJob")).booleanValue();
                    // A false FCoverSameAsJob changes nothing here; the stock comes from
                    // FCoverStockID when that key is present.
                    if(sameAsJob){
                        stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                    }
                } 
                if(currentValues.containsKey("FCoverStockID")) {
                    String stockID = (String)currentValues.get("FCoverStockID");
                    // An empty stock ID, as updateDefaults sends when the cover is turned off,
                    // does not change the selection.
                    if(stockID.length() > 0){ 
                        setSelectedPaperStock(stockID);
                    } 
                }
                if(currentValues.containsKey("FCoverDuplexMode")) {
                    Object modeValue = currentValues.get("FCoverDuplexMode");
                    if(modeValue != null && m_widgetsValues != null ){
                        if(modeValue.equals(m_widgetsValues.get("CoverDuplex"))){
                            duplexSRadioButton.setSelected(true);
                        } else if(modeValue.equals(m_widgetsValues.get("CoverSimplex"))){
                            simplexSRadioButton.setSelected(true);
                        } else {
                            blankSRadioButton.setSelected(true);
                        }
                    } 
                }
            }
            // The result is taken from the check box, so it reflects any earlier value when FCover
            // was not in the table.
            res = getDisplay(yesSCheckBox.isSelected());
        } catch(Exception e){
        }
        guiDependencies();
        m_loaded = true;
        return res;
    }


    /**
     * Retreives string value from JobData
     * @param data JobData 
     * @return feature's value strng
     */
    @Override
    public String getValue(JobData data) {
        String res = "";
        try {
            if(data != null) {
                // Returns the Yes or No text, or "" when data is null or FCover is missing or not
                // a Boolean.
                boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
                res = getDisplay(value);
            }
        } catch(Exception e){
        }
        return res;
    }

    /**
     * Gets display string according boolean value 
     * @param yes boolean value
     */
    protected String getDisplay(boolean yes) {
        String res = null;
        if(yes) {
            res = m_resourceBundle.getString("Yes");
        } else {
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    /**
     * Clears GUI components
     */
    @Override
    public void clearView() {
        // All four radio buttons share one ButtonGroup, so selecting the hidden button clears the
        // three visible mode choices.
        group.setSelected(dummySRadioButton.getModel(),true);
    }

    /**
     * Selectes paper stock in GUI according to stock ID
     * @param stockIDStr stock ID
     * @return selected item text
     */
    protected String setSelectedPaperStock(String stockIDStr) {
        String value = "";
        // The stock ID maps to a combo index. For entries ["Same as job", stock with media ID 7,
        // stock with media ID 3] and "3", the index is 2 and that entry's text is returned.
        int index = findSelectedPapeStock(stockIDStr);
        if(index > -1) {
            stockSComboBox.setSelectedIndex(index);
            value=stockSComboBox.getSelectedItem().toString();
        } else {
            // If the stock is not found, m_selectSTR is removed first so it appears only once,
            // then added at the end and selected; the result is "" in this case.
            stockSComboBox.removeItem(m_selectSTR);
            stockSComboBox.addItem(m_selectSTR);
            stockSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Finds index of UPS in stockSComboBox.
     * @param stockIDStr stock ID
     * @return index of element of UPS with given stock ID or -1 if not found.
     */
    protected int findSelectedPapeStock(String stockIDStr){
        int index=-1;
        try{
            // A non-numeric or null ID throws here, and the catch leaves -1 as the result.
            int stockID = Integer.parseInt(stockIDStr);
            for(int i = 0; i < stockSComboBox.getItemCount(); i++) {
                Object current = stockSComboBox.getItemAt(i);
                // Skips the two string entries by reference so that only UPS entries are cast. A
                // UPS without a media ID never matches.
                if(current == m_sameAsJobSTR || current == m_selectSTR){
                    continue;
                }
                UPS item=(UPS)current;
                Integer currentID = item.getMediaID();
                if( currentID != null && currentID.intValue() == stockID) {
                    index=i;
                    break;
                }
            }
        }catch(Exception e) {
        }
        return index;
    }

    /**
     * Fires featureProperyChanged event according to selected paper stoch.
     * @param e ItemEvent
     */
    void stockSComboBoxItemSelected(ItemEvent e) {
        // Ignored while m_loaded is false, so selections made by init, setView or updateView do
        // not produce change events; only the SELECTED half of a change is used.
        if(m_loaded){
            if(e.getStateChange() == ItemEvent.SELECTED){
                // Once a real entry is chosen, the not-found entry is dropped from the combo.
                stockSComboBox.removeItem(m_selectSTR);
                Hashtable valuesChanged = new Hashtable();
                if(m_sameAsJobSTR.equals(e.getItem())){
                    valuesChanged.put("FCoverSameAsJob",new Boolean(true));
               } else {
                    // A chosen stock sends both keys together. For a stock with media ID 12, the
                    // change is FCoverSameAsJob false and FCoverStockID "12".
                    valuesChanged.put("FCoverSameAsJob",new Boolean(false));
                    UPS item=(UPS)e.getItem();
                    String itemJTValue = item.getMediaID().toString();
                    if(itemJTValue != null) {
                        valuesChanged.put("FCoverStockID",itemJTValue);
                    }
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Fires featureProperyChanged event according status of check box
     * @param e ActionEvent
     */
    void yesSCheckBox_actionPerformed(ActionEvent e) {
        // Widgets are enabled or disabled before the event is fired, so the panel already matches
        // the new flag when listeners run.
        guiDependencies();
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("FCover",new Boolean(yesSCheckBox.isSelected()));
        if( ! yesSCheckBox.isSelected()){
            // Turning the cover off also resets the stock to the job's stock in the same change
            // set; turning it on sends only FCover.
            updateDefaults( valuesChanged);
        }
        fireFeaturePropertyChanged(valuesChanged);
    }

    /**
     * Update default values for different option
     * @param valuesChanged Hashtable
     */
    protected void updateDefaults(Hashtable valuesChanged){
        // The empty stock ID is skipped by updateView and is not a number in
        // findSelectedPapeStock, so it stands for no specific stock.
        valuesChanged.put("FCoverSameAsJob", new Boolean( true));
        valuesChanged.put("FCoverStockID","");
    }

    /**
     * Fires featureProperyChanged event if blank mode is selected
     * @param e ActionEvent
     */
    void blankSRadioButton_actionPerformed(ActionEvent e) {
        // Only the button now selected sends its mode; nothing is sent while m_widgetsValues is
        // null. The simplex and duplex handlers below follow the same rule.
        if( blankSRadioButton.isSelected() && m_widgetsValues != null ){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("FCoverDuplexMode",m_widgetsValues.get("CoverBlank"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Fires featureProperyChanged event if simplex mode is selected
     * @param e ActionEvent
     */
    void simplexSRadioButton_actionPerformed(ActionEvent e) {
        if( simplexSRadioButton.isSelected() && m_widgetsValues != null ){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("FCoverDuplexMode",m_widgetsValues.get("CoverSimplex"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Fires featureProperyChanged event if duplex mode is selected
     * @param e ActionEvent
     */
    void duplexSRadioButton_actionPerformed(ActionEvent e) {
        if( duplexSRadioButton.isSelected() && m_widgetsValues != null){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("FCoverDuplexMode",m_widgetsValues.get("CoverDuplex"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     *Sets enable/disable components according check box
     */
    private void guiDependencies() {
        boolean yes= yesSCheckBox.isSelected();
        stockSComboBox.setEnabled(yes);
        selectButton.setEnabled(yes);
        blankSRadioButton.setEnabled(yes);
        simplexSRadioButton.setEnabled(yes);
        duplexSRadioButton.setEnabled(yes);
        printingSLabel.setEnabled(yes);
        stockSLabel.setEnabled(yes);
    }

    /**
     * Components initialization.
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception{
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
        // Grouping makes the four mode buttons mutually exclusive, which clearView relies on to
        // clear the visible ones.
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
     * Invoked when Select button is pressed to new paper stock.
     * @param e ActionEvent
     */
    void selectButton_actionPerformed(ActionEvent e){
        UPS ups = null;
        // Without m_view no dialog opens. The dialog's result is used only if its media ID matches
        // a combo entry.
        if (m_view != null) {
            new Hashtable();
            com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new com.obnetia.spire.paperstock.PaperStock(m_view,null);
            ups=paperStocksDialog.getUPS();
        }
        if (ups != null){
            int index = findSelectedPapeStock(ups.getMediaID().toString());
            if(index > -1){
                // Selecting the index raises the combo's item event, so stockSComboBoxItemSelected
                // sends the change when m_loaded is true. A stock not in the combo leaves the
                // selection unchanged.
                stockSComboBox.setSelectedIndex(index);
            }
        }
    }

    private class StockComparator implements Comparator {
        public int compare( Object o1,Object o2){
            // Both arguments are cast to UPS, so the list passed to sort must hold only UPS
            // entries; the text from toString is compared ignoring case.
            String text_1=((UPS)o1).toString();
            String text_2=((UPS)o2).toString();
            int res = 0;
            res = text_1.compareToIgnoreCase(text_2);
            return res;
        }
    }
}
