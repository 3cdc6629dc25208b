/*
 * Lets the user pick, load, save, delete and revert gradation tables held by a document bean, and
 * shows the chosen table through the IGradationCard parent. Requests go out through docBean's Send
 * methods, and replies come back as GroupAddedEvents. EventBus queues those events on its own
 * thread and replays them on the Swing event thread, where they update the combo box, the grd_hash
 * cache and the save dialog. grd_hash maps a table name to its loaded GradationInfo, so picking
 * that table again needs no request. table_changed marks unsaved edits and triggers the save
 * prompt on deselection and on closing.
 */
package com.obnetia.spire.colortoolapp.baseui;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.colortoolapp.ColorToolDialog;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationData;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;
import com.obnetia.spire.spireutils.docmanager.DocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.IGradationDocBean;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class GradiationTableBasePanel extends JPanel {
    /**
     * Names that EventBus matches in incoming events. EVENT_MODIFY is the outer group, and the
     * next six name its first child group. GRADATION_TABLE_NAME_PARAM and STATUS_PARAM are names
     * of params read inside those child groups.
     */
    protected final String EVENT_MODIFY = "EventModify";
    protected final String ALL_GRADATION_TABLES = "AllGradationTables";
    protected final String GRADATION_TABLE_DATA = "GradationTableData";
    protected final String GRADATION_TABLE_DELETE_FAILED = "GradationTableDeleteFailed";          
    protected final String GRADATION_TABLES_ADDED = "GradationTablesAdded";
    protected final String GRADATION_TABLE_SAVE_FAILED = "GradationTableSaveFailed";
    protected final String GRADATION_TABLES_REMOVED = "GradationTablesRemoved";
    protected final String GRADATION_TABLES_MODIFIED = "GradationTablesModified";   
    protected final String GRADATION_TABLE_NAME_PARAM = "GradationTableName";
    protected final String STATUS_PARAM = "Status";
        
    /**
     * Codes passed to save_dialog.setSaveStatus: OK when an added or modified event confirms a
     * save, FAILED when a save-failed event arrives while the dialog is open.
     */
    public static final int SAVE_STATUS_OK = 0;
    public static final int SAVE_STATUS_FAILED = 1;
        
    protected IGradationDocBean docBean;
    protected IGradationCard parent;
    protected SaveGRDTableDialogBase save_dialog;
    protected JComboBox tables;
    protected JLabel label;
    /**
     * Cache from table name to the GradationInfo last loaded or saved under that name. It is
     * filled by GradationTableData events and successful saves, and an entry is dropped when its
     * edits are discarded or the table is removed.
     */
    protected Hashtable grd_hash = new Hashtable();
    /**
     * The gradation now shown. It is set when a table is selected or its data arrives, and
     * onRevert pushes it back to parent.
     */
    protected GradationInfo current_grd_info = null;        
    protected JButton save;
    protected JButton delete;
    protected JButton undo;
    protected JButton revert;
    protected ImageIcon save_icon;
    protected ImageIcon remove_icon;
    /**
     * Display name of the built-in gradation. loadInitialData puts it first in the combo, and
     * getAssignedGRDTableName reports it outside the panel as NO_GRADATION_TABLE_NAME.
     */
    protected String DEFAULT_GRADATION_TABLE_NAME;
    protected String NO_GRADATION_TABLE_NAME; 
    /**
     * Set by setTableChanged on an edit. Cleared by revert, by removal of the shown table, by a
     * confirmed save, and after every save prompt.
     */
    protected boolean table_changed = false;        
    /**
     * Name of the last non-blank selection, starting as the default name. onTableRemovedEvent
     * compares against it to tell whether the shown table was removed.
     */
    protected String currentGradTableName;
    protected IExternalMediator mediator;
    private boolean testMode = false;
    private ResourcesParser parser = ResourcesParser.getInstance();
    /**
     * Last value given to setMode, read by imageLoaded. Its initial 0 matches no case in either
     * switch.
     */
    private int current_mode;
    
    protected GradationInfo default_gradation;
    
    public boolean m_loaded = true;
    
    /**
     * The field initializer creates this before the constructor body runs, so its thread is
     * already running once the panel exists. onClosing detaches it from docBean.
     */
    protected EventBus m_event_bus = new EventBus(this);
    
    /**
     * Maps a resource key to display text. Several messages contain %1%, which callers replace
     * with a table name.
     */
    abstract public String getString(String key);
    /**
     * Called from the constructor, and DEFAULT_GRADATION_TABLE_NAME is read right after, so the
     * override has to set that field.
     */
    abstract protected void initStrings();
    /**
     * Builds the modal dialog used by every save path. It is created lazily on the first save and
     * then reused.
     */
    abstract protected SaveGRDTableDialogBase createSaveDialog(JDialog jdlg,GradiationTableBasePanel parent, String title, boolean modal, IGradationDocBean docBean);
    
    public GradiationTableBasePanel(IGradationCard parent,JButton undo) {  
        this.parent = parent;
        // The undo button belongs to the caller. This panel only enables and disables it, starting
        // disabled.
        this.undo = undo;
        undo.setEnabled(false);
        
        // Picks the shared gradation document bean by key. setTestMode replaces it with the test
        // bean.
        docBean = (IGradationDocBean)DocManager.GetDocBean("GRADATION_TABLES");
        
        // This runs inside the superclass constructor, so a subclass override executes before the
        // subclass's own field initializers and cannot rely on them.
        initStrings();
        
        currentGradTableName = DEFAULT_GRADATION_TABLE_NAME;
        
        // Built once. Selecting the default name and selectGradationTable with
        // NO_GRADATION_TABLE_NAME both hand out this same instance.
        default_gradation = createDefaultGradation();
    }
    
    public void setTestMode() {
        System.out.println("KUKUKUKU =============================================================================>>>>>>>>>>>>>");
        testMode = true;
        // Swaps to the test bean and attaches a fresh EventBus before loading. The listener is in
        // place before SendGetAllGradationTables, so the AllGradationTables reply can reach the
        // combo.
        docBean = (IGradationDocBean)DocManager.GetDocBean("TEST_GRADATION_TABLES");
        ((DocBean)docBean).addGroupAddedListener(new EventBus(this));
        System.out.println("KUKUKUKU ==========loadInitialData===================================================================>>>>>>>>>>>>>");
        loadInitialData();
    }
    
    /**
     * True only when grd_hash holds data for the name, meaning a selection would not need a server
     * request. Hashtable rejects a null key with NullPointerException.
     */
    public boolean isTableReady(String tableName) {
        Object table = grd_hash.get(tableName);
        if(table!=null)
            return true;
        else
            return false;
    }
    
    protected void loadInitialData() {
        // Clears the combo and re-adds the default name first. With the standard combo model, the
        // first item added to an empty list becomes the selection.
        tables.removeAllItems();
        tables.addItem(DEFAULT_GRADATION_TABLE_NAME);
        try {
            if(testMode) {
                // In test mode the names arrive later as an AllGradationTables event, which
                // EventBus adds to the combo.
                docBean.SendGetAllGradationTables();
            } else {
                // Otherwise names come from the optional "Gradations" values of the resources
                // parser. A missing list leaves only the default name.
                ValueList m_templateValueList = parser.getOptionalValues("Gradations");
                if((m_templateValueList != null))
                {
                    m_templateValueList.rewind();
                    PropertyDisplay template = (PropertyDisplay)m_templateValueList.nextValue();
                    while(template != null) {
                        String t_name = template.toString();
                        // isPresent keeps out duplicates, including a template whose display text
                        // equals the default name.
                        if(!isPresent(t_name)) {
                            tables.addItem(t_name);
                        }
                        template = (PropertyDisplay)m_templateValueList.nextValue();
                    }
                }
            }
        } catch(Exception ex) {
            // Any failure is only printed, and the combo keeps the items added before it.
            ex.printStackTrace();
        }
    }
    
    /**
     * With unsaved edits the user is asked to save before the panel closes. On Yes a save dialog
     * result of OK means saved, and the saved table is cached under its own name. Any other result,
     * or No, drops the cached copy so the table is fetched again next time. The listener is
     * removed in every case.
     */
    public void onClosing() {
        if(table_changed) {
            // The message names the selected table, because at closing time the selection is the
            // table being edited.
            String tableName = tables.getSelectedItem().toString();
            String message = getString("Table_changed");
            message = message.replace("%1%",tableName);
            ColorToolDialog dlg = (ColorToolDialog)mediator.getDialog();
            int ret = dlg.showConfirmDialog(message,getString("Gradation_Tool"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
                    
            if(ret == JOptionPane.YES_OPTION) {
                System.out.println("Saving " + tableName + " table.");
                if(save_dialog == null)
                    save_dialog = createSaveDialog((JDialog)dlg,this,getString("Save_Gradation_Table"),true,this.docBean);
                
                // Places the dialog 10 pixels below the combo's bottom edge at its left edge. For
                // a combo at y=200 with height 25, the dialog opens at y=235, sized 300 by 130.
                int x = tables.getLocationOnScreen().x;
                int y = tables.getLocationOnScreen().y+tables.getHeight()+10;

                save_dialog.setBounds(x,y,300,130);
                int res = save_dialog.setVisible(tableName);
                if(res == SaveGRDTableDialogBase.OK) {
                    table_changed = false;
                    GradationInfo savedTable = save_dialog.getSavedTable();
                    String savedTableName = savedTable.getTableName();
                    grd_hash.put(savedTableName,savedTable);
                    // When saved under a new name, that name joins the combo and the selection
                    // returns to the default entry.
                    if(!savedTableName.equals(tableName)) {
                        if(!isPresent(savedTableName)) {
                            tables.addItem(savedTableName);
                        }
                        tables.setSelectedItem(DEFAULT_GRADATION_TABLE_NAME);
                    }                                                        
                } else {
                    System.out.println("Discarding changes in " + tableName + " table.");
                    grd_hash.remove(tableName);
                } 
            } else {
                System.out.println("Discarding changes in " + tableName + " table.");
                grd_hash.remove(tableName);
            }
                    
            // Cleared on every path so the prompt is not repeated for the same edits.
            table_changed = false;
        }
        ((DocBean)docBean).removeGroupAddedListener(m_event_bus);
    }
    
    public GradationInfo getDefaultGradationInfo() {
        return default_gradation;
    }
    
    /**
     * Discards edits by showing current_grd_info again and emptying the undo list. Nothing is sent
     * to docBean.
     */
    public void onRevert() {
        parent.setGradationTable(current_grd_info);
        parent.clearUndoList();
        undo.setEnabled(false);
        table_changed = false;
    }
    
    
    /**
     * Only asks for confirmation and sends the request. The combo entry and cache are removed
     * later, when a GradationTablesRemoved event reaches onTableRemovedEvent, and a failure
     * arrives as GradationTableDeleteFailed.
     */
    public void onGradTableDelete() {
        String tableName = tables.getSelectedItem().toString();
        String message = getString("Are_you_sure_you_want");
        message = message.replace("%1%",tableName);
        ColorToolDialog dlg = (ColorToolDialog)mediator.getDialog();       
        int ret = dlg.showConfirmDialog(message,getString("Deleting_Gradation1"),
                JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                
        if (ret != JOptionPane.YES_OPTION) return;
                            
        docBean.SendDeleteGradationTable(tableName);
    }
    
    public void onGradTableSave() {
        // The dialog is created once, owned by the mediator's dialog, and reused for later saves.
        if(save_dialog == null) {
            ColorToolDialog dlg = (ColorToolDialog)mediator.getDialog();
            save_dialog = createSaveDialog((JDialog)dlg,this,getString("Save_Gradation_Table"),true,docBean);
        }
        
        int x = tables.getLocationOnScreen().x;
        int y = tables.getLocationOnScreen().y+tables.getHeight()+10;
        
        save_dialog.setBounds(x,y,300,130);
        
        Object curTableName = tables.getSelectedItem();
        // With no selection, the dialog is opened with an empty name.
        String tableName = "";
        
        if(curTableName != null) {
            tableName = curTableName.toString();
        }
        
        int res = save_dialog.setVisible(tableName);
        // A result of OK means the dialog saved the table. Any other value leaves table_changed and
        // undo history as they were.
        if(res == SaveGRDTableDialogBase.OK) {
            table_changed = false;
            parent.clearUndoList();
            System.out.println("SaveGRDTableDialog.OK");
            GradationInfo savedTable = save_dialog.getSavedTable();
            String savedTableName = savedTable.getTableName();
            System.out.println("prev table name: "+tableName);
            System.out.println("saved table name: "+savedTableName);
            // Caching the saved info under its saved name means a later selection of that name is
            // served from grd_hash, not from docBean.
            grd_hash.put(savedTableName,savedTable);
            if(!savedTableName.equals(tableName)) {
                System.out.println("the names are different...");
                if(!isPresent(savedTableName)) {
                    tables.addItem(savedTableName);
                }
                System.out.println("going to select saved table (name - "+savedTableName+")");
                // Unlike onClosing, this selects the newly saved name so the user stays on the
                // table just written.
                tables.setSelectedItem(savedTableName);
            }                                                        
        } else {
            System.out.println("SaveGRDTableDialog.CANCEL");
        }
    }
    
    /**
     * The combo reports a change as DESELECTED for the old item, then SELECTED for the new one.
     * The first event only settles unsaved edits on the old table, and the second loads the new
     * table.
     */
    public void onGradTableSelected(ItemEvent ev) {
        if(ev.getStateChange() == ItemEvent.DESELECTED) {
            if(table_changed) {
                // During DESELECTED, getSelectedItem already returns the new choice, while
                // ev.getItem() is the table being left.
                String just_selected_table = tables.getSelectedItem().toString();
                String tableName = ev.getItem().toString();
                String message = getString("Table_changed");
                message = message.replace("%1%",tableName);
                ColorToolDialog dlg = (ColorToolDialog)mediator.getDialog();
                int ret = dlg.showConfirmDialog(message,getString("Gradation_Tool"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
                    
                if(ret == JOptionPane.YES_OPTION) {
                    System.out.println("Saving " + tableName + " table.");
                    if(save_dialog == null)
                        save_dialog = createSaveDialog((JDialog)dlg,this,getString("Save_Gradation_Table"),true,this.docBean);
                    
                    int x = tables.getLocationOnScreen().x;
                    int y = tables.getLocationOnScreen().y+tables.getHeight()+10;

                    save_dialog.setBounds(x,y,300,130);
                    int res = save_dialog.setVisible(tableName);
                    if(res == SaveGRDTableDialogBase.OK) {
                        table_changed = false;
                        GradationInfo savedTable = save_dialog.getSavedTable();
                        String savedTableName = savedTable.getTableName();
                        
                        grd_hash.put(savedTableName,savedTable);                        
                        if(!savedTableName.equals(tableName)) {
                            if(!isPresent(savedTableName)) {
                                tables.addItem(savedTableName);
                            }
                            // Adding the saved name does not change the user's choice, and
                            // re-selecting just_selected_table keeps the move the user made.
                            tables.setSelectedItem(just_selected_table);
                        }                                                        
                    } else {
                        // A cancelled save also wipes the undo history and the cached copy, so the
                        // left table is fetched fresh next time.
                        System.out.println("Discarding changes in " + tableName + " table.");
                        table_changed = false;
                        undo.setEnabled(false);
                        parent.clearUndoList();
                        grd_hash.remove(tableName);
                    } 
                } else {
                    System.out.println("Discarding changes in " + tableName + " table.");
                    // On No only the cached copy is dropped, so the unsaved edits are not shown
                    // again when the table is reselected.
                    grd_hash.remove(tableName);
                }
             table_changed = false;
            }
            return;
        }
        
        String tblName = tables.getSelectedItem().toString();

        // Blank names are ignored and leave currentGradTableName unchanged.
        if (tblName.trim().equals("")) return;
        
        currentGradTableName = tblName;
        
        // The built-in gradation is local, so it needs no request, and delete stays disabled for
        // it.
        if(tblName.trim().equals(DEFAULT_GRADATION_TABLE_NAME)) {
            current_grd_info = default_gradation;
            delete.setEnabled(false);
            parent.setDefaultGradationInfo(default_gradation);
            return;
        }
        
        // enable delete button
        delete.setEnabled(true);
        if (grd_hash.containsKey(tblName)) {
            GradationInfo info = (GradationInfo)grd_hash.get(tblName);
            current_grd_info = info;
            parent.setGradationTable(info);
        }
        else {
            // A cache miss shows a wait message. The GradationTableData handler in EventBus caches
            // the reply, shows it and hides the message.
            ColorToolDialog dlg = (ColorToolDialog)mediator.getDialog();
            dlg.setShowWait(true);
            dlg.showWaitMessage(getString("Loading_data_Please"));
            docBean.SendGetGradationTable(tblName);
            // the data arrives later through EventBus
        }
        
    }
    
    /**
     * Translates the panel's display name for outside use. With the default entry selected it
     * returns NO_GRADATION_TABLE_NAME, and any other selection is returned as it is.
     * selectGradationTable does the reverse mapping.
     */
    public String getAssignedGRDTableName() {
        String tableName = tables.getSelectedItem().toString();
        if(tableName.equals(DEFAULT_GRADATION_TABLE_NAME))
            return NO_GRADATION_TABLE_NAME; 
        else
            return tableName; 
    }
    
    public void setTableChanged() {
        table_changed = true;
    }
    
    /**
     * Adds the name only if absent, so repeated added events create no duplicates. It also
     * confirms a pending save. It reads save_dialog directly, so a save dialog should already
     * exist.
     */
    protected void onTableAddedEvent(String tableName) {
        if(!isPresent(tableName)){
            tables.addItem(tableName);
        }
        if(save_dialog.isVisible()) {
            save_dialog.setSaveStatus(SAVE_STATUS_OK,tableName);
        }
    }
    
    protected void onTableRemovedEvent(String tableName) {
        // The selection is moved to the default before the item is removed. Removing the selected
        // item would otherwise make the combo pick a neighbouring table on its own. Edits and undo
        // history for the removed table are discarded with it.
        if(tableName.equals(currentGradTableName)) {
            table_changed = false;
            undo.setEnabled(false);
            parent.clearUndoList();
            tables.setSelectedItem(DEFAULT_GRADATION_TABLE_NAME);
        }
        grd_hash.remove(tableName);
        tables.removeItem(tableName);
    }
    
    /**
     * Acts only while the save dialog is open, treating the event as confirmation of an overwrite.
     * Then it clears the edit flag and undo history and reports OK.
     */
    protected void onTableModifiedEvent(String tableName) {
        if(save_dialog.isVisible()) {
            table_changed = false;
            undo.setEnabled(false);
            parent.clearUndoList();
            save_dialog.setSaveStatus(SAVE_STATUS_OK,tableName);
        }
    }
    
    /**
     * Linear, case-sensitive comparison against each item's toString. For example, "Curve" does
     * not match "curve".
     */
    public boolean isPresent(String tableName) {
        int count = tables.getItemCount();
        for(int i=0;i<count;i++) {
            String tmpName = tables.getItemAt(i).toString();
            if(tmpName.equals(tableName)) {
                return true;
            }
        }
        return false;
    }
    
    public void selectGradationTable(String gradationTableName) {
        
        System.out.println("table selected: "+gradationTableName);
               
        // The outside name for "no table" maps back to the default entry.
        if(gradationTableName.equals(NO_GRADATION_TABLE_NAME)) {
            // Selecting an item that is already selected raises no item event, so in that case the
            // default gradation is pushed to parent here directly.
            if(tables.getSelectedItem().toString().equals(DEFAULT_GRADATION_TABLE_NAME)) {
                current_grd_info = default_gradation;
                delete.setEnabled(false);
                parent.setDefaultGradationInfo(current_grd_info);
            }
            tables.setSelectedItem(DEFAULT_GRADATION_TABLE_NAME);
            return;
        }
        
        int count = tables.getItemCount();
        boolean found = false;
        for(int i=0;i<count;i++) {
            String tmpName = tables.getItemAt(i).toString();
            if(tmpName.equals(gradationTableName)) {
                found = true;
                break;
            }
        }
        // An unknown name produces a warning that names it, then falls back to the default entry,
        // which is not treated as an error.
        if(found) {
            tables.setSelectedItem(gradationTableName);
        } else {
            String message = getString("Gradation_table_1");
            message = message.replace("%1%",gradationTableName);
            String title = getString("warning");
            ColorToolDialog dlg = (ColorToolDialog)mediator.getDialog();
            dlg.showMessage(message,title,JOptionPane.WARNING_MESSAGE);
            tables.setSelectedItem(DEFAULT_GRADATION_TABLE_NAME);                        
        }
    }
    
    /**
     * Only mode 10 re-enables the combo, revert and save once an image is loaded. Other modes
     * leave the controls as they are.
     */
    public void imageLoaded(){
        switch(current_mode){
            case 10:
                tables.setEnabled(true);
                revert.setEnabled(true);
                save.setEnabled(true);
                return;
            case 20:
                return;
            default:
                return;
        }
    }
    
    /**
     * Stores the mode for imageLoaded. Values 10 and 20 also set up the controls, and any other
     * value is only stored.
     */
    public void setMode(int mode){
        current_mode = mode;
        switch(mode){
            case 10:
                initializeWSMode();
                return;
            case 20:
                initializeJTMode();
                return;
            default:
                return;
        }
    }
    
    /**
     * Uses the same control setup as initializeJTMode.
     */
    public void initializeWSMode(){
        initializeJTMode();
    }
    
    /**
     * Enables revert and the combo, and leaves undo off until an edit occurs.
     */
    public void initializeJTMode(){
        revert.setEnabled(true);
        undo.setEnabled(false);
        tables.setEnabled(true);
    }
    
    /**
     * Builds the built-in gradation: cyan, magenta, yellow and black separations, each with its
     * own list of two points, (0,0) and (100,100), a straight line across the full range. No table
     * name is set on it.
     */
    private GradationInfo createDefaultGradation() {
        GradationInfo gradation = new GradationInfo();
        GradationData data = new GradationData();
        GradationData.SeparationPoints sp = new GradationData.SeparationPoints("Cyan");
        ArrayList points = new ArrayList();
        points.add(new GradationData.PointUsr(0,0));
        points.add(new GradationData.PointUsr(100,100));
        sp.setOriginalPoints(points);
        data.setCyanSeparation(sp);
        sp = new GradationData.SeparationPoints("Magenta");
        points = new ArrayList();
        points.add(new GradationData.PointUsr(0,0));
        points.add(new GradationData.PointUsr(100,100));
        sp.setOriginalPoints(points);
        data.setMagentaSeparation(sp);
        sp = new GradationData.SeparationPoints("Yellow");
        points= new ArrayList();
        points.add(new GradationData.PointUsr(0,0));
        points.add(new GradationData.PointUsr(100,100));
        sp.setOriginalPoints(points);
        data.setYellowSeparation(sp);
        sp = new GradationData.SeparationPoints("Black");
        points = new ArrayList();
        points.add(new GradationData.PointUsr(0,0));
        points.add(new GradationData.PointUsr(100,100));
        sp.setOriginalPoints(points);
        data.setBlackSeparation(sp);
        gradation.setData(data);
        return gradation;
        
    }
    
    /**
    * EventBus serves for bridging between DocBean events and panel.
    *
    */
    public static class EventBus extends Thread implements GroupAddedListener  {
        /**
         * Handlers read the panel's fields and call its methods directly, which is why this nested
         * class holds the panel.
         */
        private final GradiationTableBasePanel panel;
        
        public EventBus(GradiationTableBasePanel panel) {
            this.panel = panel;
            // running and queue are assigned before start(). The new thread reads both at once, so
            // starting earlier could make it see no queue.
            running = true;
            queue = new LinkedQueue();            
            start();
        }
        
        /**
         * Called by the DocBean on the thread that delivers the event. The event is only queued,
         * so that thread never waits for Swing work, and a failed put is printed and the event is
         * lost.
         */
        public void DataGroup(GroupAddedEvent e) {
            try {
                queue.put(e);
            } catch(Exception ex) {
                ex.printStackTrace();
            }            
        }

        /**
         * interrupt() wakes a thread blocked in take(). The resulting exception is caught in run,
         * the loop sees running is false, and the thread ends.
         */
        public void stopProcessing() {
            running = false;
            interrupt();
        }
        
    
        /**
         * Events are taken one at a time in arrival order on this thread, and each is handled on
         * the Swing event thread, which this thread waits for, so the panel, its combo box and its
         * cache change only there. Any exception is printed and the loop goes on to the next event.
         */
        public void run() {
            GroupAddedEvent e = null;
            while(running) {
                try {
                    e = (GroupAddedEvent)queue.take();
                    System.out.println("GradationTablePanel: event received.");
                    final Vector groups = e.GetAddedGroups();
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            // Only the first group of each event is looked at, and only an
                            // EventModify group is handled. The name of its first child group
                            // decides which case runs.
                            IDataGroup msgGroup = (IDataGroup)groups.get(0);
                            if(msgGroup.getName().equals(panel.EVENT_MODIFY)) {
                                System.out.println("GradationTablePanel: event is EventModify.");
                                msgGroup.rewind();
                                IDataGroup group = msgGroup.nextIDataGroup();
                                String groupName = group.getName();
                                if(groupName.equals(panel.ALL_GRADATION_TABLES)) {
                                    System.out.println("GradationTablePanel: event is AllGradationTables.");
                                    group.rewind();
                                    IDataParam tableNameParam = group.nextIDataParam();
                                    while(tableNameParam != null) {
                                        String paramName = tableNameParam.getName();
                                        // Each GradationTableName param is added to the combo, and
                                        // params with other names are skipped.
                                        if(tableNameParam.getName().equals(panel.GRADATION_TABLE_NAME_PARAM)) {
                                            String tableName = tableNameParam.getStringValue();
                                            panel.tables.addItem(tableName);
                                        }
                                        tableNameParam = group.nextIDataParam();
                                    }                                    
                                } else if (groupName.equals(panel.GRADATION_TABLE_DATA)) {
                                    System.out.println("GradationTablePanel: event is GradationTableData.");
                                    ColorToolDialog dlg = (ColorToolDialog)panel.mediator.getDialog();
                                    group.rewind();
                                    // The table data sits in a child group named
                                    // "GradationTableInfo", from which GradationInfo is built.
                                    IDataGroup tableInfoGroup = group.getIDataGroupByName("GradationTableInfo");
                                    GradationInfo info = new GradationInfo(tableInfoGroup);
                                    if (!info.isExists()) {
                                        String tableName = info.getTableName();
                                        String message = "";
                                        // The error names the table when the reply carries a name,
                                        // otherwise a generic message is used.
                                        if (tableName != null) {
                                            message = panel.getString("Gradation_Table_1");
                                            message = message.replace("%1%", tableName);
                                        }
                                        else
                                            message = panel.getString("Gradation_Table_does");
                                        // show error
                                        dlg.showMessage(message,panel.getString("error"),JOptionPane.ERROR_MESSAGE);
                                        }
                                    else {
                                        // Caches the reply under its own name and shows it,
                                        // completing the cache-miss path of onGradTableSelected.
                                        panel.grd_hash.put(info.getTableName(),info);
                                        panel.current_grd_info = info;
                                        panel.parent.setGradationTable(info);
                                    }
                                    // The wait message is hidden whether or not the table exists.
                                    dlg.hideWaitMessage();                                
                                } else if(groupName.equals(panel.GRADATION_TABLE_DELETE_FAILED)) {
                                    System.out.println("GradationTablePanel: event is GradationTableDeleteFailed.");
                                    ColorToolDialog dlg = (ColorToolDialog)panel.mediator.getDialog();
                                    group.rewind();
                                    System.out.println("GradationTableDeleteFailed event received...");
                                    IDataParam tableNameParam = group.getIDataParamByName(panel.GRADATION_TABLE_NAME_PARAM);
                                    String tableName = tableNameParam.getStringValue();
                                    System.out.println("fail to delete table "+tableName);
                                    IDataParam statusParam = group.getIDataParamByName(panel.STATUS_PARAM);
                                    int status = statusParam.getIntValue();                                
                      
                                    // show error
                                    System.out.println("Going to hide message...");
                                    // The wait message is hidden before the modal error, so it
                                    // does not stay on screen behind it.
                                    dlg.hideWaitMessage();
                                    System.out.println("Message hided...");
                                    String message = panel.getString("Deleting_Gradation");
                                    message = message.replace("%1%",tableName);                                
                            
                                    dlg.showMessage(message,panel.getString("error"),JOptionPane.ERROR_MESSAGE);
                            
                                } else if(groupName.equals(panel.GRADATION_TABLES_ADDED)) {
                                    System.out.println("GradationTablePanel: event is GradationTableAdded.");                                
                                    group.rewind();
                                    IDataParam tableNameParam = group.nextIDataParam();
                                    // An added group can list several names, and each one goes
                                    // through onTableAddedEvent.
                                    while(tableNameParam != null) {
                                        if(tableNameParam.getName().equals(panel.GRADATION_TABLE_NAME_PARAM)) {
                                            String tableName = tableNameParam.getStringValue();
                                            System.out.println("added table is: "+tableName);
                                            panel.onTableAddedEvent(tableName);
                                        }
                                        tableNameParam = group.nextIDataParam();
                                    }                                
                                } else if(groupName.equals(panel.GRADATION_TABLE_SAVE_FAILED)) {
                                    System.out.println("GradationTablePanel: event is GradationTableSaveFailed.");
                                    ColorToolDialog dlg = (ColorToolDialog)panel.mediator.getDialog();
                                    IDataParam tableNameParam = group.getIDataParamByName(panel.GRADATION_TABLE_NAME_PARAM);
                                    String tableName = tableNameParam.getStringValue();
                                    IDataParam statusParam = group.getIDataParamByName(panel.STATUS_PARAM);
                                    int status = statusParam.getIntValue();
                                        //show error
                                    String message = panel.getString("Saving_Gradation");
                                    message = message.replace("%1%",tableName);
                                    dlg.showMessage(message,panel.getString("error"),JOptionPane.ERROR_MESSAGE);
                                    // The failure is also passed to an open save dialog, in
                                    // addition to the error message box.
                                    if(panel.save_dialog.isVisible()) {
                                        panel.save_dialog.setSaveStatus(SAVE_STATUS_FAILED,tableName);
                                    }
                            
                                } else if(groupName.equals(panel.GRADATION_TABLES_REMOVED)) {
                                    System.out.println("GradationTablePanel: event is GradationTablesRemoved.");
                                    group.rewind();
                                    IDataParam tableNameParam = group.nextIDataParam();
                                    // Each removed name goes through onTableRemovedEvent, which
                                    // also resets the display if that table was being shown.
                                    while(tableNameParam != null) {
                                        if(tableNameParam.getName().equals(panel.GRADATION_TABLE_NAME_PARAM)) {
                                            String tableName = tableNameParam.getStringValue();
                                            panel.onTableRemovedEvent(tableName);
                                        }
                                        tableNameParam = group.nextIDataParam();
                                    }                                                                    
                                } else if(groupName.equals(panel.GRADATION_TABLES_MODIFIED)) {
                                    group.rewind();
                                    IDataParam tableNameParam = group.nextIDataParam();
                                    // Each modified name goes through onTableModifiedEvent, which
                                    // only acts while the save dialog is open.
                                    while(tableNameParam != null) {
                                        if(tableNameParam.getName().equals(panel.GRADATION_TABLE_NAME_PARAM)) {
                                            String tableName = tableNameParam.getStringValue();
                                            System.out.println("modified table is: "+tableName);
                                            panel.onTableModifiedEvent(tableName);
                                        }
                                        tableNameParam = group.nextIDataParam();
                                    } 
                                }                            
                            }                                
                        }
                    });
                } catch (Exception ex) {
                    // An exception from one event, including an interrupted wait, is printed, and
                    // the loop moves on.
                    ex.printStackTrace();
                }
            }
        }
        
        /**
         * Set in the constructor and cleared by stopProcessing. The loop checks it before each
         * take.
         */
        private boolean running;
        /**
         * Holds events in arrival order between the DocBean's delivery thread and this thread.
         */
        private LinkedQueue queue;
    }

}
