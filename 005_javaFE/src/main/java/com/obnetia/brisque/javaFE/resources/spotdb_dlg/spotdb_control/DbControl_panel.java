package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotDB_logic;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotLibrary_viewAdaptor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.PermissionActionButtonsBar;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.TableSorter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class provides a View for the Controlling of spot libraries panel
 *
 */
public class DbControl_panel extends JPanel implements PropertyChangeListener, SpotLibrary_viewAdaptor.SpotLibEditorFreezedContainer{

	/**
	 * Server-side folder that locally chosen import files are copied into before import; the
	 * trailing slash matters because the file name is appended straight after it.
	 */
	public static final String TEMP_FOLDER = "/eltezo/version/temp/"; 
    // this is a set of control buttons, which will be used on PermissionActionButtonsBar.
    private static final BitSet CONTROL_BUTTON_SET = new BitSet(32);
    // this is a set of control buttons, which will be used on PermissionActionButtonsBar at ReadOnly Mode
    private static final BitSet READ_ONLY_CONTROL_BUTTON_SET = new BitSet(32);
    static {
    	CONTROL_BUTTON_SET.set(BActionButtonsBar.NEW);
    	CONTROL_BUTTON_SET.set(BActionButtonsBar.ADD);
    	CONTROL_BUTTON_SET.set(BActionButtonsBar.IMPORT);
    	CONTROL_BUTTON_SET.set(BActionButtonsBar.EXPORT);
        CONTROL_BUTTON_SET.set(BActionButtonsBar.EDIT);
        CONTROL_BUTTON_SET.set(BActionButtonsBar.DUPLICATE);
        CONTROL_BUTTON_SET.set(BActionButtonsBar.RENAME);
        CONTROL_BUTTON_SET.set(BActionButtonsBar.DELETE);
        // Setting a bit to false on a fresh BitSet changes nothing, so only the export button
        // ends up in the read-only set.
        READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.NEW,false);
    	READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.ADD,false);
    	READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.IMPORT,false);
    	READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.EXPORT,true);
        READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.EDIT,false);
        READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.DUPLICATE,false);
        READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.RENAME,false);
        READ_ONLY_CONTROL_BUTTON_SET.set(BActionButtonsBar.DELETE,false);
    }

    // allows to create a new Spot Editor Dialog
    private SpotLibrary_viewAdaptor spotLibLauncher = null;
    // contains some usefull Resource Center Util methods
    private RCUtils rcUtils = null;
    // is responsible for the Logic of DB Control Panel
    private SpotDB_logic dbLogic = null;
    // is responsible for the Data Manipulation of Spot libraries list
    private DbControl_model controlModel = null;
    // sorter is used to provide a sorting functionality of librariesTable's headers
    private TableSorter sorter = null;
    /**
     * Created here but only gets the table as its view at the end of jbInit.
     */
    JScrollPane jScrollPane1 = new JScrollPane();
    //table which displays Spot libraries names to a user.
    JTable jTable1 = null;
    // bar with different control buttons: New, Delete, Edit, Import etc.
    PermissionActionButtonsBar bActionButtonsBar1 = new PermissionActionButtonsBar(
    		CONTROL_BUTTON_SET,
    	    READ_ONLY_CONTROL_BUTTON_SET,
    	    BActionButtonsBar.HORIZONTAL);

    /**
     * Leaves every field null; init must run before the panel is laid out or any button is used.
     */
    public DbControl_panel() {
    }
    /**
     * 
     * @param rc
     */
    public DbControl_panel(RCUtils rc, SpotDB_logic spotDbLogic, SpotLibrary_viewAdaptor launcher) {
    	init( rc, spotDbLogic, launcher);
    }

    /**
     * Helps mantain applet dynamics by providing delayed initialization,
     * instead of calling constructor with the corresponding parameters
     * @param rc
     * @param spotDbLogic
     * @param launcher
     */
    public void init(RCUtils rc, SpotDB_logic spotDbLogic, SpotLibrary_viewAdaptor launcher){
        // init some instance vars
    	this.rcUtils = rc;
        this.dbLogic = spotDbLogic;
        this.spotLibLauncher = launcher;
        // Read Only login mode initialization
        this.bActionButtonsBar1.setReadOnlyMode(this.dbLogic.getReadOnlyMode());
    	boolean test = false;
    	if ( (this.rcUtils == null) || (this.dbLogic == null))
    		test = true;
    	if ( test ){
    		// .assume for testing purposes
    		this.controlModel = new DbControl_model(null, null);
    	} else {
    		// In test mode (no rc or no logic) the model gets no logic and no connector.
    		this.controlModel = new DbControl_model( this.dbLogic, this.rcUtils.getConnector());
    	}
		try {
	        // The table shows the sorter, not the model, so table row numbers are view indices;
	        // getUsersSelection passes the sorter so they can be mapped back to model rows.
	        this.sorter = new TableSorter(this.controlModel);
	        this.jTable1 = new JTable(this.sorter); 
	        this.jTable1.getTableHeader().setReorderingAllowed(false);
	        this.sorter.addMouseListenerToHeaderInTable(this.jTable1);
			// Must run after jTable1 exists, because jbInit adds listeners to it and sizes its
			// columns; an exception here is only printed and the panel stays half built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Describes different conponent's settings
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Absolute layout: all child bounds below are fixed pixel values within the 322x488 panel.
        this.setLayout(null);
        this.setBackground(OutputDefinitions.DLGCOLOR);
        this.setSize(new Dimension(322, 488));

        jScrollPane1.setBounds(new Rectangle(16, 16, 290, 428));

        bActionButtonsBar1.setBounds(new Rectangle(16, 452, 290, 20));

        // Starting state with no selection: only new, add and import are usable; the row-dependent
        // buttons wait for selection_valueChanged.
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.NEW, true);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.ADD, true);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.IMPORT, true);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EXPORT, false);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EDIT, false);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DUPLICATE, false);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.RENAME, false);
        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DELETE, false);

        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.NEW,
					new ActionListener(){
						public void actionPerformed(ActionEvent e){
							new_actionPerformed(e);
						}
				});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.ADD,
					new ActionListener(){
						public void actionPerformed(ActionEvent e){
							add_actionPerformed(e);
						}
				});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.IMPORT,
					new ActionListener(){
						public void actionPerformed(ActionEvent e){
							import_actionPerformed(e);
						}
				});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.EXPORT,
					new ActionListener(){
						public void actionPerformed(ActionEvent e){
							export_actionPerformed(e);
						}
				});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.EDIT,
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						edit_actionPerformed(e);
					}
			});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.DUPLICATE,
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						duplicate_actionPerformed(e);
					}
			});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.RENAME,
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						rename_actionPerformed(e);
					}
			});
        this.bActionButtonsBar1.addButtonActionListener(BActionButtonsBar.DELETE,
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						delete_actionPerformed(e);
					}
			});

        // multiple row selection support
        this.jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Every selection change resets rename editing and re-evaluates which buttons are enabled.
        ListSelectionModel rowSM = this.jTable1.getSelectionModel();
        rowSM.addListSelectionListener(
        		new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        selection_valueChanged(e);
                    }
                });

    	//Create scroller
        this.add(jScrollPane1, null);
        this.add(bActionButtonsBar1, null);
	// autosize library table column to keep it always visible
        double total = this.jTable1.getColumnModel().getTotalColumnWidth();
        // first column - library name
        int pref = ((int)total)/2;
        this.jTable1.getColumnModel().getColumn(0).setPreferredWidth(pref);
        this.jTable1.getColumnModel().getColumn(0).setMinWidth(80);
    	//Add the scroller
        this.jScrollPane1.getViewport().setBackground(Color.white);
        this.jScrollPane1.getViewport().add(jTable1, null);
    }

    /**
     * reacts for the pressing of the "New" button
     * @param e
     */
    private void new_actionPerformed(ActionEvent e) {
    	// show a new library dialog and if a name is correct create a new library 
    	// query the name and type of a library 
    	NewLibrary_panel pnl = new NewLibrary_panel();
    	String name = null;
    	String type = null;
    	int rv = BOptionPane.CANCEL_OPTION;
    	// Loops until OK with a non-empty, unused name, or until Cancel; an empty name silently
    	// shows the dialog again.
    	do {
        	rv = BOptionPane.showOptionDialog(this, pnl, "New Spot Library",
        			BOptionPane.OK_CANCEL_OPTION, BOptionPane.PLAIN_MESSAGE,
        		    null, null, null);
        	// Only an exact CANCEL_OPTION ends the loop; closing the dialog any other way counts
        	// as another attempt.
        	if ( rv == BOptionPane.CANCEL_OPTION )
        		return;
        	name = pnl.getName();
        	type = pnl.getType();
        	if ( (name == null) || name.equals("") )
        		continue;
        	if ( this.controlModel.existAlready(name, type)){
        		int isOk = BOptionPane.showOptionDialog(this,
                    "The library with such name exists already. Choose another name please.",		
                	"Spot Data Base",
	        		BOptionPane.OK_CANCEL_OPTION, BOptionPane.WARNING_MESSAGE,
	        		null, null, null);
        		if (isOk == BOptionPane.CANCEL_OPTION)
        			return;
        		else
        			continue;
        	} else {
        		// create a new library
        		this.controlModel.addUserLibrary(name, type);
        		return;
        	}
    	}while (true);
    }
    /**
     * Puts a chooser of the predefined spot libraries, which a user can add into DB
     * @param e
     */
    private void add_actionPerformed(ActionEvent e) {
    	SpotLibraryInfo[] installLibsInfo = this.dbLogic.getInstallLibsInfo();
    	// A null list means the logic call failed; the user is not told.
    	if ( installLibsInfo == null )
		{
    		System.out.println("getInstallLibsInfo() failed");
    		return;
		}
    	InstallLibrary_panel pnl = new InstallLibrary_panel(installLibsInfo, this.dbLogic);
    	int rv = BOptionPane.showOptionDialog(this, pnl, "Add Internal Spot Libary",
    			  BOptionPane.OK_CANCEL_OPTION, BOptionPane.PLAIN_MESSAGE,
    		      null, null, null );
    	
    	if ( rv == BOptionPane.OK_OPTION ){
    		SpotLibraryInfo[] installList = pnl.getUsersSelection();
    		// Libraries that already exist are reinstalled only after the user confirms each one;
    		// the others are installed directly.
    		for (int i=0; i<installList.length; i++){
    			if ( this.controlModel.existAlready( installList[i].getName(),
    					                             installList[i].getType()) ){
		    		int rvv = BOptionPane.showOptionDialog(this, 
		    					new StringBuffer().append("Spot library ")
		    					.append(installList[i].getName())
		                        .append("is install already. Would you like to reinstall it?").toString(),
		                        "Spot Data Base",
	        		            BOptionPane.OK_CANCEL_OPTION, BOptionPane.WARNING_MESSAGE,
	        		            null, null, null);
		    		if ( rvv == BOptionPane.OK_OPTION)
		    			this.installLibrary(installList[i], true);
    			} else
    				this.installLibrary(installList[i], false);
    		}
    	}
    }
    /**
     * Import of user libraries into Spot DB
     * @param e
     */
    private void import_actionPerformed(ActionEvent e)  {
    	BFileChooser bFCh_importLibChooser = new BFileChooser();
    	
    	// A failed connector setup is only logged; the chooser is still shown.
    	if (!bFCh_importLibChooser.setConnector(this.rcUtils.getConnector()))
    		System.out.println(new StringBuffer().append("Filechooser.setConnector(")
    			                     .append(this.rcUtils.getConnector().getHostName())
    			                     .append(") failed").toString());
    	
        bFCh_importLibChooser.setFileSelectionMode(BFileChooser.FILES_ONLY);
        bFCh_importLibChooser.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
        bFCh_importLibChooser.setDialogType(BFileChooser.CUSTOM_DIALOG);
        bFCh_importLibChooser.setMultiSelectionEnabled(true);
        bFCh_importLibChooser.setDialogTitle("Import");
        int returnVal = bFCh_importLibChooser.showDialog(this, "Import");
        if (returnVal == BFileChooser.APPROVE_OPTION){
        	File[] importFiles = bFCh_importLibChooser.getSelectedFiles();
        	boolean isLocalHost = bFCh_importLibChooser.getCurrentHostName().equals(bFCh_importLibChooser.getLocalHostName());
        	// files must be copied in server
        	String[] importLibs = this.copyToServer(importFiles, isLocalHost);
        	if (importLibs == null){
        		return;
        	}
        	SpotLibraryInfo[] impLibs = this.dbLogic.getImportLibsInfo(importLibs);
        	if ( impLibs == null ){
        		BOptionPane.showMessageDialog(this,
        				"Can't receive an import library info. It's possible you chose a file with not supported format",
        				"Spot Data Base",
        				BOptionPane.ERROR_MESSAGE);
        		return;
        	}
        	// impLibs and importLibs are read with the same index, so the logic is expected to
        	// return info in the order of the paths passed in.
        	for (int i=0; i<impLibs.length; i++ ){
        		SpotLibraryInfo lib = impLibs[i];
        		if ( lib == null )
        			continue;
        		else {
        			if ( this.controlModel.existAlready(lib.getName(), lib.getType()) ){	
        				int rv = BOptionPane.showConfirmDialog(this,
	                       "The library with such name exists already. Would you like to overwrite it?", 
		        			"Choose an answer",
		        		    BOptionPane.YES_NO_OPTION, BOptionPane.WARNING_MESSAGE);
        				// Only an explicit Yes overwrites the library; any other answer skips it.
        				if ( rv != BOptionPane.YES_OPTION )
        					continue; 
        				importLibrary( lib, importLibs[i], true);
        			} else 
        				importLibrary( lib, importLibs[i], false);
        		}
        	}
        }
    }

    private void export_actionPerformed(ActionEvent e) {
    }
    /**
     * Just refreshes the Spot library listing
     */
	public void propertyChange(PropertyChangeEvent e) {
		// After the editor closes, the list is reloaded so edits show up.
		if ( e.getPropertyName().equals("EDITOR_CLOSED") )
			this.controlModel.fireTableDataChanged();
	}/**
	 * @see SpotLibrary_viewAdaptor.SpotLibEditorFreezedContainer#freezeDependedComponents(boolean)
	 * @param freeze
	 */
	public void freezeDependedComponents(boolean freeze){
    	// Freezing disables every button; unfreezing restores the three that need no selection and
    	// recomputes the rest from the current selection.
    	if ( freeze ){
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.NEW, false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.ADD, false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EXPORT,false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EDIT, false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DUPLICATE, false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.RENAME, false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.IMPORT, false);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DELETE, false);
    	} else {
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.NEW, true);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.ADD, true);
    		this.bActionButtonsBar1.setEnabled(BActionButtonsBar.IMPORT, true);
    		this.changeActionBarStatus(this.jTable1.getSelectionModel());
    	}
    }

    
    private void edit_actionPerformed(ActionEvent e) {
        	// get an access to a library representation
    	AbstractExecSpotLibrary selected = this.dbLogic.getLibraryByName(this.getUsersSelection()[0]);
    	this.spotLibLauncher.showSpotLibraryEditor(this.dbLogic, this.rcUtils, selected, this);
    }
    
    /**
     * creates a copy of a library with unique name
     * @param e
     */
    private void duplicate_actionPerformed(ActionEvent e) {
    	SpotLibraryInfo[] selected = this.getUsersSelection();
    	for ( int i=0; i<selected.length; i++){
    		// check uniquance
    		if ( this.controlModel.duplicateNameExistsAlready(selected[i]) ){
    			BOptionPane.showMessageDialog(this,
    					new StringBuffer().append("The duplicate library for ")
                                .append(selected[i].getName()).append("exists already").toString(),
                                "Spot Data Base",
	        		            BOptionPane.WARNING_MESSAGE);
    		} else {
    			// The wait cursor is reset after each library, so an exception in the model leaves
    			// it showing.
    			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    			this.controlModel.duplicateLibrary(selected[i]);
    			this.setCursor(Cursor.getDefaultCursor());
    		}
    	}
    	
    }

    /**
     * rename of a library is implemented as direct editing
     * of a cell, which keeps library name
     * @param e
     */
    private void rename_actionPerformed(ActionEvent e) {
    	// use model editing
    	int selected = this.jTable1.getSelectedRow();
    	if ( selected < 0 ) return;
    	this.controlModel.libraryNameEditingMode(selected);
    }

    private void delete_actionPerformed(ActionEvent e) {
    	// update a source table
    	SpotLibraryInfo[] selected = this.getUsersSelection();
    	for ( int i=0; i<selected.length; i++ ){
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			this.controlModel.deleteLibrary(selected[i]);
			this.setCursor(Cursor.getDefaultCursor());
    	}
    } 

    /**
     * The crucial messages' module between the model of the panel and it's
     * representation
     * @return an array of intermediate library representations only
     */
    public SpotLibraryInfo[] getUsersSelection(){
    	// check selected
    	int[] selected = this.jTable1.getSelectedRows();
    	return this.controlModel.getUsersSelection(selected, this.sorter);
    }
    
    /**
     * Eventually enables perfomed buttons
     * @param e
     */
    private void selection_valueChanged(ListSelectionEvent e) {
    	// The user has finished selecting rows.
    	// Determine if the selection is empty or not.
    	if (e.getValueIsAdjusting())
    		return;
    	// Any pending in-cell rename is cancelled when the selection changes.
    	this.controlModel.resetLibraryNameEditingMode();
    	ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    	this.changeActionBarStatus(lsm);
    }

    private void changeActionBarStatus(ListSelectionModel lsm){
    	if ( lsm == null ) return;
    	// Duplicate and delete work on any non-empty selection; edit and rename need exactly one
    	// row, and rename also needs a non-default library.
    	if ( lsm.isSelectionEmpty() ){
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EXPORT,false);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EDIT, false);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DUPLICATE, false);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.RENAME, false);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DELETE, false);
    	} else {
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DUPLICATE, true);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.DELETE, true);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EDIT, false);
	        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.RENAME, false);
	        		
    		// Equal min and max indices mean one row is selected, since the selection model allows
    		// multiple intervals.
    		if ( lsm.getMinSelectionIndex() == lsm.getMaxSelectionIndex() ){
    			// The selected row is mapped to its library through the sorter.
    			AbstractExecSpotLibrary selected = this.dbLogic.getLibraryByName(this.getUsersSelection()[0]);
		        if ( !selected.isDefaultLibrary() ) 
		        	this.bActionButtonsBar1.setEnabled(BActionButtonsBar.RENAME, true);

		        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EDIT, true);
		        this.bActionButtonsBar1.setEnabled(BActionButtonsBar.EXPORT, false);
	        }
    	}
    }
    /**
     * Put an access to the external library, which is already in SpotDB by it's abstract representation
     * @param libInfo
     */
	private void installLibrary(SpotLibraryInfo libInfo, boolean reinstall){
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean isOk = this.controlModel.installLibrary( libInfo, reinstall);
		this.setCursor(Cursor.getDefaultCursor());
		if (!isOk) 
			 BOptionPane.showMessageDialog(this,
       				new StringBuffer().append("The installation of spot library ")
                        .append(libInfo.getName()).append("failed").toString(),
                        "Spot Data Base",
	   	        		BOptionPane.ERROR_MESSAGE );
	}
/**
 * Copies the user's selected local files to the server temp folder.
 * @param files
 * @param isLocalHost
 */
	private String[] copyToServer(File[] files, boolean isLocalHost) {
		// Starts from the local absolute paths; each entry is replaced by its server path only
		// after a successful upload.
		String[] importFiles = new String[files.length];
		for (int i=0; i<files.length; i++){
			importFiles[i] = ( files[i] ).getAbsolutePath();
			if ( isLocalHost ){
				String srvPath = new StringBuffer().append(TEMP_FOLDER)
				                                   .append(files[i].getName())
				                                   .toString();
				// Uploads with permission mode "666"; the first failure stops the whole batch and
				// returns null.
				if ( !BFtpClient.sendFile( this.rcUtils.getConnector().getHostName(),
						this.rcUtils.getFtpUser(),
		        		this.rcUtils.getFtpPassword(),
		        		importFiles[i],
		        		srvPath,
		        		null, "666"))
		        		{
		        			BOptionPane.showMessageDialog(this,
		        					"Error while copying import library to server. " +
		        					"Try to copy file and than import it to spot db",
		        					"Warning",
	        	                    BOptionPane.INFORMATION_MESSAGE );
		        			return null;
		        		}
				importFiles[i] = srvPath;
			} 
		}
		return importFiles;
	}
	
	private void importLibrary(SpotLibraryInfo libInfo, String file, boolean reimport){
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean isOk = this.controlModel.importLibrary(libInfo, file, reimport);
		this.setCursor(Cursor.getDefaultCursor());
		if ( !isOk )
			BOptionPane.showMessageDialog(this,
	   				new StringBuffer().append("Import of spot library ")
	                    .append(libInfo.getName()).append("failed").toString(),
	                    "Spot Data Base",
		        		BOptionPane.ERROR_MESSAGE );
	}
	
    /**
     * Returns a vector of the libraries, which are actually selected on a table, while called
     * @return Vector
     */
	public Vector getSelectedLibs(){
		// Selected rows are mapped to their libraries through the sorter.
		Vector selectedLibs = new Vector();
		SpotLibraryInfo[] selected = this.getUsersSelection();
		for (int i=0; i<selected.length; i++){
			selectedLibs.add(this.dbLogic.getLibraryByName(selected[i]));
		}
		return selectedLibs;
	}
}
