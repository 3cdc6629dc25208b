/*
 * A Swing panel that shows one table row per media position and lets the user choose a paper set
 * and an exception type (plain exception or insert) for each. init reads the tray widgets and the
 * paper set list from the model and builds the table the first time. setView and updateView load
 * the job's "PaperSetAray" value into m_objArray, and setSelectedSpdValues paints it into the
 * rows. A user edit reaches TableChanged, which updates m_objArray and fires a "PaperSetAray"
 * property change. While m_loaded is false, fills done by the code itself are not written back;
 * getStatus and the static getReportData read the same key for validation and reporting.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JT_OBJECT_ARRAY;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Rows and m_availableTrayCollection share indexes: row i shows and edits the media position held
 * at element i of that collection.
 */
public class Spd extends SpireGuiFeature {
    private JTable spdTable;
    /**
     * Column 0 holds a UPS or one of the marker strings m_undefinedSTR and m_selectSTR. Column 1
     * holds the WidgetInfo of the tray, and column 2 holds TRUE_INSERT_OFF or TRUE_INSERT_ON.
     */
    private SpdTableModel spdModel = new SpdTableModel();
    /**
     * This combo is both the editor for column 0 and the lookup list for findSelectedPaperSet.
     * Index 0 is always m_undefinedSTR, then come the ValueList entries, and at most one
     * m_selectSTR may be added after them.
     */
    private BCellComboBox paperSetsComboBox = new BCellComboBox();
    private JPanel tablePanel = new JPanel();
    private JPanel bottomPanel = new JPanel();
    private SButton selectButton = new SButton();

    private static final String IMAGE_EDIT = "images/actions/edit.gif";
    private static final String IMAGE_EDIT_PRESSED = "images/actions/edit_pressed.gif";
    /**
     * Working set of paper sets, each tied to a tray through getTray. It is reset to null by init,
     * and filled by setView, updateView and initGuiTEST.
     */
    private JT_OBJECT_ARRAY m_objArray = null;
    private ValueList m_paperSetValueList = null;
    /**
     * Stays empty until initGui reads the resource; its text marks a row with no paper set chosen.
     */
    private String m_undefinedSTR = "";
    private Hashtable m_trayWidgets = null;
    /**
     * WidgetInfo list for "MediaPositionValues"; its order fixes the row order. A null value tells
     * init that the table has not been built yet.
     */
    private Vector m_availableTrayCollection = null;
    private ArrayList m_trayIndex = null;
    
    /**
     * These two strings are the actual cell values of column 2. TableChanged and
     * setSelectedSpdValues turn them into the true-insert flag by equals, so the editor must offer
     * exactly these objects' text.
     */
    private static final String TRUE_INSERT_OFF = m_resourceBundle.getString("Exception");
    private static final String TRUE_INSERT_ON = m_resourceBundle.getString("Insert");

    /**
     * Height in pixels of the strip under the table that holds the select button.
     */
    private static final int SPD_BOTTOM_PANEL_HEIGHT = 24;


    /**
     * Only the layout and the button are made here; the table itself is built later, by init, once
     * the tray list is known.
     */
    public Spd() {
        try {
            jbInit();
            loadIcons();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gives the table, the paper set combo and the button the fixed IDs from
     * JobProgrammingIDsDefs, so they can be found by name.
     */
    protected void setGuiTestablityNames() {
        spdTable.setName(JobProgrammingIDsDefs.spdTable.getID());
        paperSetsComboBox.setName(JobProgrammingIDsDefs.paperSetsComboBox.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButtonSpd.getID());
    }
    
    /**
     * Builds the table once. It needs m_availableTrayCollection set first, because that list
     * supplies the rows, and it uses m_paperSetValueList as it stands for the combo items.
     */
    private void initGui(){
        m_undefinedSTR = m_resourceBundle.getString("Undefined");
        spdTable = new JTable(spdModel);
        // Other methods address columns by index 0, 1 and 2, so this order must not change.
        spdModel.addColumn(m_resourceBundle.getString("Stock_name"));
        spdModel.addColumn(m_resourceBundle.getString("MediaPosition"));
        spdModel.addColumn(m_resourceBundle.getString("Exception_Type"));

        TableColumn column = spdTable.getColumnModel().getColumn(0);
        column.setCellRenderer(new ComboBoxCellRenderer());
        // The shared combo is filled before it is wrapped in the editor, so the editor starts out
        // with the current paper set list.
        setPaperSetValues(m_paperSetValueList,paperSetsComboBox);
        column.setCellEditor(new ComboBoxCellEditor(paperSetsComboBox));
        
        column = spdTable.getColumnModel().getColumn(1);
        column.setCellRenderer(new WidgetInfoCellRenderer());
        
        column = spdTable.getColumnModel().getColumn(2);
        column.setCellRenderer(new ComboBoxCellRenderer());
        BCellComboBox trueInsertComboBox = new BCellComboBox();
        setTrueInsertValues(trueInsertComboBox);
        // Column 2 is given a stock DefaultCellEditor over its own combo, which holds only the two
        // exception strings.
        column.setCellEditor(new javax.swing.DefaultCellEditor(trueInsertComboBox));

        // Fill spd table
        if(m_availableTrayCollection != null){
            // DefaultTableModel.addRow turns the array into a new row vector, so this one array
            // can be reused for every row; columns 0 and 2 start as null.
            Object[] data = new Object[3];
            for(int i=0; i<m_availableTrayCollection.size(); i++ ){
                try {                        
                    WidgetInfo trayWidgetInfo = (WidgetInfo)m_availableTrayCollection.elementAt(i);
                    data[1] = trayWidgetInfo;
                    spdModel.addRow(data);
                } catch (Exception e){
                    System.out.println(e);
                }
            }
        } 
        ListSelectionModel rowSM = spdTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    checkRowSelection(e);
                }
            });

        // Every cell change, including those made by the code itself, goes to TableChanged, which
        // acts only while m_loaded is true.
        spdModel.addTableModelListener(new TableModelListener(){
            public void tableChanged(TableModelEvent e){
                TableChanged(e);
            }});
        
        // Of the column-model events, only selection changes are handled, so the select button can
        // follow the selected column.
        spdTable.getColumnModel().addColumnModelListener(new TableColumnModelListener(){
            public void columnAdded(TableColumnModelEvent e){}
            public void columnRemoved(TableColumnModelEvent e){}
            public void columnMoved(TableColumnModelEvent e){}
            public void columnSelectionChanged(ListSelectionEvent e){
                checkColumnSelection(e);
            }
            public void columnMarginChanged(ChangeEvent e){}
        });
        
        tablePanel.setLayout(new BorderLayout());
        tablePanel.add(spdTable.getTableHeader(),BorderLayout.NORTH);
        tablePanel.add(spdTable,BorderLayout.CENTER);
        // The button stays disabled until a cell in column 0 is selected, see
        // checkColumnSelection.
        selectButton.setEnabled(false);
        BUI.setBStyle(spdTable);
    }
    /**
     * Builds the table if needed, resets the rows, writes the plain exception type into rows 0 to
     * 4, and then loads five fixed UPS entries on Tray1 to Tray4 and HCF. It shows them through
     * setSelectedSpdValues, so those whose media name is in the combo show as chosen.
     */
    private void initGuiTEST(){
        if(m_availableTrayCollection == null){
            WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
            m_availableTrayCollection = widgetsUtils.getWidgetsInfo("MediaPositionValues");
            
            initGui();
        }
        setUndefinedPaperSets();
        for(int j=0; j<5; j++){
            spdModel.setValueAt(TRUE_INSERT_OFF,j,2);
        }
        try{
            m_objArray = new JT_OBJECT_ARRAY();
            m_objArray.initData("PaperSetAray");
            UPS paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setTray("Tray1");
            paperSet.setMediaName("Stock1");
            paperSet.setTrueInsert(new Boolean(true));
            m_objArray.add(paperSet);
            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setTray("Tray2");
            paperSet.setMediaName("Stock2");
            paperSet.setTrueInsert(new Boolean(false));
            m_objArray.add(paperSet);
            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setTray("Tray3");
            paperSet.setMediaName("Stock3");
            paperSet.setTrueInsert(new Boolean(true));
            m_objArray.add(paperSet);
            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setTray("Tray4");
            paperSet.setMediaName("Stock2");
            paperSet.setTrueInsert(new Boolean(false));
            m_objArray.add(paperSet);
            paperSet = new UPS();
            paperSet.initData("UPS");
            paperSet.setTray("HCF");
            paperSet.setMediaName("Stock3");
            paperSet.setTrueInsert(new Boolean(true));
            m_objArray.add(paperSet);
            
        }catch(Exception e){};
        setSelectedSpdValues();
    }

    /**
     * Finds the row of a paper set by comparing its tray with each WidgetInfo value in order, and
     * returns the first match. Example: tray "Tray2" against values [Tray1, Tray2, Tray3] gives 1.
     * It returns -1 for a null paper set, a null tray, no tray list, or no match.
     */
    private int getTrayRowIndex(UPS paper)
    {
        int res = -1;
        if(paper == null) return res;
        String selectedTray = paper.getTray();
        if(selectedTray == null || m_availableTrayCollection == null) return res;
        for(int i=0; i<m_availableTrayCollection.size(); i++ ){
            WidgetInfo trayWidgetInfo = (WidgetInfo)m_availableTrayCollection.elementAt(i);
            if(trayWidgetInfo != null )
            {
                if(selectedTray.equals((String)trayWidgetInfo.getValue())) 
                {
                    res = i;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Reverse of getTrayRowIndex: it returns the tray value stored for a row, or null when the row
     * is outside the list or its entry is null.
     */
    private String getTrayByRowIndex(int row)
    {
        String tray = null;
        if(m_availableTrayCollection == null ||
           row < 0 || row >= m_availableTrayCollection.size()) return tray;
            
        WidgetInfo trayWidgetInfo = (WidgetInfo)m_availableTrayCollection.elementAt(row);
        if(trayWidgetInfo != null )
        {
            tray = (String)trayWidgetInfo.getValue();
        }
        return tray;
    }

    private void checkRowSelection(ListSelectionEvent e) {
        // Events sent while the selection is still being dragged are ignored; only the settled
        // selection counts.
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
            lsm.getMinSelectionIndex();
        }
    }

    /**
     * Enables the select button when the selected column is 0 and disables it for any other
     * column. An empty selection leaves the button as it was.
     */
    private void checkColumnSelection(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
            lsm.getMinSelectionIndex();
            if( spdTable.getSelectedColumn() == 0){
                selectButton.setEnabled(true);
            }else{
                selectButton.setEnabled(false);
            }
        }
    }

    /**
     * Writes m_undefinedSTR into column 0 of every row. Callers clear m_loaded first, so these
     * writes are not sent back as removals.
     */
    private void setUndefinedPaperSets(){
        if(m_availableTrayCollection != null){
            for(int i=0; i<m_availableTrayCollection.size(); i++ ){
                spdModel.setValueAt(m_undefinedSTR,i,0);
            }
        }
    }
    /**
     * A missing image leaves the button without that icon rather than failing.
     */
    protected void loadIcons()
    {
        ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_EDIT);
        if (icon != null) {
            selectButton.setIcon(icon);
        }
        icon = BAAUtils.loadImageIcon(IMAGE_EDIT_PRESSED);
        if (icon != null) {
            selectButton.setPressedIcon(icon);
        }
        
    }
    /**
     * The job data keys this feature reads and writes.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("PageExceptionsThroughSPD");
        resVector.add("PaperSetAray");
        resVector.add("PaperSets");
        return resVector;
    }

    /**
     * Builds report lines for the job: a title entry and then one line per tray of
     * "TrayPositionValues". It only does so when "PageExceptionsThroughSPD" is true. Any
     * exception, such as a missing flag value, is swallowed and leaves whatever was added so far.
     */
    static public Vector getReportData(JTModel model,JobData data)
    {
        Vector resVector = new Vector();
        try{
            boolean isSpd = ((Boolean)data.getCurrentValue("PageExceptionsThroughSPD")).booleanValue();
            if(isSpd){
                ReportData reportData = new ReportData(m_resourceBundle.getString("SPD_Report_title"), 3);
                resVector.addElement(reportData);
                JT_OBJECT_ARRAY paperSetArray = (JT_OBJECT_ARRAY)data.getCurrentValue("PaperSetAray");
                WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                Vector availableTrayCollection = widgetsUtils.getWidgetsInfo("TrayPositionValues");
                for(int i=0; i<availableTrayCollection.size(); i++ ){
                    WidgetInfo trayWidgetInfo = (WidgetInfo)availableTrayCollection.elementAt(i);
                    fillTrayPositionReportData(resVector,paperSetArray,trayWidgetInfo);
                }
            }
        }catch (Exception gte){}
        return resVector;
    }
    /**
     * Adds one report line for a tray, using the first UPS whose tray equals the WidgetInfo value.
     * Example: tray "Tray1" holding media "Stock1" with true insert gives labels followed by
     * Stock1, the tray's text and the Insert string. With no match, the Undefined and Exception
     * strings stay. If an exception is thrown, no line is added.
     */
    protected static void fillTrayPositionReportData(Vector resVector, 
                                                     JT_OBJECT_ARRAY paperSetArray,
                                                     WidgetInfo trayWidgetInfo){
        try{
            String setName = m_resourceBundle.getString("Undefined");
            String exceptionType = m_resourceBundle.getString("Exception");
            String tray = (String)trayWidgetInfo.getValue();
            if(tray != null && paperSetArray != null){
                // Moves the array's cursor back to the start, so nextUPS walks from the first
                // entry.
                paperSetArray.rewindGroups();
                UPS ups = paperSetArray.nextUPS();
                while (ups != null){
                    if(tray.equals(ups.getTray())){
                        if(ups.getMediaName() != null){
                            setName = ups.getMediaName();
                        }
                        if(ups.getTrueInsert() != null && ups.getTrueInsert().booleanValue()){
                            exceptionType = m_resourceBundle.getString("Insert");
                        }
                        break;
                    }
                    ups = paperSetArray.nextUPS();
                }
            }

            String value = m_resourceBundle.getString("Stock_name_") + " " + setName + " " +
                            m_resourceBundle.getString("MediaPosition_") + " " +
                            trayWidgetInfo.toString() + " " +
                            m_resourceBundle.getString("Exception_Type_") + " " + exceptionType;
            ReportData reportData = new ReportData("", value, 0);
            resVector.addElement(reportData);
        } catch (Exception gte){}
    }

    /**
     * Clears m_objArray so stale paper sets are not kept between jobs. In this mode it reloads the
     * tray widgets and the paper set list, builds the table only on the first call, and refreshes
     * the paper set combo on every call.
     */
    public void init(JTModel model){
        m_objArray = null;
        if(m_spdMode){
            m_trayWidgets = model.getWidgetsValues("TrayPositionValues");
            m_paperSetValueList = model.getOptionalValues("PaperSets");
            if(m_availableTrayCollection == null){
                WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                m_availableTrayCollection = widgetsUtils.getWidgetsInfo("MediaPositionValues");
            
                initGui();
            }
            updatePaperSetColumn();
        }
    }
    private void updatePaperSetColumn()
    {
        setPaperSetValues(m_paperSetValueList,paperSetsComboBox);
    }

    /**
     * m_loaded is false while the rows are repainted, so the table events are not echoed back as
     * property changes. When the flag is true, the job's array, or a new empty one, becomes
     * m_objArray. When it is false, the rows are only reset to undefined. Errors are swallowed,
     * m_loaded is always set back to true, and an empty string is returned.
     */
    public String setView(com.obnetia.spire.jobprogrammingapp.JobData data) {
        String res = "";
        if(m_spdMode){
            m_loaded = false;
            try{
                if(data != null){
                    if(((Boolean)data.getCurrentValue("PageExceptionsThroughSPD")).booleanValue()){
                        Object paperSetArray = data.getCurrentValue("PaperSetAray");
                        if(paperSetArray != null){
                            m_objArray = new JT_OBJECT_ARRAY((JT_OBJECT_ARRAY)paperSetArray);
                        }else {
                            m_objArray = new JT_OBJECT_ARRAY();
                            m_objArray.initData("PaperSetAray");
                        }
                        setSelectedSpdValues();
                    }else{
                       setUndefinedPaperSets();
                    }
                }
            }catch(Exception e){};
            m_loaded = true;
        }
        return res;
    }

    /**
     * Acts only when the hash holds "PaperSetAray". A non-null value is reloaded only if
     * m_objArray is null or the value is not equal to it by equals, which avoids repainting after
     * this panel's own change events. A null value becomes an empty array.
     */
    public String updateView(java.util.Hashtable currentValues) {
        String res = "";
        if(m_spdMode){
            m_loaded = false;
            try{
                if(currentValues != null && currentValues.containsKey("PaperSetAray")){
                    Object paperSetArray = currentValues.get("PaperSetAray");
                    if(paperSetArray != null){
                        if((m_objArray == null) || !paperSetArray.equals(m_objArray)){
                            m_objArray = new JT_OBJECT_ARRAY((JT_OBJECT_ARRAY)paperSetArray);
                            setSelectedSpdValues();
                        }
                    }else{
                        m_objArray = new JT_OBJECT_ARRAY();
                        m_objArray.initData("PaperSetAray");
                        setSelectedSpdValues();
                    }
                }
            }catch(Exception e){};
            m_loaded = true;
        }
        return res;
    }
    /**
     * Selects, scrolls to and focuses the first row whose column 0 holds the m_selectSTR marker,
     * meaning a paper set that is no longer offered. If no row holds it, nothing changes.
     */
    public void setFocusNonValidItem() {
        if(m_spdMode){
            for(int i=0; i<spdTable.getRowCount(); i++){
                if(m_selectSTR.equals(spdTable.getValueAt(i,0))){
                    spdTable.setRowSelectionInterval(i,i);
                    spdTable.setColumnSelectionInterval(0,0);
                    spdTable.scrollRectToVisible(spdTable.getCellRect(i,0,true));
                    spdTable.requestFocus();
                    return;
                }
            }
        }
    }

    /**
     * Returns 1 for key "PaperSets" when the flag is on and any stored paper set is missing from
     * the combo list; otherwise it returns 0. The panel's own m_objArray is checked if present,
     * else the job's "PaperSetAray". Missing media names are added to missingValues.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        if(m_spdMode){
            try{
                boolean isSpd = ((Boolean)data.getCurrentValue("PageExceptionsThroughSPD")).booleanValue();
                if(isSpd){
                    if("PaperSets".equals(keyName)){
                        try{
                            JT_OBJECT_ARRAY objArray = m_objArray;
                            if(m_objArray == null){
                                Object paperSetArray = data.getCurrentValue("PaperSetAray");
                                if(paperSetArray != null){
                                    objArray = new JT_OBJECT_ARRAY((JT_OBJECT_ARRAY)paperSetArray);
                                }
                            }
                            if(!isPaperSetResourceExist(objArray,missingValues)){
                                res = 1;
                            }
                        }catch(Exception e){};
                    }
                }
 
            }catch(Exception gte){}
        }
        return res;
    }
    
    /**
     * Walks every entry instead of stopping at the first miss, so missingValues collects all
     * missing media names. A null array counts as all present.
     */
    protected boolean isPaperSetResourceExist(JT_OBJECT_ARRAY objArray, Vector missingValues){
        boolean exist = true;
        try{
            if(objArray != null){
                objArray.rewindGroups();
                UPS paperSet = objArray.nextUPS();
                while (paperSet != null){
                    int index = findSelectedPaperSet(paperSet);
                    if(index < 0){
                        if(missingValues != null){
                            missingValues.addElement(paperSet.getMediaName());
                        }
                        exist = false;
                    }
                    paperSet = objArray.nextUPS();
                }
            }
        }catch (Exception gte){}
        return exist;
    }
    
    /**
     * Returns the combo index of the item whose media name equals the given one, or -1 if there is
     * none. The marker strings are skipped, and any other item is cast to UPS. Because index 0 is
     * m_undefinedSTR, a match is at least 1; for example, with items [Undefined, Stock1, Stock2],
     * "Stock2" gives 2.
     */
    private int findSelectedPaperSet(UPS paperSet){
        int index = -1;
        for(int i=0; i<paperSetsComboBox.getItemCount(); i++){
            if(paperSetsComboBox.getItemAt(i).toString().equals(m_selectSTR) ||
               paperSetsComboBox.getItemAt(i).toString().equals(m_undefinedSTR)) continue;
            UPS currentPaperSet = (UPS)paperSetsComboBox.getItemAt(i);
            if(currentPaperSet.getMediaName().equals(paperSet.getMediaName())){
                index = i;
                break;
            }
        }
        return index;
    }
    
    /**
     * Returns the first entry of m_objArray whose tray equals the given tray, or null. It rewinds
     * the array's shared cursor, so it must not be called while m_objArray is being walked.
     */
    private UPS getPaperSetByTray(String tray){
        UPS selectedPaperSet = null;
        if(m_objArray != null){
            boolean found = false;
            m_objArray.rewindGroups();
            try{
                UPS paperSet = m_objArray.nextUPS();
                while(paperSet != null && !found){
                    if(paperSet.getTray().equals(tray)){
                        selectedPaperSet = paperSet;
                        found = true;
                    }
                    paperSet = m_objArray.nextUPS();
                }
            }catch (ComplexObjException ex){}
        }
        return  selectedPaperSet;
    }
    /**
     * Resets every row to undefined with the plain exception type, then places each stored paper
     * set on the row of its tray. A set found in the combo is shown as itself; otherwise the row
     * gets the m_selectSTR marker. Column 2 follows the stored flag. m_loaded stays false
     * throughout so TableChanged ignores these writes; entries whose tray matches no row are
     * skipped.
     */
    private void setSelectedSpdValues(){
        m_loaded = false;
        setUndefinedPaperSets();
        int numRows = -1;
        if(m_availableTrayCollection != null){
            numRows = m_availableTrayCollection.size();
            for(int j=0; j<numRows; j++){
                spdModel.setValueAt(TRUE_INSERT_OFF,j,2);
            }
        }
        if(m_objArray != null){
            m_objArray.rewindGroups();
            try{
                UPS paperSet = m_objArray.nextUPS();
                while(paperSet != null){
                    int i = getTrayRowIndex(paperSet);
                    if((i >= 0) && i < numRows){
                        int index = findSelectedPaperSet(paperSet);
                        if(index > -1){
                            spdModel.setValueAt(paperSet,i,0);
                        }else {
                            // Paper set not available any more: mark the row for reselection
                            paperSetsComboBox.removeItem(m_selectSTR);
                            paperSetsComboBox.addItem(m_selectSTR);
                            spdModel.setValueAt(m_selectSTR,i,0);
                        }
                        // A paper set without a true insert value is shown with the plain
                        // exception type.
                        if(paperSet.getTrueInsert() != null && paperSet.getTrueInsert().booleanValue()){
                            spdModel.setValueAt(TRUE_INSERT_ON,i,2);
                        }else{
                            spdModel.setValueAt(TRUE_INSERT_OFF,i,2);
                        }
                    }
                    paperSet = m_objArray.nextUPS();
                }
            }catch(ComplexObjException ex) {};
        }
        m_loaded = true;
    }

    /**
     * Rebuilds a combo as m_undefinedSTR followed by every ValueList value, then reselects the
     * earlier item. Per JComboBox, that only works if the item is still listed. A null list leaves
     * only m_undefinedSTR.
     */
    private void setPaperSetValues(ValueList valueList, JComboBox comboBox){
        Object selectedItem = comboBox.getSelectedItem();
        comboBox.removeAllItems();
        comboBox.addItem(m_undefinedSTR);
        try{
            if(valueList != null){
                valueList.rewind();
                Object value = valueList.nextValue();
                while(value != null){
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if(selectedItem != null){
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        }catch(Exception e) {};
    }

    /**
     * Fills a combo with the two exception strings, the plain type first, and keeps the earlier
     * selection if there was one.
     */
    private void setTrueInsertValues(JComboBox comboBox)
    {
        Object selectedItem = comboBox.getSelectedItem();
        comboBox.removeAllItems();
        comboBox.addItem(TRUE_INSERT_OFF);
        comboBox.addItem(TRUE_INSERT_ON);
        if(selectedItem != null){
            comboBox.setSelectedItem(selectedItem);
        }
    }

    /**
     * Takes a new "PaperSets" list when one arrives and rebuilds the combo items. Rows already
     * showing a paper set are not rechecked here.
     */
    public void updateOptionalValues(java.util.Hashtable optionalValues)
    {
        if(m_spdMode){
            if((optionalValues != null) && optionalValues.containsKey("PaperSets")){
                m_paperSetValueList = (ValueList)optionalValues.get("PaperSets");
                updatePaperSetColumn();
            }
        }
    }

    /**
     * This overload reports no problem in every case; the checks live in the three-argument
     * getStatus.
     */
    public int getStatus(JobData data) {
        return 0;
    }

    /**
     * The bottom panel has a null layout, so the select button is placed only by its setBounds
     * rectangle.
     */
    private void jbInit() throws Exception {
        this.setLayout(new BorderLayout());
        bottomPanel.setLayout(null);

        int width = 570;
        int height = 306;
        this.setBounds(new Rectangle(0, 0, width, 326));
        tablePanel.setSize(width,height);
        bottomPanel.setSize(width,SPD_BOTTOM_PANEL_HEIGHT);
        bottomPanel.setMinimumSize(new Dimension(width,SPD_BOTTOM_PANEL_HEIGHT));
        bottomPanel.setPreferredSize(new Dimension(width,SPD_BOTTOM_PANEL_HEIGHT));
        bottomPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
        
        selectButton.setBounds(new Rectangle(0, 6, 22, 18));
        selectButton.setText("");
        selectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectButton_actionPerformed(e);
            }
        });
        this.add(tablePanel, BorderLayout.CENTER);
        this.add(bottomPanel, BorderLayout.SOUTH);
        bottomPanel.add(selectButton, null);

     }
     /**
      * Opens the PaperStock dialog with m_view and takes the UPS it returns. If its media name
      * matches a listed paper set, the combo's own instance is written into column 0 of the
      * selected row. That write goes through TableChanged like a manual edit.
      */
     void selectButton_actionPerformed(ActionEvent e)
     {
        UPS paperStock = null;
        if(m_view != null){
            com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new com.obnetia.spire.paperstock.PaperStock(m_view,null);
            paperStock = paperStocksDialog.getUPS();
        }
        if(paperStock != null ){
            int index = findSelectedPaperSet(paperStock);
            if(index > -1){
              paperStock = (UPS)paperSetsComboBox.getItemAt(index);
              int row = spdTable.getSelectedRow();
              setPaperSetValues(m_paperSetValueList,paperSetsComboBox);
              spdModel.setValueAt(paperStock,row,0);
              spdTable.setValueAt(paperStock,row,0);
            }
        }
     }
     
     /**
      * Writes a user edit back into m_objArray. Only UPDATE events are handled, and only while
      * m_loaded is true and m_objArray exists. In column 0, m_undefinedSTR removes the tray's
      * stored set, the m_selectSTR marker does nothing, and a UPS is added or replaces the stored
      * one. In column 2, the stored set's flag is changed in place. At most one "PaperSetAray"
      * change is fired per event, and only if something changed.
      */
     protected void TableChanged(TableModelEvent e){
         if(m_loaded){
             if(e.getType()!= TableModelEvent.UPDATE) return;
             if(m_objArray != null){
                 Hashtable valuesChanged = new Hashtable();
                 int row = e.getFirstRow();
                 int col = e.getColumn();
                 Object obj = spdModel.getValueAt(row,col);
                 String tray = getTrayByRowIndex(row);
                 if(tray == null) return;
                 UPS paperSet = getPaperSetByTray(tray) ;
                 
                 if(col == 0){
                     // Choosing undefined for a tray with no stored set changes nothing, so no
                     // event is fired.
                     if(obj.equals(m_undefinedSTR)){
                         if(paperSet != null){
                             m_objArray.remove(paperSet);
                             valuesChanged.put("PaperSetAray", m_objArray);
                         }
                     }else{
                         if(!obj.equals(m_selectSTR)){
                             // A new UPS is built from the chosen entry and given this row's tray.
                             // Its flag comes from column 2 at this moment: for example, Stock3
                             // chosen on the Tray2 row while column 2 shows the Insert string is
                             // stored with trueInsert true.
                             UPS newPaperSet = new UPS((UPS)obj);
                             newPaperSet.setTray(tray);
                             if(((String)spdModel.getValueAt(row,2)).equals(TRUE_INSERT_ON)){
                                 newPaperSet.setTrueInsert(new Boolean(true));
                             }else{
                                 newPaperSet.setTrueInsert(new Boolean(false));
                             }
                             if(paperSet != null){
                                 // The stored set is replaced only if the text, tray or flag
                                 // differs. Reselecting the same paper set therefore fires no
                                 // event.
                                 if(!paperSet.toString().equals(newPaperSet.toString()) || 
                                    !paperSet.getTray().equals(newPaperSet.getTray()) || 
                                    !newPaperSet.getTrueInsert().equals(paperSet.getTrueInsert()))
                                 {
                                     m_objArray.remove(paperSet);
                                     m_objArray.add(newPaperSet);
                                     valuesChanged.put("PaperSetAray", m_objArray);
                                 }
                             }else{
                                 m_objArray.add(newPaperSet);
                                 valuesChanged.put("PaperSetAray", m_objArray);
                             }
                         }
                     }
                 }else  if(col == 2){
                     // With no paper set stored for the tray, a column 2 change is kept only in
                     // the table; it is read when a paper set is chosen in column 0.
                     if(paperSet != null){
                         if(((String)spdModel.getValueAt(row,2)).equals(TRUE_INSERT_ON)){
                             if(!Boolean.TRUE.equals(paperSet.getTrueInsert())){
                                 paperSet.setTrueInsert(new Boolean(true));
                                 valuesChanged.put("PaperSetAray", m_objArray);
                             }
                         }else{
                             if(Boolean.TRUE.equals(paperSet.getTrueInsert())){
                                 paperSet.setTrueInsert(new Boolean(false));
                                 valuesChanged.put("PaperSetAray", m_objArray);
                             }
                         }
                     }
                 }
                 if(!valuesChanged.isEmpty()){
                     fireFeaturePropertyChanged(valuesChanged);
                 }
             }
         }
     }
    /**
     * Shows the value's text, or an empty cell for null, on the table's background.
     */
    class LabelCellRenderer extends DefaultTableCellRenderer{
        private JLabel label = null;
        public Component getTableCellRendererComponent(JTable table, Object value, 
                                                       boolean isSelected, boolean hasFocus, 
                                                       int row, int column)
        {
            this.setBackground(table.getBackground());
            this.setText((value == null) ? "" : value.toString());
            return this;
        }
    }
    /**
     * Shows text only when the value's class name is exactly WidgetInfo; a subclass or any other
     * value gives an empty cell.
     */
    class WidgetInfoCellRenderer extends DefaultTableCellRenderer{
        public Component getTableCellRendererComponent(JTable table, Object value, 
                                                       boolean isSelected, boolean hasFocus, 
                                                       int row, int column)
        {
            this.setBackground(table.getBackground());
            this.setText("");
            if(value!=null && value.getClass().getName().equals("com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo"))
            {
                WidgetInfo widgetInfo = (WidgetInfo)value;
                this.setText(widgetInfo.toString());
            }
            return this;
        }
    }
    /**
     * A single combo is made lazily and reused for every cell this renderer paints. It is refilled
     * each time with just the cell's value, and shows nothing for null.
     */
    class ComboBoxCellRenderer extends DefaultTableCellRenderer{
        private BCellComboBox cb = null;
        public Component getTableCellRendererComponent(JTable table, Object value, 
                                                       boolean isSelected, boolean hasFocus, 
                                                       int row, int column)
        {
            return getComboBoxRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        private Component getComboBoxRendererComponent(JTable table, Object value, 
                                                       boolean isSelected, boolean hasFocus, 
                                                       int row, int column)
        {
            if(cb == null){
                cb = new BCellComboBox();
                cb.setRequestFocusEnabled(true);
                cb.setFocusable(true);
                cb.setBackground(table.getBackground());
                cb.setFont(BUI.getPlainFont());
                cb.setBorder(null);
            }
            cb.removeAllItems();
            if(value != null){
                cb.addItem(value);
                cb.setSelectedIndex(0);
            }
            return cb;
        }
    }
    /**
     * Refills the editing combo for each edit. Column 0 gets the paper set list, plus the
     * m_selectSTR marker when the cell holds it; any other column gets the two exception strings.
     * The item whose text equals the cell value's text is then selected.
     */
    class ComboBoxCellEditor extends DefaultCellEditor{
         ComboBoxCellEditor() {
            super(new BCellComboBox(new LineBorder(Color.BLACK)));
        }
        ComboBoxCellEditor(BCellComboBox cb) {
            super(cb);
        }
        public Component getTableCellEditorComponent(JTable table, Object value, 
                                                     boolean isSelected, int row, int column)
        {
            JComboBox cb = ((JComboBox)editorComponent);
            cb.setBackground(table.getBackground());
            cb.setFont(BUI.getPlainFont());
            cb.setFocusable(true);
            cb.setRequestFocusEnabled(true);
            cb.removeAllItems();
            if(column == 0){
                setPaperSetValues(m_paperSetValueList,cb);
                if(value.equals(m_selectSTR)){
                    cb.addItem(m_selectSTR);
                    cb.setSelectedItem(m_selectSTR);
                }
            }else{
                setTrueInsertValues(cb);
            }
            System.out.println("value1 " + value.toString());
            for(int i=0; i<cb.getItemCount(); i++){
                Object item = cb.getItemAt(i);
                if(item.toString().equals(value.toString())){
                    cb.setSelectedIndex(i);
                    break;
                }
            }
            System.out.println("value2 " + (cb.getSelectedItem()).toString());
            return editorComponent;
        }
    }
    /**
     * The model keeps cell addresses fixed, so column indexes used elsewhere always mean the same
     * data.
     */
    class SpdTableModel extends DefaultTableModel
    {

        public SpdTableModel()
        {
        }
        /**
         * Only column 1 is read-only, because the media position of a row is fixed by the tray
         * list.
         */
        public boolean isCellEditable(int row, int col) {
            //Note that the data/cell address is constant,
            //no matter where the cell appears onscreen.
            if (col == 1) {
                return false;
            } else {
                return true;
            }
        }
    }
}
