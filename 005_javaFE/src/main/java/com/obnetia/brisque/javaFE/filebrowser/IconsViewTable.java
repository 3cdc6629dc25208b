/*
 * Shows a directory's entries as a grid of icon or thumbnail cells in a JTable, laying the flat
 * DirEntry array out row by row over a column count derived from the table width. Alongside
 * JTable's own cell selection it keeps a "virtual" selection, one flag per entry, which the
 * renderer uses for highlighting and which every file operation reads. A single click on an
 * already selected entry starts a 600 ms timer that opens an inline rename editor, a double click
 * enters a directory or opens a pdf entry, and a popup trigger shows a context menu whose commands
 * come back to actionPerformed. Operations are handed to the owning FileBrowserPanel. setData must
 * run before any layout or selection method, since they all read the data array.
 */
package com.obnetia.brisque.javaFE.filebrowser;

import com.obnetia.brisque.common.dnd.BDnDUtils;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.templates.BTemplatesUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.AbstractBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Acts as its own listener for the rename timer and popup menu commands, for drag-and-drop
 * autoscroll, and for resizes, which recompute the grid.
 */
public class IconsViewTable extends JTable implements ActionListener, Autoscroll, ComponentListener {
  /**
   * Gap of 4 px between neighbouring cells, both horizontally and vertically.
   */
  private static final Dimension DIM_INTERCELL_SPACING = new Dimension(4, 4);

  /**
   * Icon-mode cell size in pixels; the width divides the table width to give the column count,
   * e.g. 450 / 110 = 4 columns.
   */
  private static final int CELL_WIDTH = 110;
  private static final int CELL_HEIGHT = 64;
  /**
   * Thumbnail-mode cell size, chosen by setThumbnailsViewMode instead of the icon-mode pair.
   */
  private static final int THUMBS_CELL_WIDTH = 134;
  private static final int THUMBS_CELL_HEIGHT = 162;
  /**
   * Edge length passed to BImageUtils when building thumbnail icons, in both the renderer and the
   * editor.
   */
  private static final int THUMBS_SIZE = 128;

  /**
   * Entries in display order; entry n sits at row n / columnCount and column n % columnCount.
   */
  private DirEntry[] data;

  private FileBrowserPanel fb;

  private String separator;
  private String dirName;

  /**
   * Grid of cell values read by the model; cells past the last entry in the final row stay null.
   */
  private Object[][] obj;
  private T_TableModel tableModel;

  /**
   * Read directly by T_TableModel, so changes here become visible after the next data-changed
   * event or column rebuild.
   */
  private int columnCount;
  private int rowCount;
  private int cellWidth;
  private int cellHeight;
  /**
   * Width used for the last column rebuild in setData; -1 until then, so the first setData always
   * rebuilds.
   */
  private int oldTableWidth;

  /**
   * Cells are editable only while this is true; editForRename sets it, and setValueAt or a mouse
   * press clears it.
   */
  private boolean flagRename;
  private boolean thumbsView;

  private T_CellRenderer renderer;
  private FBPopupMenu popup;
  private JMenuItem[] mi;
  private T_MouseAdapter ma;

  /**
   * sel holds one flag per entry of data; oldSel is a copy taken before each changeSelection,
   * which mousePressed uses to tell whether the pressed cell was already selected.
   */
  private boolean[] sel;
  private boolean[] oldSel;
  /**
   * Cell awaiting a delayed rename; lastEdRow of -1 means none is pending.
   */
  private int lastEdRow;
  private int lastEdCol;

  // rename editor
  private TBorder tceBorder;
  private TFListener tceFocusfListener;
  private JTextField tceTextField;
  private TCellEditor editor;

  /**
   * Single-shot rename timer, created on first use by startEditingTimer.
   */
  private transient Timer timer;

  /**
   * The data array stays unset here, so layout and selection calls that read it must wait for
   * setData.
   */
  public IconsViewTable(FileBrowserPanel fb, String separator) {
    super();

    this.fb = fb;
    this.separator = separator;
    // set client properties
    this.putClientProperty("BAPP", fb);

    this.dirName = null;

    // The model reads this table's fields instead of holding its own copy.
    this.tableModel = new T_TableModel(this);
    setModel(tableModel);
    this.setThumbnailsViewMode(false);
    setIntercellSpacing(DIM_INTERCELL_SPACING);
    // Cell selection is used because each cell, not each row or column, stands for one entry.
    setColumnSelectionAllowed(false);
    setRowSelectionAllowed(false);
    setCellSelectionEnabled(true);

    setFont(BUI.getPlainFont());

    this.renderer = new T_CellRenderer(this);
    this.ma = new T_MouseAdapter(this);
    addMouseListener(ma);

    addComponentListener(this);

    this.popup = new FBPopupMenu(fb, this);
    this.mi = popup.getMenuItems();

    // Both selection models report to the panel, since moving between cells may change only the
    // row or only the column.
    getSelectionModel().addListSelectionListener(fb);
    getColumnModel().getSelectionModel().addListSelectionListener(fb);
    
    // initialize editor components
    tceBorder = new TBorder(this);
    tceFocusfListener = new TFListener();
    tceTextField = new JTextField();
    tceTextField.setHorizontalAlignment(JTextField.CENTER);
    tceTextField.setBorder(tceBorder);
    tceTextField.addFocusListener(tceFocusfListener);
    editor = new TCellEditor(this, tceTextField);

    // Binds the panel's keyboard handling to the four key actions defined at the end of this
    // class.
    fb.setInputAndActionMap(this, new DeleteAction(this), new CutAction(this), new CopyAction(this),
                            new PasteAction(this));

    this.sel = new boolean[0];
    this.oldSel = new boolean[0];

    // No real width equals -1, so the first setData cannot take the cheap refresh path.
    this.oldTableWidth = -1;
  }

  /**
   * Detaches only the listeners registered on the panel, the popup and the rename field; the
   * mouse, component and key bindings stay attached.
   */
  public void removeListeners() {
    popup.removeListeners();
    getSelectionModel().removeListSelectionListener(fb);
    getColumnModel().getSelectionModel().removeListSelectionListener(fb);
    tceTextField.removeFocusListener(tceFocusfListener);
  }

  /**
   * Only changes the cell size and row height; the column count and grid are recomputed by the
   * next setData, setTableWidth or resize.
   */
  public void setThumbnailsViewMode(boolean b) {
    // set cell dimensions for thumbnails view mode
    this.thumbsView = b;
    if (thumbsView) {
      cellWidth = THUMBS_CELL_WIDTH;
      cellHeight = THUMBS_CELL_HEIGHT;
    }
    else {
      cellWidth = CELL_WIDTH;
      cellHeight = CELL_HEIGHT;
    }

    setRowHeight(cellHeight);
  }

  /**
   * Rebuilds the column model from scratch: every existing column is removed, then columnCount new
   * ones are added, each sharing the same renderer and rename editor.
   */
  public void initTableStructure() {
    setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    setShowGrid(false);

    JTableHeader th = getTableHeader();
    th.setReorderingAllowed(false);
    th.setResizingAllowed(false);

    // hide header on icon views
    th.setVisible(false);
    // A zero preferred size stops the hidden header from taking space in a scroll pane.
    th.setPreferredSize(new Dimension(0, 0));

    TableColumnModel tcm = getColumnModel();
    TableColumn tc;

    // Removing from the last column down means each removal leaves the indices still to visit
    // unchanged.
    for (int i = tcm.getColumnCount() - 1; i >= 0; i--) {
      tc = tcm.getColumn(i);
      tcm.removeColumn(tc);
    }

    for (int i = 0; i < columnCount; i++) {
      // Model index i makes column i read obj[row][i].
      tc = new TableColumn(i);
      tcm.addColumn(tc);
      tc.setCellRenderer(renderer);
      tc.setCellEditor(editor);
      tc.setWidth(cellWidth);
    }
  }

  public void setSeparator(String separator) {
    this.separator = separator;
  }

  /**
   * Requires data to be set. Widths narrower than one cell are raised to one cell, so columnCount
   * is at least 1 and the divisions below cannot divide by zero.
   */
  public void setTableWidth(int w) {
    // set real table width
    if (w < cellWidth) {
      w = cellWidth;
    }
    columnCount = w / cellWidth;

    // Rounds up: 10 entries over 4 columns gives 2 rows plus 1 for the remainder of 2, so 3 rows;
    // entries 8 and 9 fill row 2 and its last two cells stay null. An empty array gives 0 rows.
    int n = this.data.length;
    this.rowCount = n / columnCount;
    if (n % columnCount != 0) {
      rowCount++;
    }

    obj = new Object[rowCount][];

    for (int i = 0; i < rowCount; i++) {
      obj[i] = new Object[columnCount];
      for (int j = 0; j < columnCount; j++) {
        if ((i * columnCount + j) < n) {
          obj[i][j] = data[i * columnCount + j];
        }
      }
    }
  }

  /**
   * Resets the virtual selection to all false at the new size before the grid is rebuilt.
   */
  public void setData(String path, DirEntry[] data, int width) {
    this.dirName = path;
    this.data = data;
    this.setSelection((int[]) null);

    setTableWidth(width);
    // When neither the width nor the column count changed, the existing columns can just reread
    // obj; otherwise the columns are rebuilt and the width remembered.
    if (oldTableWidth == width && getColumnModel().getColumnCount() == columnCount) {
      tableModel.fireTableDataChanged();
    }
    else {
      initTableStructure();
      oldTableWidth = width;
    }
  }

  public MouseListener getMouseAdapter() {
    return ma;
  }

  /**
   * Needs a non-empty dirName and separator. The separator is appended only when dirName does not
   * already end with its first character: "/a" with "b" and "/a/" with "b" both give "/a/b".
   */
  public String getFullPath(String name) {
    String s = dirName;
    if (s.charAt(s.length() - 1) != separator.charAt(0)) {
      s += separator;
    }
    s += name;

    return s;
  }

  /**
   * Only resets flags and keeps the array length; JTable's own selection is untouched.
   */
  public void clearVirtualSelection() {
	  if (sel == null) {
          return;
		}

    for (int i = 0; i < sel.length; i++) {
      sel[i] = false;
    }
  }

  /**
   * Counts the set flags first to size the result, then fills it, so it returns entry indices in
   * ascending order, e.g. flags {F,T,F,T} give [1,3].
   */
  public int[] getVirtualSelectedRows() {
    int n = 0;

    for (int i = 0; i < sel.length; i++) {
      if (sel[i]) {
        n++;
      }
    }

    int[] r = new int[n];
    n = 0;
    for (int i = 0; i < sel.length; i++) {
      if (sel[i]) {
        r[n++] = i;
      }
    }

    return r;
  }

  /**
   * Row-major index using the current column count, with no bounds check.
   */
  public int rowAndColToIndex(int row, int col) {
    return (row * getColumnCount()) + col;
  }

  public int indexAtPoint(Point p) {
    // -1 if point outside cell, index otherwise
    int r = rowAtPoint(p);
    int c = columnAtPoint(p);
    // With 4 columns, a point in row 2, column 3 gives 11; with only 10 entries that is a blank
    // trailing cell, so -1 is returned.
    int n = (r != -1 && c != -1) ? r * getColumnCount() + c : -1;

    return (n >= 0 && n < data.length) ? n : -1;
  }

  public DirEntry getData(int i) {
    return (i >= 0 && i < data.length) ? data[i] : null;
  }

  /**
   * Inclusive range; reversed or out-of-range bounds are ignored, and flags already set stay set.
   */
  public void setVirtualRowSelectionInterval(int index0, int index1) {
    if (index0 > index1 || index0 < 0 || index0 >= data.length || index1 < 0 || index1 >= data.length) {
        return;      // illegal parameters
    }

    for (int i = index0; i <= index1; i++) {
      sel[i] = true;
    }
  }

  /**
   * Maps the virtual selection to its entries in index order; any exception yields an empty array
   * instead.
   */
  public DirEntry[] getSelectedData() {
    DirEntry[] d;
    try {
      int[] r = getVirtualSelectedRows();

      d = new DirEntry[r.length];
      for (int i = 0; i < d.length; i++) {
        d[i] = data[r[i]];
      }
    }
    catch (Exception e) {
      d = new DirEntry[0];
    }

    return d;
  }

  /**
   * Always allocates new flags sized to data, so null clears the virtual selection; every index
   * must lie inside data. JTable's own selection is not changed.
   */
  public void setSelection(int[] r) {
    sel = new boolean[data.length];

    if (r == null) {
        return;
	}

    for (int i = 0; i < r.length; i++) {
      sel[r[i]] = true;
    }
  }

  /**
   * Clears both selections, then toggles the first entry matching each name in both of them. Names
   * with no match are skipped, and a name given twice is toggled twice, ending up unselected.
   */
  public void setSelection(String[] names) {
    clearSelection();

    int n, i, j;

    for (int k = 0; k < names.length; k++) {
      for (n = 0; n < data.length; n++) {
        if (names[k].equals(data[n].getName())) {
          i = n / getColumnCount();
          j = n % getColumnCount();
          _changeSelection(i, j, true, false);
          break;
        }
      }
    }
  }

  /**
   * Selects only the first matching entry, scrolls it into view and returns its index, or -1 if
   * nothing matches; scanning row by row visits entries in data order.
   */
  public int setSelection(String name) {
    clearSelection();

    for (int i = 0; i < getRowCount(); i++) {
      for (int j = 0; j < getColumnCount(); j++) {
        int n = i * getColumnCount() + j;

        if (n < data.length && name.equals(data[n].getName())) {
          _changeSelection(i, j, false, false);
		  scrollRectToVisible(getCellRect(i, j, true));
          return n;
        }
      }
    }

    return -1;
  }

  public void editForRename(int row, int col) {
    // The flag must be true before editCellAt, because the model's isCellEditable returns it;
    // afterwards it records whether editing actually started.
    flagRename = true;
    flagRename = editCellAt(row, col);
    if (flagRename) {
      JTextField tf = (JTextField) getEditorComponent();
      // Brisque mode shows names through unix2dosFormat, as the renderer does, so the editor
      // starts from the same text.
      if (fb.isBrisqueMode()) {
        tf.setText(CharConvertor.unix2dosFormat(tf.getText()));
      }

      tf.requestFocus();
      tf.selectAll();
    }

    // Clears any pending timed rename so the timer cannot open the editor a second time.
    lastEdRow = -1;
  }

  /**
   * Selects the named entry and opens its rename editor; when no entry matches, nothing is edited.
   */
  public void selectNewFolder(String name) {
    int n = setSelection(name);
    int i = n / getColumnCount();
    int j = n % getColumnCount();

    if (n >= 0) {
      editForRename(i, j);
    }
  }

  public void showPopupMenu(final MouseEvent e) {
    DirEntry[] d = getSelectedData();

    // getPopupMenu decides whether a menu is shown at all for the current selection.
    if (!popup.getPopupMenu(d)) {
        return;
	}

    DirEntry[] r = getSelectedData();

    // Item 0 needs exactly one entry, item 1 is gated by rename, 2 by cut, 3 by copy, 4 by paste,
    // and 5 by delete plus write access to the selected folders.
    mi[0].setEnabled((r.length == 1));
    // Item 5 is labelled Unmount or Delete depending on the panel's unmount check.
    mi[5].setText(fb.allowUnmount(false) ? "Unmount" : "Delete");
    mi[5].setEnabled(fb.allowDelete(false) && r.length > 0 && fb.canWriteToFolders(d));
    mi[1].setEnabled(fb.allowRename(false) && r.length == 1);
    mi[2].setEnabled(fb.allowCut(false) && r.length > 0);
    mi[3].setEnabled(fb.allowCopy(false) && r.length > 0);
    mi[4].setEnabled(fb.isEnablePaste());

    Component c = e.getComponent();
    Point p = BUtils.getLocationForPopupMenu(c, e.getX(), e.getY(), popup);
    popup.show(c, p.x, p.y);
  }

  // starts a delayed rename of the given cell
  protected void startEditingTimer(int row, int col) {
	  // The timer fires once, 600 ms after start, and reads lastEdRow and lastEdCol when it does.
	  if (timer == null) {
		timer = new Timer(600, this);
		timer.setRepeats(false);	
	  }
	  lastEdRow = row;
	  lastEdCol = col;
	  timer.start();
  }

  protected void stopEditingTimer() {
	  // Clearing the row first makes a timer event that is already queued find -1 and skip the
	  // rename.
	  lastEdRow = -1;
      if (timer != null && timer.isRunning()) {
        timer.stop();
	  }
  }

  /* The following code implements the handling of the editing timer and RMB menu selections */

  public void actionPerformed(ActionEvent e) {
	// A timer event opens the rename editor only if a cell is still pending and the panel allows
	// renaming.
	if (e.getSource() instanceof Timer) {
		if (lastEdRow >= 0 && fb.allowRename(false)) {
			editForRename(lastEdRow, lastEdCol);
		}
		return;
	}

    // The remaining commands come from the popup menu; most act on the first selected entry only.
    String s = e.getActionCommand();

    if (s.equals("FILEINFO")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.fileInfo(getFullPath(d[0].getName()), d[0]);
      }
    }
    else if (s.equals("QUICK_VIEW")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.quickView(getFullPath(d[0].getName()), d[0]);
      }
    }
    else if (s.equals("OPEN")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.openPDF(getFullPath(d[0].getName()), d[0]);
      }
    }
    else if (s.equals("CREATE_THUMBNAIL")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.createThumbnail(getFullPath(d[0].getName()), d[0]);
      }
    }
    else if (s.equals("READ_ONLY")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.setReadOnly(getFullPath(d[0].getName()), d[0]);
      }
    }
    else if(s.equals("CHECK_LW")) {
    	DirEntry[] d = getSelectedData();
        if (d.length > 0) {
          fb.checkLW(getFullPath(d[0].getName()));
        }
    }
    else if (s.startsWith("OP_")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        String[] paths = new String[d.length];
        for (int i = 0; i < d.length; i++) {
          paths[i] = getFullPath(d[i].getName());
        }

        fb.openJTE(s.substring(3), paths);
      }
    }
    else if (s.startsWith("HF_")) {
      DirEntry[] d = getSelectedData();
      if (d.length == 1) {
        fb.openHFSetup(getFullPath(d[0].getName()));
      }
    }
    else if (s.equals("ADD_TO_JTT_LIST")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        BTemplatesUtils.importTemplates(fb.getBCenter(), dirName, d, !fb.isBrisqueMode());
      }
    }
    else if (s.equals("DELETE") || s.equals("UNMOUNT")) {
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.deleteFiles(d);
      }
    }
    else if (s.equals("RENAME")) {
      DirEntry[] d = getSelectedData();
      if (d.length == 1) {
        editForRename(getSelectedRow(), getSelectedColumn());
      }
    }
    else if (s.equals("CUT") || s.equals("COPY")) {
      // CUT is passed to the panel as the command "MOVE".
      String cmd = (s.equals("COPY")) ? "COPY" : "MOVE";
      DirEntry[] d = getSelectedData();
      if (d.length > 0) {
        fb.cmdCopy(cmd, d);
      }
    }
    else if (s.equals("PASTE")) {
      fb.cmdPaste(fb.getCurrentDir());
    }
    else if (s.equals("NEW_FOLDER")) {
      fb.createNewFolder();
    }
  }

  /**
   * Both autoscroll methods delegate to BDnDUtils, with a 32 px inset band.
   */
  public void autoscroll(Point cursorLocn) {
    BDnDUtils.autoscroll(cursorLocn, this);
  }

  public Insets getAutoscrollInsets() {
    return BDnDUtils.getAutoscrollInsets(this, 32);
  }
  
  /* remembers the previous virtual selection, then changes virtual and actual selection */
  
  @Override
  public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
	// Swing routes clicks and arrow keys through this method, so the virtual selection follows
	// them; the copy preserves the flags as they were before this change.
	oldSel = new boolean[sel.length];
	for (int i = 0; i < sel.length; i++) {
		oldSel[i] = sel[i];
	}
	_changeSel(rowIndex, columnIndex, toggle, extend);
  	super.changeSelection(rowIndex, columnIndex, toggle, extend);
  }

  /**
   * Maps JTable's toggle and extend flags onto the entry's flag: extend alone sets it, extend with
   * toggle leaves it, toggle alone flips it, and neither clears all flags and then sets it.
   */
  public void _changeSel(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
      int n = (rowIndex * getColumnCount()) + columnIndex;
      // Blank cells past the last entry leave the virtual selection unchanged.
      if (n < data.length) {
        // change virtual selection
        if (extend) {
          // add selection to current selection
          if (!toggle) {
            sel[n] = true;
          }
        }
        else {
          if (toggle) {
            sel[n] = !sel[n];
          }
          else {
            clearVirtualSelection();
            sel[n] = true;
          }
        }
      }
  }  
  
  /**
   * Used for selections made by code; unlike changeSelection it keeps oldSel as it was.
   */
  private void _changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
    _changeSel(rowIndex, columnIndex, toggle, extend);
    // change actual selection
    super.changeSelection(rowIndex, columnIndex, toggle, extend);
  }

  /* this method clears both: actual selection of base class and virtual selection */

  public void clearSelection() {
    // Clears the virtual selection first, then JTable's.
    clearVirtualSelection();
    super.clearSelection();
  }

  /* this method set selection to all items - virtual and actual */

  public void selectAll() {
    // JTable's selectAll also covers blank trailing cells, but the renderer highlights only from
    // sel, so they stay unpainted.
    for (int i = 0; i < sel.length; i++) {
		sel[i] = true;
	}
    super.selectAll();
  }

  // ComponentListener interface:

  public void componentResized(ComponentEvent e) {
    // Rebuilds the columns on every resize, without the width check that setData makes.
    setTableWidth(getWidth());
    initTableStructure();
  }
  
  public void componentHidden(ComponentEvent e) {
  }

  public void componentMoved(ComponentEvent e) {
  }

  public void componentShown(ComponentEvent e) {
  }

  // inner classes:
  
  private static class T_TableModel extends AbstractTableModel {
    /**
     * Every value comes from the table's live fields, so the model has no state of its own.
     */
    private final IconsViewTable view;
    
    private T_TableModel(final IconsViewTable view) {
      super();
      this.view = view;
    }
    
    public int getColumnCount() {
      return view.columnCount;
    }

    public int getRowCount() {
      return view.rowCount;
    }

    public Object getValueAt(int row, int col) {
      return view.obj[row][col];
    }

    /**
     * The column class is taken from the first row's value in that column.
     */
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }

    /**
     * Editing is allowed only during a rename started by editForRename.
     */
    public boolean isCellEditable(int row, int col) {
      return view.flagRename;
    }

    /**
     * Passes the entry's old name and the edited text to the panel, then clears the flag so later
     * commits are ignored; obj itself is not changed here.
     */
    public void setValueAt(Object aValue, int row, int column) {
      if (view.flagRename) {
        // rename the entry to the edited name
        view.fb.renameFile(view.obj[row][column].toString(), aValue.toString());
        view.flagRename = false;
      }
    }
  }

  /**
   * One label is reused for every cell, so each property is set on every call to keep values from
   * leaking between cells.
   */
  private static class T_CellRenderer extends DefaultTableCellRenderer {
    private final IconsViewTable view;
    
    private T_CellRenderer(final IconsViewTable view) {
      super();
      this.view = view;
    }

    /**
     * Returns the default table cell renderer.
     * 
     * @param table
     *          Jtable
     * @param value
     *          value to assign to cell
     * @param isSelected
     *          true if cell is selected
     * @param hasFocus
     *          true if cell has focus
     * @param row
     *          row of cell
     * @param column
     *          column of cell
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {

      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      // Blank trailing cells render with no icon and no text.
      if (value == null || !(value instanceof DirEntry)) {
        setIcon(null);
        setText("");
      }
      else {
        DirEntry entry = (DirEntry) value;
        // Starts from the 32 px type icon; in thumbnail mode it is replaced by the entry's stored
        // image scaled to THUMBS_SIZE with the 16 px type icon, or, if none is stored, by the type
        // icon scaled up.
        ImageIcon icon = (ImageIcon) view.fb.getFileTypeIcon(value, 32);
        if (view.thumbsView) {
          byte[] thumbData = entry.getThumbnailImageData();
          if (thumbData != null) {
            icon = BImageUtils.createThumbnailImageIcon(new ImageIcon(thumbData).getImage(),
                                                        THUMBS_SIZE,
                                                        ((ImageIcon) view.fb
                                                            .getFileTypeIcon(value, 16))
                                                            .getImage());
          }
          else {
            icon = BImageUtils.createThumbnailImageIcon(icon.getImage(), THUMBS_SIZE);
          }
        }

        setIcon(icon);
        setText(view.fb.isBrisqueMode()
            ? CharConvertor.unix2dosFormat(
                value.toString()
            )
            : value.toString());
      }

      setVerticalTextPosition(JLabel.BOTTOM);
      setHorizontalAlignment(JLabel.CENTER);
      setHorizontalTextPosition(JLabel.CENTER);

      // index of the cell in the data array
      int n = (row * view.columnCount) + column;

      // Highlighting follows the virtual selection rather than isSelected; indexes beyond the flag
      // array count as unselected.
      boolean b = ((n < view.sel.length) && view.sel[n]);

      setBackground(b ? table.getSelectionBackground() : table.getBackground());
      setForeground(b ? table.getSelectionForeground() : table.getForeground());

      setOpaque(true);

      // switch background color if cell is a drag n drop source
      if (view.fb.isDnDSource()) {
        // While the panel is a drag source, cells whose entry index is among the panel's dragged
        // rows get LOW_BG_SEL_COLOR over the normal background.
        int[] sel = view.fb.fbSelection.getTableRows();
        if (sel != null) {
          for (int i = 0; i < sel.length; i++) {
            if (sel[i] == view.rowAndColToIndex(row, column)) {
              setBackground(view.fb.LOW_BG_SEL_COLOR);
              break;
            }
          }
        }
      }

      return this;
    }
  }

  /**
   * Losing focus commits the rename; if focus moved to a DirTree, the panel also clears this
   * table's selection.
   */
  private class TFListener implements FocusListener {
	public TFListener() {
		super();
	}
		
    public void focusGained(FocusEvent e) {
	}
	
	public void focusLost(FocusEvent e) {
		editor.stopCellEditing();
		if (e.getOppositeComponent() instanceof DirTree) {
			fb.clearSelectionInTable();
		}
	}
  }

  /**
   * Border of the rename field: its large top inset leaves room above the text for the entry's
   * icon, so the editor looks like the rendered cell; the top inset is 40 in icon mode and 138 in
   * thumbnail mode.
   */
  private static class TBorder extends AbstractBorder {
  	private final Insets insets;
  	private final Insets thumbsInsets;
  	private Color color;
  	private ImageIcon icon;
  	private final IconsViewTable view;

  	private TBorder(final IconsViewTable view) {
  		super();
  		this.view = view;
  		insets = new Insets(40, 3, 4, 3);
  		thumbsInsets =
  				new Insets(138, 3, 4, 3);
  	}

  	public void init(Color background, ImageIcon icon) {
  		color = background;
  		this.icon = icon;
  	}

  	/**
  	 * Fills everything above the text strip, plus the bottom 3 px, with the background, so the
  	 * cell beneath is hidden around the text field.
  	 */
  	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
  		g.setColor(color);
  		g.fillRect(0, 0, w, h - 21);
  		g.fillRect(0, h - 3, w, 3);

  		// The icon is centred horizontally, 5 px from the top in icon mode and 6 px in thumbnail
  		// mode.
  		if (icon != null) {
  			g.drawImage(icon.getImage(), (w - icon.getIconWidth()) / 2,
  					view.thumbsView ? 6 : 5, null);
  		}

  		// Frames the text strip, from 21 px above the bottom edge down to 4 px above it.
  		g.setColor(BUI.getColor(0));
  		g.drawLine(x, h - 21, w - 1, h - 21);
  		g.drawLine(x, h - 4, w - 1, h - 4);
  		g.drawLine(x, h - 21, x, h - 4);
  		g.drawLine(w - 1, h - 21, w - 1, h - 4);
  	}

  	/**
  	 * Chosen on every call, so switching view mode changes the layout without replacing the
  	 * border.
  	 */
  	public Insets getBorderInsets(Component c) {
  		return view.thumbsView ? thumbsInsets : insets;
  	}
  }
  
  /**
   * Builds the same icon as the renderer and hands it, with the table background, to the shared
   * border before returning the text field.
   */
  private static class TCellEditor extends DefaultCellEditor {
	private final IconsViewTable view;
	
    public TCellEditor(final IconsViewTable view, JTextField textField) {
      super(textField);
      this.view = view;
    }

    /**
     * Returns icon view mode cell editor component
     * 
     * @param table
     *          Jtable
     * @param value
     *          value to assign to cell
     * @param isSelected
     *          true if cell is selected
     * @param row
     *          row of cell
     * @param column
     *          column of cell
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {

      // The cast assumes edited cells always hold a DirEntry.
      DirEntry entry = (DirEntry) value;
      ImageIcon icon = (ImageIcon) view.fb.getFileTypeIcon(value, 32);
      if (view.thumbsView) {
        byte[] thumbData = entry.getThumbnailImageData();
        if (thumbData != null) {
          icon = BImageUtils.createThumbnailImageIcon(new ImageIcon(thumbData).getImage(),
                                                      THUMBS_SIZE,
                                                      ((ImageIcon) view.fb
                                                          .getFileTypeIcon(value, 16))
                                                          .getImage());
        }
        else {
          icon = BImageUtils.createThumbnailImageIcon(icon.getImage(), THUMBS_SIZE);
        }
      }
      
      view.tceBorder.init(table.getBackground(), icon); // place the image

      return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
  }

/**
 * _n is the entry index of the pressed cell when it was already selected before the press,
 * otherwise -1; _t is the press time in milliseconds.
 */
static class T_MouseAdapter extends MouseAdapter {
    boolean isPopupTrigger;

    int _n;
    long _t;
    
    final IconsViewTable view;

    private T_MouseAdapter(final IconsViewTable view) {
      super();
      this.view = view;
      this._n = -1;
      this._t = 0;
    }

    public void mousePressed(MouseEvent e) {
      // Every press resets the panel's drag-and-drop data, even while the table is disabled.
      view.fb.getBCenter().setFBDnDData(null);
      if (!view.isEnabled())
        return;
      
      isPopupTrigger = e.isPopupTrigger();

      if (e.getSource() instanceof JTable) {
        // the following lines checks whether cell being clicking was selected before
        int n = (view.getSelectedRow() * view.getColumnCount()) + view.getSelectedColumn();
        // The cell comes from JTable's selected row and column; no selection gives a negative
        // index, which also leads to clearing below.
        _n = (n >= 0 && n < view.oldSel.length && view.oldSel[n]) ? n : -1;
        view.flagRename = false;
        
        // clicking outside the data clears the selection
        if (n < 0 || n >= view.data.length) {
            view.fb.clearSelectionInTable();
        }
      }

      _t = System.currentTimeMillis();
    }

    public void mouseReleased(MouseEvent e) {
      if (!view.isEnabled())
        return;

      if (!(e.getSource() instanceof JTable)) {
        view.editor.stopCellEditing();
        view.clearSelection();
      }

      Point p = e.getPoint();
      int nrow = view.rowAtPoint(p);
      int ncol = view.columnAtPoint(p);

      // The popup trigger is checked on both press and release, since platforms report it on
      // different ones of these events.
      if (!e.isPopupTrigger() && !isPopupTrigger) {
        // start rename on a single click on an already selected cell
        boolean b = false;
        // Blank cells and points outside the grid start no rename.
        if (nrow != -1 && ncol != -1 && view.obj[nrow][ncol] != null) {
          for (int i = 0; !b && i < view.getRowCount(); i++) {
            for (int j = 0; !b && j < view.getColumnCount(); j++) {
              int n = (nrow * view.getColumnCount()) + ncol;
              if (n < view.data.length && view.sel[n]) {
                if (i == nrow && j == ncol) {
                  b = true;
                }
              }
            }
          }

          // A rename starts only when the released cell is virtually selected and is the same cell
          // that was already selected at press time; a double click stops the timer again in
          // mouseClicked.
          if (b) {
            int n = (nrow * view.getColumnCount()) + ncol;
            if (n == _n) {
              if (e.getClickCount() == 1) {
				int i = n / view.getColumnCount();
                int j = n % view.getColumnCount();
				view.startEditingTimer(i, j);
                _n = -1;
              }
            }
          }
        }
      }
      else {
        boolean b = false;
        if (nrow != -1 && ncol != -1 && view.obj[nrow][ncol] != null) {
          for (int i = 0; !b && i < view.getRowCount(); i++) {
            for (int j = 0; !b && j < view.getColumnCount(); j++) {
              int n = (nrow * view.getColumnCount()) + ncol;
              if (n < view.data.length && view.sel[n]) {
                if (i == nrow && j == ncol) {
                  b = true;
                }
              }
            }
          }

          // Right-clicking an entry that is not selected selects it alone; one that is already
          // selected keeps the whole multiple selection for the menu.
          if (!b) {
            // make row and column be selected and focused
            view.requestFocus();
            view._changeSelection(nrow, ncol, false, false);
          }
        }
        else {
          // A popup over blank space clears the selection, so the menu sees no entries.
          view.clearSelection();
        }

		final MouseEvent fe = e;

		// Deferred so the selection changes above are processed before the menu reads the
		// selection.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				view.showPopupMenu(fe);
			}
		});
      }

      isPopupTrigger = false;

    }

    public void mouseClicked(MouseEvent e) {
      if (!view.isEnabled())
        return;

      // process left button double click over the table
      if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && 
            e.getSource() instanceof JTable && 
            !view.fb.isMountModeOnly()) {
			// Cancels a rename timer started by the first click of the double click.
			view.stopEditingTimer();
            int n = (view.getSelectedRow() * view.getColumnCount())
                + view.getSelectedColumn();
            if (n >= 0 && n < view.data.length) {
              // Directories are entered and entries of type "pdf" opened; other types do nothing
              // here.
              if (view.data[n].isDirectory()) {
                view.fb.changeDir(view.getFullPath(view.data[n].getName()));
              }
              else if (view.data[n].getType().equals("pdf")) {
                view.fb.openPDF(view.getFullPath(view.data[n].getName()), view.data[n]);
              }
            }
        }

      // on AIX a quick single click cancels the pending rename
      if (System.getProperty("os.name").startsWith("AIX")) {
        if (view.isEnabled() && e.getClickCount() == 1 && SwingUtilities.isLeftMouseButton(e)) {
          long t = (System.currentTimeMillis() - _t);
          FileBrowserPanel fb = view.fb;
          // A press less than 300 ms earlier, half the timer delay, counts as quick.
          if (t < 600 / 2) {
			view.stopEditingTimer();
          }
        }
      }
    }
  }

  /**
   * The four key actions recheck the panel's permission themselves, since a key press does not
   * pass through the popup menu's enabled states.
   */
  private static class DeleteAction extends AbstractAction {
	private final IconsViewTable view;
	
    public DeleteAction(final IconsViewTable view) {
      super("FB_DELETE");
      this.view = view;
    }

    public void actionPerformed(ActionEvent evt) {
      if (view.fb.allowDelete(false)) {
        DirEntry[] d = view.getSelectedData();
        if (d.length > 0) {
          view.fb.deleteFiles(d);
        }
      }
    }
  }

  private static class CutAction extends AbstractAction {
	private final IconsViewTable view;
  	
    public CutAction(final IconsViewTable view) {
      super("FB_CUT");
      this.view = view;
    }

    public void actionPerformed(ActionEvent evt) {
      if (view.fb.allowCut(false)) {
        DirEntry[] d = view.getSelectedData();
        if (d.length > 0) {
          // Cut is sent to the panel as a "MOVE" copy.
          view.fb.cmdCopy("MOVE", d);
        }
      }
    }
  }

  private static class CopyAction extends AbstractAction {
	private final IconsViewTable view;
	
    public CopyAction(final IconsViewTable view) {
      super("FB_COPY");
      this.view = view;
    }

    public void actionPerformed(ActionEvent evt) {
      if (view.fb.allowCopy(false)) {
        DirEntry[] d = view.getSelectedData();
        if (d.length > 0) {
          view.fb.cmdCopy("COPY", d);
        }
      }
    }
  }

  private static class PasteAction extends AbstractAction {
	private final IconsViewTable view;

    public PasteAction(final IconsViewTable view) {
      super("FB_PASTE");
      this.view = view;
    }

    /**
     * Paste goes to the panel's current directory, only when the panel reports paste as enabled.
     */
    public void actionPerformed(ActionEvent evt) {
      if (view.fb.isEnablePaste()) {
        view.fb.cmdPaste(view.fb.getCurrentDir());
      }
    }
  }

}
