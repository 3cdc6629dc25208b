package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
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

public class AdminPage extends SimpleGuiFeature{
    SCheckBox yesSCheckBox = new SCheckBox();
    SComboBox stockSComboBox = new SComboBox();
    SLabel stockSLabel = new SLabel();
    SButton selectButton = new SButton();
    public String m_sameAsJobSTR = "";
    
    public AdminPage() {
        try {
            jbInit();
            initGui();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private void initGui() {
        setTitleText(m_resourceBundle.getString("Admin_page_options"));
        yesSCheckBox.setText(m_resourceBundle.getString("Print_Admin_page"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
        
        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");
        stockSLabel.setText(m_resourceBundle.getString("Stock_name_"));
        stockSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        stockSComboBox.setBounds(new Rectangle(18, 68, 202, 20));
        
        selectButton.setText("...");
        selectButton.setBounds(230, 68, 20, 20);
    }
    
    /**
     * getFeatureKeyNames get the Key-names for the both the Options of 
     * Admin page
     * @return the vector with Key-Names
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("CoverPage");
        resVector.add("CoverPageSameAsJob");
        resVector.add("CoverPageStockID");
        resVector.add("PaperSets");
        return resVector;
    }
    
    
    /**
     * getReportData adds the admin page options to the report data
     * @param model
     * @param data
     * @return
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            boolean value = ((Boolean) data.getCurrentValue("CoverPage")).booleanValue();
            // Level 3 marks this entry as a section header; the stock line added by
            // fillStockReportData uses level 0.
            ReportData reportData = new ReportData(m_resourceBundle.getString("Admin_page"), 3); //header level
            if(value) {   //admin yes
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                fillStockReportData(resVector, model, data);
            } else {    //admin no
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        } catch(Exception ex) {
        }
        return resVector;
    }
    
    /**
     * fillStockReportData fill the stock name to the report section
     * @param resVector
     * @param model
     * @param data
     */
    static protected void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        ReportData reportData = new ReportData(m_resourceBundle.getString("Stock_name_"), 0);
        boolean sameAsJob = ((Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
        if(sameAsJob) {   //same as job
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        } else {
            try {
                String stockIDStr = (String) data.getCurrentValue("CoverPageStockID");
                // A non-numeric id throws here and the catch leaves the report value unset, the
                // same as an id with no matching stock.
                int stockID = Integer.parseInt(stockIDStr);
                ValueList valueList = model.getOptionalValues("PaperSets");
                if(valueList != null) {
                    valueList.rewind();
                    UPS value = (UPS) valueList.nextValue();
                    while(value != null) {
                        // Stocks are matched by media id, the same key stored in CoverPageStockID
                        // when the user selects a stock.
                        if(value.getMediaID().intValue() == stockID) {  //suppose this the IGen stock id
                            reportData.setValue(value.toString());
                            break;
                        }
                        value = (UPS) valueList.nextValue();
                    }
                }
            } catch(Exception ex) {
            }
        }
        resVector.addElement(reportData);
    }
    
    /**
     * getTitle return the Admin Page.
     * @return
     */
    public String getTitle() {
        return m_resourceBundle.getString("Admin_page");
    }

    /**
     * setGuiTestablityNames set the ID names to the GUI for test purposes
     */
    protected void setGuiTestablityNames() {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_AdminPage.getID());
        stockSComboBox.setName(JobProgrammingIDsDefs.stockComboBox_AdminPage.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_AdminPage.getID());
    }
    
    /**
     * init the feature.
     * @param model
     */
    public void init(JTModel model) {
        // Suppressing change events while the combo is rebuilt; without this the reload would
        // report stock changes that the user never made.
        m_loaded = false;
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperStockValues(valueList);
        m_loaded = true;
    }

    
    /**
     * setPaperStockValues set the available paper stock.
     * @param valueList
     */
    protected void setPaperStockValues(ValueList valueList) {
        // The previous selection is captured before removeAllItems so it can be restored after the
        // reload; if it is no longer in the new list the combo keeps whatever the reload selected.
        Object selectedItem = stockSComboBox.getSelectedItem();
        try {
            if(valueList != null) {
                ArrayList stocks = new ArrayList();
                stockSComboBox.removeAllItems();
                // The "same as job" entry is always index 0, ahead of the sorted stocks, so stock
                // indexes found later start at 1.
                stockSComboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                // Collect stock objects
                for(Object value = valueList.nextValue(); value != null; value = valueList.nextValue())
                    stocks.add(value);
                if(stocks.size() > 0) {
                    // Sorted by display text, case-insensitive, so "abc" and "ABC" compare equal
                    // and keep their relative list order.
                    Collections.sort(stocks, new StockComparator());
                    // add each sorted stock to the combo box
                    for(int i = 0; i < stocks.size(); i++) {
                        stockSComboBox.addItem(stocks.get(i));
                    }
                }
                if(selectedItem != null)
                    stockSComboBox.setSelectedItem(selectedItem);
            }
        } catch(Exception ex) { }
        
    }
    
    /**
     * updateOptionalValues updates the optional values when the paper stock is changed
     * @param optionalValues
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        // As in init, events stay off while the list is replaced from the new optional values.
        m_loaded = false;
        if(optionalValues != null && optionalValues.containsKey("PaperSets")) {
            ValueList valueList = (ValueList) optionalValues.get("PaperSets");
            setPaperStockValues(valueList);
        }
        m_loaded = true;
        
    }
    
    
    /**
     * getStatus overides the parent to check the paper stock resource existance
     * @param data
     * @param keyName
     * @param missingValues
     * @return
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        // Returns 1 only when the admin page is on, the key asked about is PaperSets and the
        // chosen stock is not in the combo; any other case, including a failed cast or missing
        // value, gives 0.
        int res = 0;
        try {
            boolean yes = ((Boolean) data.getCurrentValue("CoverPage")).booleanValue();
            if(yes && "PaperSets".equals(keyName) && !isPaperStockResourceExist(data, missingValues)) {
                res = 1;
            }
        } catch(Exception ex) { }
        return res;
    }
    
    /**
     * isPaperStockResourceExist check if the paper stock string
     * is inside the available stock list
     * @param data
     * @param missingValues
     * @return
     */
    protected boolean isPaperStockResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;
        try {
            boolean sameAsJob = ((Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
            if(!sameAsJob) {    //not same stock as job
                // A stock id that does not parse as an integer also counts as missing, because
                // findSelectedPapeStock then returns -1.
                String stockID = (String)data.getCurrentValue("CoverPageStockID");
                int index = findSelectedPapeStock(stockID);
                if(index < 0) {
                    if(missingValues != null)
                        missingValues.addElement(stockID);
                    exist = false;
                }
            }
        } catch(Exception ex) {  }
        return exist;
    }
    
    
    /**
     * setFocusNonValidItem set focus on the stock combo
     */
    public void setFocusNonValidItem() {
        // Focus moves only when the placeholder is showing, which means the stored stock could not
        // be found.
        if(m_selectSTR.equals(stockSComboBox.getSelectedItem()))
            stockSComboBox.requestFocus();
        
    }
    
    /**
     * setView set the view when entering the feature
     * @param data
     * @return
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if(data != null) {
                yesSCheckBox.setSelected(((Boolean) data.getCurrentValue("CoverPage")).booleanValue());
                boolean sameAsJob = ((Boolean)data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
                String stockID = (String)data.getCurrentValue("CoverPageStockID");
                if(sameAsJob) 
                    stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                else 
                    setSelectedPaperStock(stockID);
                // The returned text describes the admin checkbox state only, not the stock.
                res = getDisplay(yesSCheckBox.isSelected());
            }
        } catch(Exception ex) { }
        guiDependencies();
        m_loaded = true;
        return res;
    }
    
    /**
     * updateView updates the view in certain cases when feauture is not visible
     * @param currentValues
     * @return
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if(currentValues != null) {
                if(currentValues.containsKey("CoverPage")) {  //yes no check box
                    yesSCheckBox.setSelected(((Boolean) currentValues.get("CoverPage")).booleanValue());
                }
                if(currentValues.containsKey("CoverPageSameAsJob")) { //same as job property
                    boolean sameAsJob = ((Boolean)currentValues.get("CoverPageSameAsJob")).booleanValue();
                    if(sameAsJob) 
                        stockSComboBox.setSelectedItem(m_sameAsJobSTR);
                }
                if(currentValues.containsKey("CoverPageStockID")) {   //cover page id property
                    String stockID = (String)currentValues.get("CoverPageStockID");
                    // An empty id comes with "same as job" (see updateDefaults), so the selection
                    // was already made by the previous key; only a non-empty id picks a stock.
                    if(stockID.length() > 0) // if empty, stock name already will be set by previous property
                        setSelectedPaperStock(stockID);
                }
            }
            // Computed even when currentValues is null so the caller still gets the current Yes/No
            // text.
            res = getDisplay(yesSCheckBox.isSelected());
        } catch(Exception ex) { }
        guiDependencies();
        m_loaded = true;
        return res;
        
    }
    
    
    /**
     * getValue method that gets value for the JobOptionslist
     * @param data
     * @return
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if(data != null) {
                boolean value = (( Boolean) data.getCurrentValue("CoverPage")).booleanValue();
                res = getDisplay(value);
            }
        } catch(Exception ex) { }
        return res;
    }
    
    /**
     * getDisplay gets the string for the check box
     * @param admin
     * @return
     */
    protected String getDisplay(boolean admin) {
        String res = null;
        if(admin) 
            res = m_resourceBundle.getString("Yes");
        else 
            res = m_resourceBundle.getString("No");
        return res;
    }
    
    
    /**
     * setSelectedPaperStock select the paper stock by the jobTicket
     * string and returns the aplicapble value
     * @param stockID
     * @return
     */
    protected String setSelectedPaperStock(String stockID) {
        String value = "";
        int index = findSelectedPapeStock(stockID);
        if(index > -1) {
            stockSComboBox.setSelectedIndex(index);
            value = stockSComboBox.getSelectedItem().toString();
        } else {
            // Remove before add so the placeholder appears at most once, always at the end of the
            // list, when the stored stock id matches no loaded stock.
            stockSComboBox.removeItem(m_selectSTR);
            stockSComboBox.addItem(m_selectSTR);
            stockSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
        
    }
    
    /**
     * findSelectedPapeStock find the index of the paper stock
     * in the combo box by it's JobTicketValue value
     * @param stockIDStr
     * @return
     */
    protected int findSelectedPapeStock(String stockIDStr) {
        int index = -1;
        try {
            int stockID = Integer.parseInt(stockIDStr);
            for(int i = 0; i < stockSComboBox.getItemCount(); i++) {
                Object current = stockSComboBox.getItemAt(i);
                // Identity comparison is used on purpose: the two placeholder strings are the
                // exact instances added to the combo, so a paper stock whose text happens to equal
                // them is still treated as a UPS entry.
                if (current == m_sameAsJobSTR || current == m_selectSTR)
                    continue;

                // current item is in any case UPS !
                UPS item = (UPS)current;
                Integer currentID = item.getMediaID();
                if (currentID == null)
                    continue;
                if(currentID.intValue() == stockID) {
                    index = i;
                    break;
                }
            }
        } catch(Exception ex) {
        }
        return index;
    }
    
    /**
     * clearView not needed in this feature
     */
    public void clearView() { }
    
    void stockSComboBoxItemSelected(ItemEvent e) {
        // m_loaded is false while the page fills or selects the combo itself, so only user
        // selections reach fireFeaturePropertyChanged; programmatic selections during setView,
        // updateView or reloads are ignored.
        if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            // Removing the "select" placeholder once a real choice is made keeps it from being
            // picked again; the removal can itself fire item events, which pass through this same
            // guard.
            stockSComboBox.removeItem(m_selectSTR);
            Hashtable valuesChanged = new Hashtable();
            if(m_sameAsJobSTR.equals(e.getItem())) {
                valuesChanged.put("CoverPageSameAsJob", new Boolean(true));
            } else {
                valuesChanged.put("CoverPageSameAsJob", new Boolean(false));
                UPS item = (UPS)e.getItem();
                // toString on an Integer never returns null, so this check never fails; a null
                // media id would throw before it.
                String itemJTValue = item.getMediaID().toString();
                if(itemJTValue != null)
                    valuesChanged.put("CoverPageStockID", itemJTValue);
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }
    
    
    void yesSCheckBox_actionPerformed(ActionEvent e) {
        // Controls are enabled or disabled before the change is fired, so listeners see the page
        // in its new state.
        guiDependencies();
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("CoverPage", new Boolean(yesSCheckBox.isSelected())); //admin check box
        // Turning the admin page off resets the stock to "same as job" with an empty id; turning
        // it on keeps the stock values already stored.
        if(!yesSCheckBox.isSelected()) { //admin page check box - no
            updateDefaults(valuesChanged);
        } //if admin page check box is "yes" remain previous values
        fireFeaturePropertyChanged(valuesChanged);
    }
    
    protected void updateDefaults(Hashtable valuesChanged) {
        valuesChanged.put("CoverPageSameAsJob", new Boolean(true));
        valuesChanged.put("CoverPageStockID", "");
    }
    
    /**
     * Stock label, combo and browse button follow the checkbox so that no stock can be picked
     * while the admin page is off.
     */
    private void guiDependencies() {
        //stock controls are enabled only when the admin page is printed
        boolean admin = yesSCheckBox.isSelected();
        stockSComboBox.setEnabled(admin);
        selectButton.setEnabled(admin);
        stockSLabel.setEnabled(admin);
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
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectButton_actionPerformed(e);
            }
        });
        add(yesSCheckBox, null);
        add(stockSComboBox, null);
        add(stockSLabel, null);
        add(selectButton, null);
    }
    
    /**
     * selectButton_actionPerformed method to select the stock
     * by pressing the select stock button.
     * @param e
     */
    void selectButton_actionPerformed(ActionEvent e) {
        UPS ups = null;
        if(m_view != null) {
            Hashtable feautureValue = new Hashtable();
            // The dialog is created only when m_view is set; getUPS returns null when no stock is
            // chosen, and the selection then stays as it was.
            PaperStock paperStocksDialog = new PaperStock(m_view, null);
            ups = paperStocksDialog.getUPS();
        }
        if(ups != null) {
            // The id returned by the dialog is looked up in the current combo; a stock that is not
            // listed leaves the selection unchanged.
            int index = findSelectedPapeStock(ups.getMediaID().toString());
            if(index > -1)
                stockSComboBox.setSelectedIndex(index);
        }
        
    }
    
    
    
    /**
     * Compares two paperStock objects
     */
    private class StockComparator implements Comparator {
        public StockComparator() {
        }
        public int compare(Object o1, Object o2) {
            String text_1 = ((UPS)o1).toString();
            String text_2 = ((UPS)o2).toString();
            int res = 0;
            res = text_1.compareToIgnoreCase(text_2);
            return res;
        }
    }
    
}
