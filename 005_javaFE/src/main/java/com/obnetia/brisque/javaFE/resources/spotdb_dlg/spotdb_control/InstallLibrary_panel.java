package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * This class provides a View for the internal spot libraries
 *
 */
public class InstallLibrary_panel extends JPanel {

	private InstallLibrary_model installLibsModel = null;
	private SpotDB_model dbModel = null;
    JScrollPane jScrollPane1 = new JScrollPane();
	//table which displays Spot libraries names to a user.
	JTable jTable1 = null;

    public InstallLibrary_panel() {
    	this.init(new SpotLibraryInfo[0], null);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Creates the panel and initiates its data source
     * @param info
     * @param db
     */
    public InstallLibrary_panel(SpotLibraryInfo[] info, SpotDB_model db) {
    	// The table must exist before jbInit, which sizes its columns; the no-argument constructor
    	// starts with an empty table.
    	this.init(info, db);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	/**
     * Initiates the only data source for the panel
     * @param info
     * @param db
     */
    public void init(SpotLibraryInfo[] info, SpotDB_model db) {
    	this.dbModel = db; 
    	// The model keeps the given array as it is; a null array fails once the table asks for the
    	// row count.
    	this.installLibsModel = new InstallLibrary_model(info);
        this.jTable1 = new JTable( this.installLibsModel); 
        this.jTable1.getTableHeader().setReorderingAllowed(false);
        this.jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    
    /**
     * Describe different component's settings
     * @throws Exception
     */
    private void jbInit() throws Exception {
    	this.setLayout(null);
        this.setBackground(OutputDefinitions.DLGCOLOR);
        this.setSize(new Dimension(354, 354));
        this.setPreferredSize(new Dimension(354, 354));

	// autosize library table column to keep it always visible
        double total = this.jTable1.getColumnModel().getTotalColumnWidth();
        // first column - library name
        int pref = ((int)total)/2;
        this.jTable1.getColumnModel().getColumn(0).setPreferredWidth(pref);

        jScrollPane1.setBounds(new Rectangle(16, 16, 322, 322));

    	//Create the scroller
        this.jScrollPane1.getViewport().setBackground(Color.white);
        this.add(jScrollPane1, null);
        this.jScrollPane1.getViewport().add(this.jTable1, null);
    }

    public SpotLibraryInfo[] getUsersSelection(){
    	int[] selected = this.jTable1.getSelectedRows();
    	return this.installLibsModel.getUsersSelection(selected);
    }
    
    private static class InstallLibrary_model extends AbstractTableModel {

    	private SpotLibraryInfo[] installLibsInfo = null;
    	String[] columns =	{"Library Name","Type","No. of Spots"};
        private int numColumns = columns.length;
    	/**
    	 * Not used; the row count always comes from the array length.
    	 */
    	private int numRows = 0;
    	
    	public InstallLibrary_model(SpotLibraryInfo[] info) {
    		this.installLibsInfo = info;
    	}

        public String getColumnName(int columnIndex){
    		return columns[columnIndex];
    	}

        public int getColumnCount() {
            return this.numColumns;
        }

        /**
         * Columns 0 to 2 map to name, type and spot count; any other index gives null.
         */
        public Object getValueAt(int row, int column) {
        	if (column == 0)
        		return this.installLibsInfo[row].getName();
        	if (column == 1)
        		return this.installLibsInfo[row].getType();
        	if (column == 2)
        		return new Integer(this.installLibsInfo[row].getSpotNumber());
        	return null;
        }

		public int getRowCount() {
			return this.installLibsInfo.length;
		}
		
        public boolean isCellEditable(int row, int col) {
        	return false;
        }
		
		//access to row item by it's number        
        public SpotLibraryInfo getRowItem(int row){
        	return this.installLibsInfo[row];
        }

        /**
         * Indices are table rows. There is no sorter, so view rows and model rows are the same.
         */
        public SpotLibraryInfo[] getUsersSelection(int[] selected){
        	SpotLibraryInfo[] selectedLibs = new SpotLibraryInfo[selected.length];
        	for ( int i=0; i<selected.length; i++){
        		selectedLibs[i] = this.installLibsInfo[selected[i]];
        	}
        	return selectedLibs;
        }
        
    }
}
