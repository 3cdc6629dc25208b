/*
 * Shows a dialog listing jobs in a three-column table (name, pages, size) and returns the job the
 * user picks. Jobs arrive through the merge-candidate listener callbacks. These append rows to the
 * inner table model and switch the cursor between wait and default while retrieval runs.
 * Subclasses supply the texts in initStrings and build the buttons and table in jbInit, and init
 * then labels them. selectJob clears the previous result, centres the dialog, shows it, and
 * returns whatever onOK or a double-click stored, or null on cancel.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.util.BUtils;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public abstract class JobChooserBase extends JDialog implements MergeCandidatesListener {
    protected JButton cancelButton;
    protected JButton okButton;    
	protected String CANCEL_TEXT;
	protected String OK_TEXT;
	protected String NAME_TEXT;
	protected String PAGES_TEXT;
	protected String SIZE_TEXT;
	protected String RTP_JOBS_TEXT;
	protected String FILE_SIZE_EXT_TEXT;
	
	/**
	 * Result of the last selectJob call; stays null unless a row was selected when the dialog
	 * closed.
	 */
	protected Job               m_returnJob=null;
	protected JobChooserTableModel  m_model;
	protected JTable                m_table;
    protected Cursor                wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
    protected Cursor                default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);
    
    /**
     * Null for the no-argument constructor, in which case setDialogLocation leaves the position
     * unchanged.
     */
    private Window			        m_owner;
    private boolean                 allMergeCandidatesReady=false;
    
    public JobChooserBase() {
        init();
    }

    public JobChooserBase(Frame owner, boolean modal) {
        super(owner,modal);
        m_owner=owner;
        init();
    }
    
    public JobChooserBase(Dialog owner, boolean modal) {
        super(owner,modal);
        m_owner=owner;
        init();
    }
    
    protected void init(){
        // Strings are filled first because the labelling below reads them; jbInit must create
        // cancelButton, okButton and m_table, with at least three columns, before this method
        // continues.
        initStrings();
        m_model = new JobChooserTableModel();
        
        // If jbInit or setTestabilityIDs throws, the trace is printed and setup continues, so the
        // fields used below may still be null.
        try  {
            jbInit();
            setTestabilityIDs();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        cancelButton.setText(CANCEL_TEXT);
        okButton.setText(OK_TEXT);  
        
        TableColumnModel columnModel = m_table.getColumnModel(); 
        
        columnModel.getColumn(0).setHeaderValue(NAME_TEXT);
        columnModel.getColumn(0).setPreferredWidth(300);
        
        columnModel.getColumn(1).setHeaderValue(PAGES_TEXT); 
        columnModel.getColumn(1).setPreferredWidth(50);
        
        columnModel.getColumn(2).setHeaderValue(SIZE_TEXT);  
        columnModel.getColumn(2).setPreferredWidth(50); 
        
        this.setTitle(RTP_JOBS_TEXT);
        
        // Single selection keeps getSelectedRow pointing at the one chosen job.
        m_table.getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);
    }
    
    protected void setTestabilityIDs()
    {
        setName(JobsPreviewlDsDefs.jobChooserDialog.getID());
        // Each button gets its own ID, so tests that look up either ID find that button.
        cancelButton.setName(JobsPreviewlDsDefs.jobChooserCancelBtn.getID());
        okButton.setName(JobsPreviewlDsDefs.jobChooserOkBtn.getID());
        m_table.setName(JobsPreviewlDsDefs.jobChooserJobsTable.getID());
    }
    
    // place to strings init here, e.g. title, column titles, etc
    protected abstract void initStrings();
    
	 //Component initialization
    protected abstract void jbInit() throws Exception; 
    
    /**
     * Called when a new candidate search begins; the wait cursor remains until
     * mergeCandidatesAllReady runs.
     */
    public void candidatesRetrievingStarted()
    {
        allMergeCandidatesReady = false;
        this.setCursor(wait_cursor);
    }

    /**
     * Each candidate becomes a new table row in arrival order; duplicates are not filtered.
     */
    public void mergeCandidateAdded(Job job)
    {
        m_model.addJob(job);
    }

    public void mergeCandidatesAllReady()
    {
        allMergeCandidatesReady = true;
        this.setCursor(default_cursor);
    }
	
    protected void onOK(){
        // getSelectedRow returns -1 when nothing is selected, which leaves m_returnJob null so
        // selectJob reports no choice.
        int index=m_table.getSelectedRow();
        if(index>-1){
   	       try{
   	          m_returnJob = m_model.getJobAt(index);
   	       } catch(Exception ex){ ex.printStackTrace(); }
        }
        // Hides whether or not a row was chosen, which lets a blocked selectJob return.
        this.hide();
    }

    protected void onCancel(){
        this.hide();
    }
   
    protected void onTableClicked(MouseEvent e){
        // Single clicks only change the selection. A double-click on a selected row acts like OK,
        // while a double-click with no selection keeps the dialog open.
        if (e.getClickCount() == 2) {
            int index=m_table.getSelectedRow();
            if(index>-1){
                try{
                    m_returnJob = m_model.getJobAt(index); 
                } catch(Exception ex){ ex.printStackTrace(); }
                this.hide(); 
            }
        }
    }
    
    public Job selectJob() {
        // Reset so that a cancel, or a close without a selection, returns null rather than the
        // previous pick.
        m_returnJob=null;
        setDialogLocation();
        // For a modal dialog, show does not return until onOK, onCancel or a double-click calls
        // hide.
        this.show(); //will freez here until user selects OK or Cancel
        return m_returnJob;
    }
    
    public void clearJobsList()
    {
        m_model.clearJobsList();
    }

    protected void setDialogLocation() {
        if (m_owner != null) {
            Dimension thisSize = this.getSize();
            Dimension ownerSize = m_owner.getSize();
            Point ownerLoacation = m_owner.getLocation();
            // Centres over the owner; e.g. an owner at (100,50) sized 800x600 with a 400x300
            // dialog gives dX=200, dY=150 and location (300,200).
            int dX = (ownerSize.width - thisSize.width) / 2;
            int dY = (ownerSize.height - thisSize.height) / 2;
            int x = ownerLoacation.x + dX ;
            int y = ownerLoacation.y + dY ;
            // A negative coordinate occurs when the owner sits partly off-screen or is smaller
            // than the dialog; x then becomes 20 and y becomes 0.
            if(x < 0) x = 20;
            if(y < 0) y =0;
            this.setLocation(x, y);
        }
    }
        
    protected	class JobChooserTableModel extends AbstractTableModel  {
        /**
         * Rows appear in insertion order, so a table row index is the list index that getJobAt
         * uses.
         */
        private ArrayList       jobsList=new ArrayList();

        public	int getColumnCount() {
            return (3);
        }

        public	int getRowCount() {
            return (jobsList.size());
        }
    
        public	Object	getValueAt(int row, int column) {
            Job job = (Job)jobsList.get(row);
            switch(column)  {
                case 0: // name
                    return job.getJobDisplayName();
                    
                case 1: 
                    // A missing page count or file size is shown as "#".
                    Integer pages=job.getPages();
                    if(pages==null)
                        return "#";
                    return pages;
                        
                case 2: 
                    Float size=job.getFileSize();
                    if(size!=null){
                        // The file size is divided by 1024, so 2048 gives 2.0, which is passed
                        // with precision 2 and followed by FILE_SIZE_EXT_TEXT.
                        float sizeValue = size / 1024;
                        return BUtils.doubleToString(sizeValue,2)+FILE_SIZE_EXT_TEXT;
                    }
                    return "#";
                        
            }
            // Columns outside 0 to 2 yield null.
            return null;
        }

        public	String	getColumnName(int column) {
            switch(column)  {
                case 0:
                    return NAME_TEXT;
                    
                case 1:
                    return PAGES_TEXT;   
                         
                case 2:
                    return SIZE_TEXT;
            }
            return("");
        }

        public void addJob(Job job) {
            jobsList.add(job);
            // Reports a full data change, so the table rebuilds every row and may drop the current
            // selection.
            fireTableDataChanged();
        }
        
        public void clearJobsList()
        {
            jobsList.clear();
            fireTableDataChanged();        
        }
        
        public Job getJobAt(int index)
        {
            // Throws IndexOutOfBoundsException for an index outside the list; the callers above
            // catch it and print it.
            return (Job)jobsList.get(index);
        }
} // end of class JobChooserTableModel
    
} //end of class JobChooserBase
