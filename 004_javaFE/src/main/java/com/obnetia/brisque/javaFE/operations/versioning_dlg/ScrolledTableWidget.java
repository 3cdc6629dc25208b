/*
 * Shows path entries in a one-column Swing table and reports selection changes and job renames to
 * registered listeners. Each row holds a JobPathRepresentation or a PagePathRepresentation, chosen
 * by the current work mode when the row is added, and duplicates are detected by comparing full
 * paths. Selecting a non-empty path notifies the selection listener and then every mutex listener;
 * as a mutex listener itself, a table clears its own selection. A double-click unlocks one row for
 * editing, and the cell editor listener turns a finished edit into a file-system rename followed
 * by a rename notification.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class ScrolledTableWidget extends JTable implements VersMutexListener
{
  /**
   * Set in initWidgets; the mouse handler and the selection handler both read it, so neither works
   * before initWidgets has run.
   */
  ListSelectionModel listSelectionModel;
  
  private NewNonEditableTableModel neTabModel = null;
  private DefaultTableModel editTabModel = new DefaultTableModel();
  /**
   * Alias of neTabModel used by every row operation; the editing calls cast it back to
   * NewNonEditableTableModel.
   */
  DefaultTableModel currTabModel = null;
  
  private VersSelectedElementListener theVersSelectListener = null;
  /**
   * Decides which path class wraps new rows and normalises lookups, so it should be set before
   * items are added; existing rows are not rewrapped.
   */
  private boolean isJobWorkMode = true;
  private Vector mutexListeners = new Vector();
  private VersRenameListener renameListener = null;
  
  public ScrolledTableWidget()
  {
    super(new NewNonEditableTableModel());
    
    try
    {
      isJobWorkMode = true;
      // Recovers the model instance that was passed to the super constructor so editing can be
      // toggled on it.
      neTabModel = (NewNonEditableTableModel)super.getModel();
      initWidgets();
    }
    catch (Exception e)
    {
      // Exceptions are only printed, so construction still completes and leaves the widget partly
      // initialised.
      System.err.println("Failed to init UnrecognizedFilesPanel widgets");
      e.printStackTrace();
    }
  }
  
  public ScrolledTableWidget(boolean allowEditing)
  {
    super(new NewNonEditableTableModel(allowEditing));
    
    try
    {
      isJobWorkMode = true;
      neTabModel = (NewNonEditableTableModel)super.getModel();
      initWidgets();
    }
    catch (Exception e)
    {
      System.err.println("Failed to init UnrecognizedFilesPanel widgets");
      e.printStackTrace();
    }
  }
  
  
  public void setJobWorkMode()
  {
    isJobWorkMode = true;
  }
  
  public void setPageWorkMode()
  {
    isJobWorkMode = false;
  }
  
  //initialize widgets.
  public void initWidgets()
  {
    // currTabModel must be assigned first because the column count, the editor setup and all
    // handlers use it.
    currTabModel = neTabModel;
    currTabModel.setColumnCount(1);

    this.setShowHorizontalLines(false);
    setTableHeader(new JTableHeader());

    setRowHeight(18);

    //Add a mouse listener so that a double-click starts editing the selected entry.
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // A double-click unlocks only the lead selected row and starts editing it; any other click
        // locks editing again.
        if (e.getClickCount() == 2)
        {
          int ind = listSelectionModel.getLeadSelectionIndex();
          ((NewNonEditableTableModel)currTabModel).allowEditing(ind);
          editCellAt(ind, 0);
        }
        else
        {
          ((NewNonEditableTableModel)currTabModel).disableEditing();
        }
      }
    });

    // The editor is registered for the class of column 0, so it covers the single column;
    // T_CellEditorListener reacts when it stops or is cancelled.
    setDefaultEditor(currTabModel.getColumnClass(0), new MyStupidCellEditor(new JTextField()));
    getDefaultEditor(currTabModel.getColumnClass(0)).addCellEditorListener(new T_CellEditorListener());
    
    setSelectionModel(new DefaultListSelectionModel());
    // Captured after installing the new model, so the handlers refer to the model actually in use.
    listSelectionModel = getSelectionModel();
    listSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listSelectionModel.addListSelectionListener(new ListSelectionListener() 
    {
      public void valueChanged(ListSelectionEvent e) 
      {
        if (listSelectionModel.getValueIsAdjusting()) 
        {
          return;     // Ignore extra messages.
        }
        
        // With no selection, both bounds are -1, so the single check fails and the code falls
        // through to selectionCleared.
        int minIndex = listSelectionModel.getMinSelectionIndex();
        int maxIndex = listSelectionModel.getMaxSelectionIndex();
        for(int i = minIndex; i <= maxIndex; i++)
        {
          if (listSelectionModel.isSelectedIndex(i)) 
          {
            FilePathRepresentation fpr = ((FilePathRepresentation)currTabModel.getValueAt(i, 0));
            notifyVersSelectionLstener(fpr.getFullPath());
            return;
          }
        }
        // No selection exists:
        notifyVersSelectionLstener();
      }
      
    });

    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }
  
  /**
   * Only one listener is kept: null is ignored and a later registration replaces the earlier one.
   */
  public void registerSelectedElementListener(VersSelectedElementListener aListener)
  {
    if (aListener == null)
      return;
    
    theVersSelectListener = aListener;    
  }
  
  public void editSelectedEntry()
  {
    int[] selected = this.getSelectedRows();
    if(selected.length == 0)
      return;
    
    ((NewNonEditableTableModel)currTabModel).allowEditing(selected[0]);
    editCellAt(selected[0], 0);
  }
  
  public void notifyVersSelectionLstener(String selectedPath)
  {
    if (theVersSelectListener == null)
      return;
    
    theVersSelectListener.elementPathSelected(selectedPath);
    
    // An empty path is still reported to the selection listener but does not clear the other
    // tables.
    if (selectedPath.length() > 0)
      notifyMutexListeners();
  }
  
  public void notifyVersSelectionLstener()
  {
    if (theVersSelectListener == null)
      return;
    
    theVersSelectListener.selectionCleared();
  }
  
  public void addMutexListener(VersMutexListener aListener)
  {
    if (aListener == null)
      return;
    
    // No duplicate check, so a listener added twice is notified twice.
    mutexListeners.add(aListener);   
  }
  
  public void notifyMutexListeners()
  {
    for(int ii = 0; ii < mutexListeners.size(); ii++)
    {
      ((VersMutexListener)mutexListeners.get(ii)).mutexActionPerformed();
    }
  }
  
  /**
   * When this table is registered with another table, a selection there clears every selected row
   * here.
   */
  public void mutexActionPerformed()
  {
    deselectAll();
  }
  
  public void addVersRenameListener(VersRenameListener aListener)
  {
    if (aListener == null)
      return;
    
    renameListener = aListener;   
  }
  
  // wraps a path into a one-element row for the table model
  private FilePathRepresentation[] stringToArray(String item)
  {
    FilePathRepresentation[] arr = null;
    if(isJobWorkMode)
    {
      arr = new JobPathRepresentation[1];
      arr[0] = new JobPathRepresentation(item);
    }
    else
    {
      arr = new PagePathRepresentation[1];
      arr[0] = new PagePathRepresentation(item);
    }
    return arr;
  }  
  
  private class T_CellEditorListener implements CellEditorListener
  {
    public void editingCanceled(ChangeEvent e)
    {
      System.out.println("T_CellEditorListener::editingCanceled");
      ((NewNonEditableTableModel)currTabModel).disableEditing();
    }
    
    /**
     * The row is restored from the editor's backup before renaming. An empty name leaves it
     * unchanged. Otherwise ".job" is appended when missing, so "b" becomes "b.job", and the new
     * path is the old job's directory plus "/" plus that name.
     */
    public void editingStopped(ChangeEvent e)
    {
      System.out.println("T_CellEditorListener::editingStopped; The EVENT: "+e);
      ((NewNonEditableTableModel)currTabModel).disableEditing();
      
      MyStupidCellEditor ed = (MyStupidCellEditor)e.getSource();  
      String newVal = (String)ed.getCellEditorValue();
      
      FilePathRepresentation fpr = ed.getBackupFpr();
      String oldFullPath = fpr.getFullPath();
      
      if(newVal == null || newVal.length() == 0)
      {
        replaceItemAt(oldFullPath, ed.getEditingRowIndex());
        return;
      }
      
      if( !newVal.endsWith(".job") )
        newVal = newVal + ".job";
      
      JobPathRepresentation jobParts = new JobPathRepresentation(oldFullPath);
      String oldJobPath = jobParts.getFullPath();
      String newJobPath = jobParts.filePath + "/" + newVal;
      
      replaceItemAt(oldFullPath, ed.getEditingRowIndex());
      
      // The rename listener hears only about renames that the file system reported as successful.
      if( !renameJob(oldJobPath, newJobPath) )
        return;
      
      if(renameListener != null)
        renameListener.replaceRenamed(oldJobPath, newJobPath);
    }
  }
  
  /**
   * Both paths are reduced to their job path before the call, and a new adapter is created for
   * each rename. Returns false, without contacting the file system, when either path is null or
   * empty.
   */
  public boolean renameJob(String oldFullPath, String newFullPath)
  {
    if (oldFullPath == null || oldFullPath.length() == 0 || newFullPath == null || newFullPath.length() == 0)
      return false;
    
    String oldJob = extractJobPath(oldFullPath);
    String newJob = extractJobPath(newFullPath);
    
    BFileSystemAdapter fsIF = new BFileSystemAdapter("fileserver.example");
    return (fsIF.rename(oldJob, newJob));
  }
  
  protected String extractJobPath(String inpPath)
  {
    JobPathRepresentation jpr = new JobPathRepresentation(inpPath);
    return jpr.getFullPath();
  }
  
  public void addItem(String newItem)
  {
    // The check compares full paths as normalised under the current mode, so two inputs that
    // normalise to the same path give only one row.
    if (isItemExist(newItem))
      return;
    
    currTabModel.addRow(stringToArray(newItem));
  }
  
  public void addItemAt(String newItem, int index)
  {
    if (isItemExist(newItem))
      return;
    
    currTabModel.insertRow(index, stringToArray(newItem));
  }
  
  /**
   * Clears the selection listener afterwards, because the removed row was the reported selection.
   */
  public void removeAllSelected()
  {
    int [] selected = getSelectedRows();
    for(int ii = 0; ii < selected.length; ii++)
    {
      currTabModel.removeRow(selected[ii]);
    }
    notifyVersSelectionLstener();
  }
  
  public void removeFirstSelected()
  {
    currTabModel.removeRow(getSelectedRow());
  }
  
  public void removeItemAt(int index)
  {
    currTabModel.removeRow(index);
  }
  
  public void removeAllItems()
  {
    int rowsCount = currTabModel.getRowCount();
    
    // Rows are removed from the last to the first, so the remaining indices stay valid during the
    // loop.
    for(int ii = rowsCount - 1; ii >= 0; ii--)
    {
      currTabModel.removeRow(ii);
    }
    notifyVersSelectionLstener();
  }
  
  public void selectEntryAt(int index)
  {
    // changeSelection with toggle true flips the row's state, so these guards make selecting and
    // deselecting idempotent.
    if( !listSelectionModel.isSelectedIndex(index) )
      changeSelectionAt(index);
  }
  
  public void deselectEntryAt(int index)
  {
    if( listSelectionModel.isSelectedIndex(index) )
      changeSelectionAt(index);
  }
  
  public void changeSelectionAt(int index)
  {
    changeSelection(index, 0, true, false);
  }
  
  public void deselectAll()
  {
    for(int ii = 0; ii < currTabModel.getRowCount(); ii++)
    {
      deselectEntryAt(ii);
    }  
  }
  
  /**
   * If newItem already appears in another row, addItemAt skips it and the row at index is simply
   * gone.
   */
  public void replaceItemAt(String newItem, int index)
  {
    removeItemAt(index);
    addItemAt(newItem, index);
  }
  
  /**
   * Returns the full paths in row order; an empty table gives an empty array.
   */
  public String[] getAllItems()
  {
    String[] retArr = new String[currTabModel.getRowCount()];
    
    for(int ii = 0; ii < currTabModel.getRowCount(); ii++)
    {
      FilePathRepresentation fpr = ((FilePathRepresentation)currTabModel.getValueAt(ii, 0));
      retArr[ii] = fpr.getFullPath();
    }
    
    return retArr;
  }
  
  /**
   * Wraps the candidate the same way stringToArray would, then scans the rows linearly for an
   * equal full path.
   */
  public boolean isItemExist(String item)
  {
    FilePathRepresentation itemFpr = null;
    if(isJobWorkMode)
    {
      itemFpr = new JobPathRepresentation(item);
    }
    else
    {
      itemFpr = new PagePathRepresentation(item);
    }
    
    
    String itemPath = itemFpr.getFullPath();
    
    for(int ii = 0; ii < currTabModel.getRowCount(); ii++)
    {
      FilePathRepresentation fpr = ((FilePathRepresentation)currTabModel.getValueAt(ii, 0));
      if(itemPath.equals(fpr.getFullPath()) )
        return true;
    }  
    
    return false;
  }
  
  /**
   * Opens a demo frame in job mode and adds sample entries; closing the window exits the JVM.
   */
  public static void main(String[] args) 
  {
    try 
    {
      JFrame testFrame = new JFrame("Test Frame for ScrolledTreeWidget");
      testFrame.addWindowListener(new WindowAdapter() 
        {
          public void windowClosing(WindowEvent e) 
          {
            System.exit(0);
          }
        }
      );
      
      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());      
      
      ScrolledTableWidget table = new ScrolledTableWidget();
      
      table.setPreferredSize(new Dimension(100,50));
      panel.add(table, BorderLayout.CENTER);
      
      testFrame.getContentPane().add(panel);
      
      testFrame.setVisible(true);
      testFrame.pack();
      
      
      table.addItem("xxxx.job/FirstBase.p");
      table.addItem("xxxx.job/SecondBase.p");
      
      table.addItem("yyyy.job/Vers11.p");
      table.addItem("yyyy.job/Vers21.p");
      table.addItem("yyyy.job/Vers12.p");
      table.addItem("yyyy.job/Vers13.p");
      table.addItem("yyyy.job/Vers22.p");
      
      
    }
    catch(Exception e) 
    {
      e.printStackTrace();
    }
    
  }   
  
}
