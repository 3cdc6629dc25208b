/*
 * Presents spot libraries as a read-only, three-column table model. All storage and library
 * operations go to the SpotLibraries_logic given at construction. Calls that add or delete
 * libraries fire a full table-data-changed event only when the logic reports a change. Query and
 * save calls pass straight through without notifying listeners. Each cell is looked up from the
 * logic on every call, so the table always reflects the logic's current rows.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotDB_logic;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_exec;

import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;

public class SpotLibraries_model extends AbstractTableModel
{
  /**
   * Column headers. The index into this array is the column number that getValueAt switches on.
   */
  String [] columns =  {"Library Name", "Type", "No. of Spots"};
  
  private SpotLibraries_logic spotLibsLogic = null;

  /**
   * Fixed from the header array when the object is built, so adding a header here also widens the
   * table.
   */
  private int                numColumns = columns.length;
  private int                numRows = 0;
  protected EventListenerList changeListeners = new EventListenerList();
  
  //helper class with util func on spotdb
  protected SpotDB_exec utils = null;
    
  /**
   * The logic must not be null, because every delegating method dereferences it without a check.
   */
  public SpotLibraries_model (SpotLibraries_logic libsLogic)
  {
    super();
    spotLibsLogic = libsLogic;
  }
  
  public void setConnector(BConnector conn)
  {
    spotLibsLogic.setConnector(conn);
  }
  public String [] getInstallLibs(String type)
  {
    return spotLibsLogic.getInstallLibs(type);
  }
  public String getColumnName(int columnIndex)
  {
    return columns[columnIndex];
  }
  
  public int getColumnCount()
  {
    return numColumns;
  }
  
  /**
   * Fetches the row item on each call. Column 0 gives the name, 1 the type, and 2 the spot count
   * boxed as an Integer. Any other column gives null. Rows are in the logic's order; the panel
   * puts a TableSorter in front of this model for display order.
   */
  public Object getValueAt(int row, int column) 
  {
    SpotLibraryItem rowItem = spotLibsLogic.getRowItem(row);
    if (column == 0) return rowItem.getName();
    else if (column == 1) return rowItem.getType();
    else if (column == 2) return new Integer(rowItem.getSpotNumber());
    
    return null;
  }
  
  public int getRowCount()
  {
    return spotLibsLogic.getRowCount();
  }

  public boolean isCellEditable(int row, int column) {
      return false;
  }
  
  public SpotLibraryItem getRowItem(int index)
  {
    return spotLibsLogic.getRowItem(index);
  }
  
  /**
   * The event fires only when the logic accepts the add, so a rejected add leaves the view
   * unchanged.
   */
  public void addInstallLibrary(String name, String type, String installAs)
  {
    if (spotLibsLogic.addInstallLibrary(name, type, installAs))
      fireTableDataChanged(); 
  }
  
  public void addUserLibrary(String name, String type)
  {
      if (spotLibsLogic.addUserLibrary(name, type))
        fireTableDataChanged();
  }
  
  public boolean isInstallLibrary(String name, String type)
  {
  	return spotLibsLogic.isInstallLibrary(name, type);
  }
  
  public  SpotLibraryItem existAlready(String name, String type)
  {
    return spotLibsLogic.existAlready(name, type);
  }
  
  public void addImportLibraries(SpotLibraryInfo info, String file)
  {
    if (spotLibsLogic.addImportLibraries(info, file))
      fireTableDataChanged();
  }
  
  /**
   * Returns the logic's result without firing a table event. The panel reports false to the user
   * as a type mismatch between libraries.
   */
  public boolean addImportSpotLibrary(int toLib, SpotLibraryInfo importLib, String file)
  {
  	return spotLibsLogic.addImportSpotLibrary(toLib, importLib, file);
  }

  
  public void deleteLibrary(String name)
  {
    // Deletion is by name alone; the type is not passed to the logic.
    if (spotLibsLogic.deleteLibrary(name))
      fireTableDataChanged();
  }
  
  public void saveToSpotdbModel(SpotDB_logic dbModel)
  {
  }
  
  public boolean saveExecute()
  {
    return spotLibsLogic.saveExecute();
  }
  
  public void setSpotLibConflictsSolution(int libIndex, String[] conflictSaveAs)
  {
  	spotLibsLogic.setSpotLibConflictsSolution(libIndex, conflictSaveAs);
  }
  
  public boolean saveSpotLibsConflicts()
  {
  	return spotLibsLogic.saveSpotLibsConflicts();
  }
  
  public String [] getSpotLibConflicts(int itemIndex)
  {
  	return spotLibsLogic.getSpotLibConflicts(itemIndex);
  }
  
  public String getSpotLibName(int itemIndex)
  {
  	return spotLibsLogic.getSpotLibName(itemIndex);
  }
  
  /**
   * Counts rows the same way as getRowCount, through the logic.
   */
  public int currentSpotLibNumber()
  {
  	return getRowCount();
  }
    
  public SpotLibraryInfo [] getImportLibsInfo(String [] files)
  {
  	return spotLibsLogic.getImportLibsInfo(files);
  }
  
  public Vector getNewUserLibs()
  {
  	return spotLibsLogic.getNewUserLibs();
  }

}
