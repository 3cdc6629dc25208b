/*
 * Swing table model that shows spot libraries as rows with name, type and spot count columns,
 * reading each row from DbControl_logic on every call instead of caching it. Install, import, add,
 * delete, duplicate and rename go through the same logic object and fire a full table refresh only
 * when the call reports success. In-place renaming is a two-step protocol: libraryNameEditingMode
 * marks one row whose name cell becomes editable, and setValueAt commits the typed name as a
 * rename and then clears the mark.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_execModel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.TableSorter;

import javax.swing.table.AbstractTableModel;

public class DbControl_model extends AbstractTableModel {

    /**
     * Suffix shared by duplicateLibrary and duplicateNameExistsAlready so the checked name and the
     * created name match, e.g. "base" becomes "base.copy".
     */
    private static String DUPLICATE_EXT = ".copy";
    
    /**
     * These indices must match the order of the columns array below.
     */
    public static final int SPOT_LIBRARY_NAME_COLUMN  = 0;
	public static final int SPOT_LIBRARY_TYPE_COLUMN  = 1;
    public static final int SPOT_LIBRARY_COUNT_COLUMN = 2;
    
    
	String[] columns = {"Library Name", "Type", "No. of Spots"};
	
    private DbControl_logic controlLogic = null;
	
	private int numColumns  = columns.length;
	private int numRows     = 0;
    /**
     * -1 means no row is in rename mode; row indices are never negative, so every cell is then
     * read-only.
     */
    private int renamedLibraryIndex = -1;

    /**
     * Leaves controlLogic null, so any method that reaches it throws NullPointerException; use the
     * other constructor for a working model.
     */
    public DbControl_model() { }

    public DbControl_model(SpotDB_execModel spotDbExec, BConnector conn) {
        controlLogic = new DbControl_logic(conn, spotDbExec);
    }

    public String getColumnName(int columnIndex) {
		return columns[columnIndex];
	}

	public int getColumnCount() {
		return numColumns;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
        AbstractExecSpotLibrary rowItem = controlLogic.getRowItem(rowIndex);
        
        if(columnIndex == SPOT_LIBRARY_NAME_COLUMN){
            return rowItem.getLibraryName();
        }
        else if(columnIndex == SPOT_LIBRARY_TYPE_COLUMN){
            return rowItem.getLibraryType();
        }
        else if(columnIndex == SPOT_LIBRARY_COUNT_COLUMN){
            // A zero spot count falls back to the initial spot number, e.g. 0 loaded and 12
            // initial shows 12.
            int n = rowItem.getSpotNumber();
            if(n == 0){
                return new Integer(rowItem.getInitSpotsNumber());
            }else{
                return new Integer(n);
            }
        }
        return null;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Edits are accepted only for the name column of the row marked by libraryNameEditingMode;
        // all others are ignored.
        if(rowIndex == renamedLibraryIndex && columnIndex == 0){
            AbstractExecSpotLibrary library = getRowItem(rowIndex);
            if(library == null)
                return;
            
            try{
                String newLibName  = (String)aValue;
                if(newLibName != null){
                    // An empty name, a name already used for this library type, or a failed rename
                    // leaves rename mode without a refresh.
                    if(newLibName.equals("")){
                        resetLibraryNameEditingMode();
                        return;
                    }
                    if(this.existAlready(newLibName, library.getLibraryType())){
                        resetLibraryNameEditingMode();
                        return;
                    }
                    // Passing true deletes the original, so the duplicate-and-delete pair acts as
                    // a rename.
                    if(!controlLogic.duplicateRenameLibrary(library.getSpotLibraryInfo(), newLibName, true)){
                        resetLibraryNameEditingMode();
                        return;
                    }
                }
            }catch(Exception e){
                // A non-String value fails the cast here; the error is printed and the code below
                // still clears the mark and refreshes.
                e.printStackTrace();
            }
            // Also reached when the value is null: no rename happens, but the mark is cleared and
            // the table is refreshed.
            resetLibraryNameEditingMode();
            fireTableDataChanged();
        }
	}

	public int getRowCount() {
		return controlLogic.getRowCount();
	}

	public boolean isCellEditable(int row, int column) {
        if(row != renamedLibraryIndex)
            return false;
        
        if(column == SPOT_LIBRARY_NAME_COLUMN)
            return true;
        else 
            return false;
	}
    
    public AbstractExecSpotLibrary getRowItem(int i) {
        return controlLogic.getRowItem(i);
    }

    public boolean installLibrary(SpotLibraryInfo libInfo, boolean reinstall){
            if(controlLogic.installLibrary(libInfo, reinstall)){
                fireTableDataChanged();
                return true;
            }
            return false;
    }

    public void addUserLibrary(String name, String type){
        if(controlLogic.addUserLibrary(name, type)){
            fireTableDataChanged();
        }
    }

    public boolean existAlready(String name, String type){
        return controlLogic.existAlready(name, type);
    }

    public boolean importLibrary(SpotLibraryInfo libInfo, String file, boolean reimport){
        if(controlLogic.importLibrary(libInfo, file, reimport)){
            fireTableDataChanged();
            return true;
        }
        return false;
    }

    public void deleteLibrary(SpotLibraryInfo libInfo){
        if(controlLogic.deleteLibrary(libInfo)){
            fireTableDataChanged();
        }
    }

    public void duplicateLibrary(SpotLibraryInfo libInfo){
        // Passing false keeps the source library, so the result is a copy named with the suffix.
        String newName = new StringBuffer().append(libInfo.getName()).append(DUPLICATE_EXT).toString();
        if(controlLogic.duplicateRenameLibrary(libInfo, newName, false)){
            fireTableDataChanged();
        }
    }
    
    /**
     * Checks the suffixed name under the source's type, letting callers detect a clash before
     * calling duplicateLibrary.
     */
    public boolean duplicateNameExistsAlready(SpotLibraryInfo libInfo){
        String duplicateName =  new StringBuffer().append(libInfo.getName()).append(DUPLICATE_EXT).toString();
        return controlLogic.existAlready(duplicateName, libInfo.getType());
    }

    public void libraryNameEditingMode(int index) {
        renamedLibraryIndex = index;
    }

    public void resetLibraryNameEditingMode() {
        renamedLibraryIndex = -1;
    }

    public void renameLibrary(SpotLibraryInfo libInfo, String newName){
        // Default libraries are never renamed and the call returns silently.
        if(libInfo.isDefault())
            return;
        
        if(controlLogic.duplicateRenameLibrary(libInfo, newName, true)){
            fireTableDataChanged();
        }
    }

    public int currentSpotLibNumber(){
        return getRowCount();
    }

    /**
     * The selected entries are view indices; the sorter maps each one to its model row, so the
     * result follows the selection order and has the same length.
     */
    public SpotLibraryInfo[] getUsersSelection(int[] selected, TableSorter sorter){
        SpotLibraryInfo[] selectedLibs = new SpotLibraryInfo[selected.length];
        for(int i = 0; i < selected.length; i++){
            selectedLibs[i] = controlLogic.getRowItem(sorter.getRealRowAt(selected[i])).getSpotLibraryInfo();
        }
        return selectedLibs;
    }
}
