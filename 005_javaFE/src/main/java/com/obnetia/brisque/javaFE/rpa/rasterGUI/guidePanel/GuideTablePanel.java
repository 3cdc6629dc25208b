/*
 * Shows guides as a two-column JTable of strings, position and type, and turns the rows back into
 * GuideData on request. The type cell holds "0" for horizontal or "1" for vertical, and renderers
 * and editors present these as unit-aware text fields and a Horizontal/Vertical combo box. sort
 * keeps horizontals before verticals, each ordered by ascending position, and the model applies it
 * whenever it rebuilds, which includes after every cell edit. The panel owns the guides vector and
 * unit setting that the static nested table, model, renderers and editors read through the panel
 * reference each is given.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel;

import com.obnetia.brisque.common.preview.previewData.GuideData;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 *<p/>
 *<p>Title: GuideTablePanel</p>
 *<p/>
 *<p>Description: table panel within a GuidePanel. Includes an inner table model</p>
 *<p/>
 */
class GuideTablePanel extends JPanel {
  final static private String[] columnNames = {
        "Position",
        "Type"
    };

  /**
   * Indexes 0 and 1 match the "0" and "1" codes stored in the type column.
   */
  private static final String CB_Items[] = { "Horizontal", "Vertical"};
  private Vector guides = null;
  private GuideTable table = null;
  /**
   * 0 makes position input drop a trailing " mm"; any other value treats input as inches and
   * converts it.
   */
  private int units;

  public GuideTablePanel(Vector guides, int units) {
    this.guides = guides;
    this.units = units;
    // Sorts the caller's vector in place, so GuidePanel's working list is reordered too.
    if (guides != null)
      sort(guides);
    table = new GuideTable(this);
    JScrollPane scrollPane = new JScrollPane(table);
    // Sets a white background on each child of the scroll pane, such as its viewport and scroll
    // bars.
    Component[] comps = scrollPane.getComponents();
    for (int i = 0; i < comps.length; i++) {
      comps[i].setBackground(Color.white);
    }
    setLayout(new GridLayout(1, 1));
    add(scrollPane, BorderLayout.CENTER);
  }

  /**
   * Replaces the vector the table reads; the model then sorts it in place and rebuilds its rows
   * from it.
   */
  public void updateView(Vector guides) {
    this.guides = guides;
    table.updateView();
  }

  public Vector getData() {
    return table.getData();
  }

  public void addRow(GuideData guide) {
    table.addRow(guide);
  }

  public void removeSelectedRows() {
    table.removeSelectedRows();
  }

  public void stopEditing() {
    table.stopEditing();
  }

  /**
   * Splits into horizontals and verticals, orders each by position, then refills the same vector
   * with horizontals first; e.g. V 3, H 5, H 2 becomes H 2, H 5, V 3.
   */
  private static void sort(Vector guideColl) {
    Vector horiz = new Vector(); //works with Collections, including Vector
    Vector vert = new Vector(); //works with Collections, including Vector
    for (int i = 0; i < guideColl.size(); i++) {
      GuideData guide = (GuideData) guideColl.get(i);
      if (guide.isVertical()) {
        vert.add(guide);
      } else {
        horiz.add(guide);
      }
    }
    if (horiz.size() > 1) {
      sortByPosition(horiz);
    }
    if (vert.size() > 1) {
      sortByPosition(vert);
    }

    guideColl.removeAllElements();
    for (int i = 0; i < horiz.size(); i++) {
      guideColl.add(horiz.get(i));
    }
    for (int i = 0; i < vert.size(); i++) {
      guideColl.add(vert.get(i));
    }

  }

  /**
   * Exchange sort: any later element with a smaller position than the one at i is swapped into i,
   * so after pass i the smallest remaining position sits there; equal positions are never swapped.
   */
  private static void sortByPosition(Vector guides) {
    for (int i = 0; i < guides.size() - 1; i++) {
      for (int j = i + 1; j < guides.size(); j++) {
        GuideData guideI = (GuideData) guides.get(i);
        GuideData guideJ = (GuideData) guides.get(j);
        if (guideI.position > guideJ.position) {
          Object temp = guides.get(j);
          guides.set(j, guides.get(i));
          guides.set(i, temp);
        }
      }
    }
  }

  static class GuideTable extends JTable {
    private GuideTableModel dataModel = null;
    private TF_CellEditor TF_Editor = null;
    private final GuideTablePanel panel;

    public GuideTable(GuideTablePanel panel) {
      this.panel = panel;
      dataModel = new GuideTableModel(panel);
      setModel(dataModel);
      setRowHeight(GuideGlobals.RowHeight);
      // Rows come from the panel's vector, which the panel constructor has already sorted.
      if (panel.guides != null) {
        for (int i = 0; i < panel.guides.size(); i++)
          addRow((GuideData) panel.guides.get(i));
      }

      //Specifically for the editor that is created by user double click on a cell
      TF_Editor = new TF_CellEditor(panel, this);

      getColumnModel().getColumn(0).setPreferredWidth(GuideGlobals.FirstStaticTextWidth);
      getColumnModel().getColumn(0).setCellRenderer(new TF_CellRenderer(panel));
      getColumnModel().getColumn(0).setCellEditor(TF_Editor);

      getColumnModel().getColumn(1).setPreferredWidth(120);
      getColumnModel().getColumn(1).setCellRenderer(new CB_CellRenderer(panel));
      getColumnModel().getColumn(1).setCellEditor(new CB_CellEditor(panel));

      // Selects the first row, so a single click on it starts editing under the rule in
      // getCellEditor.
      changeSelection(0, 0, false, false);
      getTableHeader().setResizingAllowed(false);
      getTableHeader().setReorderingAllowed(false);

    }

    public void updateView() {
      dataModel.updateView(panel.guides);
    }

    public Vector getData() {
      return dataModel.getData();
    }

    /**
     * Loops once per selected row, each pass deleting whichever row getSelectedRow reports at that
     * moment.
     */
    public void removeSelectedRows() {
      int[] selected = getSelectedRows();
      if (selected != null) {
        for (int i = selected.length - 1; i > -1; i--) {
          int row = (selected != null) ? getSelectedRow() : -1;
          if (row < dataModel.getRowCount())
            dataModel.removeRow(row);
        }
      }
    }

    public void addRow(GuideData guide) {
      dataModel.addRow(guide);
      // DefaultTableModel appends at the end, so this scrolls to the new row.
      scrollRectToVisible(getCellRect(getRowCount() - 1  , -1, true));
    }

    /**
     * Returns an appropriate editor for the cell specified by row and column.
     * Editing of a cell in the only selected row starts with one click,
     * otherwise with two clicks.
     *
     */
    @Override
    public TableCellEditor getCellEditor(int row, int column) {
       int[] selected = getSelectedRows();
       int selectedRow = -1;
       // Only a lone selected row qualifies; e.g. with rows 1 and 2 both selected, clicking row 1
       // still needs a double click.
       if (selected != null && selected.length == 1)
         selectedRow = getSelectedRow();
       if (selectedRow == row)
         TF_Editor.setClickCountToStart(1); //one selection, one click will start editing
       else
         TF_Editor.setClickCountToStart(2); //two
       if (column == 0) {
         // Loads the shared editor from the model's string so the edit starts from the stored
         // position.
         TF_Editor.setValue( (String) dataModel.getValueAt(row, 0));
       }
       return super.getCellEditor(row, column);
     }

     /**
      * Called by GuidePanel before it reads the data, so typed text reaches the model.
      */
     public void stopEditing() {
       TF_Editor.stopCellEditing();
     }
  }


  static class GuideTableModel extends DefaultTableModel {
    Object[][] data;
    private final GuideTablePanel panel;

    GuideTableModel(GuideTablePanel panel) {
      // Starts with the two column names and no rows.
      super(GuideTablePanel.columnNames, 0);
      this.panel = panel;
      data = null;
    }

    public void addRow(GuideData guide) {
      String row[] = new String[2];
      // A blank row gets position 0.0 and the type of the last row, or horizontal "0" when the
      // table is empty.
      if (guide == null) {
        row[0] = Double.toString(0);
        int rowCount = getRowCount();
        row[1] = rowCount > 0 ? (String) getValueAt(rowCount - 1, 1) : "0"; //Set it to be same as preceding row value of Type column
      }  else {
        row[0] = Double.toString(guide.position);
        row[1] = guide.isVertical()  ? "1" : "0";
      }
      // Resolves to DefaultTableModel's addRow(Object[]), which appends at the end.
      addRow(row);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      return true;
    }

    public void setValueAt(Object aValue,int row,int column, boolean updateTable) {
      if (column == 1) {
        // Maps the combo's text back to the code: "Horizontal" gives "0", anything else "1".
        aValue = ((String)aValue).equals(GuideTablePanel.CB_Items[0]) ? "0" : "1";
      } else {
        if (panel.units == 0) {
          // E.g. "12.5 mm" becomes "12.5"; text without "mm" is stored unchanged.
          if (((String) aValue).indexOf("mm") > -1)
            aValue = ((String) aValue).substring(0, ((String) aValue).indexOf(" mm"));
        } else {
          if (((String) aValue).indexOf("in") > -1)
              aValue = ((String) aValue).substring(0, ((String) aValue).indexOf(" in"));
          // Inch input is stored multiplied by 25.4; e.g. "2 in" becomes "2" and then "50.8".
          aValue = Double.toString(Double.parseDouble((String) aValue) * 25.4);
        }
      }
      // Stores the converted string, then by default rebuilds from getData so the edited row moves
      // to its sorted place; passing updateTable false skips the rebuild.
      super.setValueAt(aValue, row, column);
      if (updateTable)
        updateView(getData());
    }

    @Override
    public void setValueAt(Object aValue,int row,int column) {
      setValueAt(aValue, row, column, true);
    }

    /**
     * Sorts the given vector in place, removes every row from the end, and re-adds one row per
     * guide.
     */
    public void updateView(Vector guides) {
      sort(guides);

      //empty the current table model
      for (int i = getRowCount() - 1; i > -1; i--) {
        removeRow(i);
      }
      for (int i = 0; i < guides.size(); i++) {
        addRow((GuideData) guides.get(i));
      }
    }

    public Vector getData() {
      Vector guides = new Vector();
      for (int i = 0; i < getRowCount(); i++) {
        String val0 = (String) getValueAt(i, 0);
        // Builds a new GuideData per row from the position string parsed as a double and type "1"
        // as vertical; a non-numeric position makes parseDouble throw.
        GuideData guide = new GuideData(Double.parseDouble((String) getValueAt(i, 0)), ( (String) getValueAt(i, 1)).equals("1") ? true : false);
        guides.add(guide);
      }
      return guides;
    }

  }

  /**
   * One text field is reused to paint every position cell; units 1 gets a range of -5000 to 5000
   * with Precision decimals, other units a filtered document.
   */
  static class TF_CellRenderer extends BUnitTextField implements TableCellRenderer {
    BTextFieldFilter TFF;
    private final GuideTablePanel panel;

    public TF_CellRenderer(GuideTablePanel panel) {
     super();
     this.panel = panel;
     TFF = new BTextFieldFilter('3');
     if (panel.units == 1)
       init(1, -5000d, +5000d, GuideGlobals.Precision);
     else
       this.setDocument(TFF);
     setHorizontalAlignment(SwingConstants.RIGHT);
     setUnit(panel.units);
     setToolTipText("");
     setValue(0.0);
    }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
       Color bg = (isSelected) ?  table.getSelectionBackground() : table.getBackground();
       Color fg = (isSelected) ?  table.getSelectionForeground() : table.getForeground();
       setBackground(bg);
       setForeground(fg);
       // The cell value must be a numeric string, since parseDouble throws otherwise.
       setValue(Double.parseDouble((String) value));
       this.setFont(table.getFont());
       return this;
   }
  }

  /** A Cell editor for an input field.
  */
  static class TF_CellEditor extends DefaultCellEditor {
    GuideTable table = null;
    private final GuideTablePanel panel;
    public TF_CellEditor(GuideTablePanel panel, GuideTable table) {
      super(new BUnitTextField());
      this.panel = panel;
      // Double click by default; GuideTable.getCellEditor lowers this to one click for the lone
      // selected row.
      this.setClickCountToStart(2);
      this.table = table;
      BUnitTextField bUTF = (BUnitTextField) editorComponent;
      // Set up the same way as TF_CellRenderer so the edited and displayed values use matching
      // fields.
      if (panel.units == 1)
        bUTF.init(1, -5000d, +5000d, GuideGlobals.Precision);
      else {
        bUTF.setDocument(new BTextFieldFilter('3'));
      }
      bUTF.setHorizontalAlignment(SwingConstants.RIGHT);
      bUTF.setUnit(panel.units);
      bUTF.setToolTipText("");
      bUTF.setValue(0.0);
    }

   public void setValue(String val) {
     // val must parse as a double.
     double dVal = Double.parseDouble(val);
     ( (BUnitTextField) editorComponent).setValue(dVal);
   }

   /**
    * Ignores the passed value; the field's content comes from setValue, which getCellEditor calls
    * before each edit of column 0.
    */
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
       editorComponent.setBackground(table.getBackground());
       editorComponent.setFont(table.getFont());
       return editorComponent;
   }
  }

  /**
   * Paints the type column as a combo box whose selected index is the stored "0" or "1" code, so
   * codes outside that range fail in setSelectedIndex.
   */
  static class CB_CellRenderer extends JComboBox implements TableCellRenderer {
    private final GuideTablePanel panel;

    public CB_CellRenderer(GuideTablePanel panel) {
      super(GuideTablePanel.CB_Items);
      this.panel = panel;
    }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
       Color bg = (isSelected) ?  table.getSelectionBackground() : table.getBackground();
       Color fg = (isSelected) ?  table.getSelectionForeground() : table.getForeground();
       setBackground(bg);
       setForeground(fg);
       setSelectedIndex(Integer.parseInt((String) value));
       this.setFont(table.getFont());
       return this;
   }
  }

  static class CB_CellEditor extends DefaultCellEditor {
    private final GuideTablePanel panel;

    public CB_CellEditor(GuideTablePanel panel) {
      // Its selected text, "Horizontal" or "Vertical", is the value GuideTableModel.setValueAt
      // receives and converts to a code.
      super(new JComboBox(GuideTablePanel.CB_Items));
      this.panel = panel;
    }

   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
       editorComponent.setFont(table.getFont());
       return editorComponent;
   }
  }
}
