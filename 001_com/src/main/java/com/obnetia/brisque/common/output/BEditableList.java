/*
 * A single-column JTable with no header, used as an editable string list backed by a Vector and
 * allowing one selected row. editRow names the only row the model lets be edited; a right click or
 * setEditRow sets it, and the model's setValueAt clears it. A rename through the editor is refused
 * when it is empty, unchanged or already in the list. An accepted rename fires a SET_VALUE
 * property change carrying the old and new names. A row's tooltip shows its text only when the
 * text is wider than its cell.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * List component
 */
public class BEditableList extends JTable {                              
  public final static String SET_VALUE = "setValue" ;
  /**
   * Backing store read directly by the model; row index equals element index.
   */
  protected Vector list;
  /**
   * -1 means no row is editable.
   */
  protected int editRow = -1;
  /**
   * True only while setEditRow refreshes the table and starts the editor; cancelEditRow ignores
   * calls made during that time.
   */
  private boolean inEdit = false;
  editListModel cbm;

  public BEditableList() {
    list = new Vector();
    init();
  }


  public BEditableList(Vector list) {
    // Clones the vector, so later changes to the caller's vector do not reach the table.
    this.list = (Vector)list.clone();
    init();
  }


  public BEditableList(String[] listAr) {
    list = new Vector();;
    // initList runs before init, so the model does not exist yet and no table event is fired.
    initList(listAr);
    init();
  }


  private void init() {
    cbm = new editListModel(this);
    setModel(cbm);
    setTableHeader(null);
    setShowGrid(false);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }


  public void initList(String[] listAr) {
    // Replaces the contents without firing a table event and without dropping duplicates.
    list.removeAllElements();
    for (int i = 0; i < listAr.length; i++)
      list.addElement(listAr[i]);
  }


  public void addElement(String value) {
    // Duplicates are ignored, so adding "a" twice leaves one row.
    if (list.contains(value)) {
      return;
    }
    list.addElement(value);
    cbm.fireTableDataChanged();
  }


  public void insertElementAt(String value, int index)
                                      throws ArrayIndexOutOfBoundsException {
    // Unlike addElement, this makes no duplicate check. An index past the size throws
    // ArrayIndexOutOfBoundsException.
    list.insertElementAt(value, index);
    cbm.fireTableDataChanged();
  }


  public String getElementAt(int index) throws ArrayIndexOutOfBoundsException {

    return (String) list.elementAt(index);
  }


  public String getSelectedValue() {
    int row = super.getSelectedRow();
    // Returns an empty string rather than null when nothing is selected.
    if (row < 0)
      return "";
    else
      return (String)list.elementAt(row);
  }


  public int getSelectedIndex( ) {
    return super.getSelectedRow();
  }


  public void removeElementAt(int index) throws ArrayIndexOutOfBoundsException {
    list.removeElementAt(index);
    cbm.fireTableDataChanged();
  }


  public boolean removeElement(String value){
    boolean b = list.removeElement(value);
    cbm.fireTableDataChanged();
    return b;
  }


  public void removeAllElements() {
    list.removeAllElements();
    cbm.fireTableDataChanged();
  }


  public boolean setSelectedIndex(int index) {
    // Returns false for an empty list; otherwise it selects that row in column 0, with no toggling
    // or extending.
    if (list.size() < 1)
      return false;
    super.changeSelection(index, 0, false, false);
    return true;
  }


  public void setElementAt(String value,int row){  
    editRow = -1;
    if (value.equals("") || value.indexOf(" ") > -1) {    // empty name or name with a space
      return;
    }
    // An index outside the list is ignored, with no change and no event.
    try {
      list.setElementAt(value, row);
      cbm.fireTableDataChanged();
    } catch (ArrayIndexOutOfBoundsException ex) {}
  }


  public void setSelectedValue(String value) {
    int index = list.indexOf(value);
    if (index < 0)
      return;
    setSelectedIndex(index);
  }


  public boolean isEmpty() {
    if (list.size() > 0)
      return false;
    return true;
  }


  public Vector getList() {
    // The live vector is returned, so changes made through it raise no table event.
    return list;
  }


  public String[] getListByArray() {
    String[] strar = new String[list.size()];
    for (int i = 0; i < list.size(); i++) {
      strar[i] = (String) list.elementAt(i);
    }
    return strar;
  }


  public void addRightClickedListener() {
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        this_mouseClicked(e);
      }
    });
  }


  final void this_mouseClicked(MouseEvent e) {
    // Only a plain right click passes; with Shift or Ctrl held, the modifier mask differs. The row
    // comes from the current selection, not from the click point.
    if (e.getModifiers() != MouseEvent.BUTTON3_MASK) {
      return;
    }
    int row = getSelectedRow();
    editRow = row;
    setSelectedIndex(row);
    // The refresh lets isCellEditable see the new editRow.
    cbm.fireTableDataChanged();
  }


  public void addListSelectionListener(ListSelectionListener listSelc) {
      getSelectionModel().addListSelectionListener(listSelc);
  }


  private static class editListModel extends AbstractTableModel {

    private final BEditableList owner;
    editListModel(BEditableList owner) {
      this.owner = owner;
    }

    public int getColumnCount() {
      return 1;
    }


    public int getRowCount() {
      return owner.list.size();
    }

    public boolean isCellEditable(int row, int col) {
      if (row == owner.editRow) {
        return true;
      } else {
        return false;
      }
    }


    public Class getColumnClass(int col) {
      // The String class is loaded once and cached in the static stringClass.
      return (stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
    }


    public Object getValueAt(int row, int col) {
      return (String) owner.list.elementAt(row);
    }


    public void setValueAt(Object value, int row, int col) {
      // editRow is cleared first, so the row stops being editable whatever happens below.
      owner.editRow = -1;
      String newValue = (String) value;
      String oldValue = (String) owner.list.elementAt(row);
      if (newValue.equals("") || newValue.equals(oldValue)) {    // empty Name or the same name
        return;
      }
      // A name already used by another row is refused with an error dialog, and the edit is
      // dropped.
      if (owner.list.contains(newValue)) {
        BOptionPane.showMessageDialog(null, new StringBuffer().append(newValue).
                                        append(" - already exist !").toString(),
                                      "Rename ",
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      // Only the property change is fired here; no table model event follows.
      owner.list.setElementAt(newValue, row);
      owner.firePropertyChange(SET_VALUE, oldValue, newValue);
    }
  }

  //============================================================================
  // class/interface static method
  //============================================================================

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  //============================================================================
  // static fields
  //============================================================================

  static Class stringClass;

  public String getToolTipText( MouseEvent event ) {
    int row = this.rowAtPoint( event.getPoint() );
    
    String str = (String) getValueAt( row, 0 );
    if (str == null || str.equals( "" )) {
      return null;
    }
    FontMetrics metrics = this.getFontMetrics( getFont() );
    // With the 2-pixel margin, text 98 px wide gives width 100: a 120 px cell returns null, while
    // a cell of 100 px or less shows the text.
    int width = SwingUtilities.computeStringWidth( metrics, str ) + 2;
    
    Rectangle cell_bound =this.getCellRect(row,0,true);
    int cell_width = (int)cell_bound.getWidth();
    if (cell_width > width){
      return null;
    }
    return str;
  }
  public Point getToolTipLocation( MouseEvent event ) {
    int row = this.rowAtPoint( event.getPoint() );
    String str = (String) getValueAt( row, 0 );
    if (str == null || str.equals( "" )) {
      return null;
    }
    Point pt = this.getCellRect(row,0,true).getLocation();
    // Moves the tooltip 1 px left and 2 px up from the cell's corner, so it lies over the cell
    // text.
    pt.translate(-1 , -2 );
    return pt;
  }
    public int getEditRow() {
        return editRow;
    }
    public void setEditRow() {
        setEditRow(getSelectedRow());
    }
    public void setEditRow(int editRow) {
        this.editRow = editRow;
        setSelectedIndex(editRow) ;
        // inEdit stays true across the refresh and editCellAt, so a cancelEditRow call made while
        // they run leaves editRow set.
        inEdit = true;
        cbm.fireTableDataChanged();        
        editCellAt(editRow,0) ;
        inEdit = false;
    }
    public void cancelEditRow() {
        if (inEdit) return ;
        editRow = -1;
    }
}
