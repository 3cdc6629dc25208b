/*
 * Renders table column headers as buttons that show which column is sorted and in which direction.
 * The state map holds at most one column index, mapped to DOWN or UP. setSelectedColumn toggles or
 * replaces that entry. getTableCellRendererComponent then returns one of three button instances
 * for each column: this one with a blank icon when the column is absent, or the descending or
 * ascending button. setCursor forwards the cursor to all three buttons so they match, and getState
 * and getSelectedColumn read the map back.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.preflightreport.TabbedListPanel.BlankIcon;
import com.obnetia.spire.simpleaccountapp.utils.CommonDefs;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class SortButtonRenderer extends SHeaderButton
    implements TableCellRenderer
{
  public static final int NONE         = 0;
  public static final int DOWN         = 1;
  public static final int UP           = 2;

  int pushedColumn;
  /**
   * Maps an Integer column index to DOWN or UP; it is empty until a column is selected and holds
   * one entry afterwards.
   */
  Hashtable state;

  SHeaderButton downButton;
  SHeaderButton upButton;

  private ImageIcon up_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/simpleaccountapp/Ascending.gif");
  private ImageIcon down_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/simpleaccountapp/Descending.gif");

  public SortButtonRenderer() {
    // -1 means no header column is currently pressed.
    pushedColumn = -1;
    state = new Hashtable();

    setHorizontalTextPosition(SwingConstants.LEFT);
    // Columns not in the state map render with this button, which shows text but no arrow.
    setIcon(new BlankIcon());

    setBackground(CommonDefs.ADD_BACKGROUND);
    downButton = new SHeaderButton();

    downButton.setHorizontalTextPosition(SwingConstants.LEFT);

    downButton.setIcon(down_icon);
    downButton.setBackground(CommonDefs.ADD_BACKGROUND);
    upButton = new SHeaderButton();

    upButton.setHorizontalTextPosition(SwingConstants.LEFT);

    upButton.setIcon(up_icon);
    upButton.setBackground(CommonDefs.ADD_BACKGROUND);
  }

  public void setCursor(Cursor cursor) {
    super.setCursor(cursor);
    downButton.setCursor(cursor);
    upButton.setCursor(cursor);
  }

  public java.awt.Component getTableCellRendererComponent(JTable table,
                                                          Object value,
                                                          boolean isSelected,
                                                          boolean hasFocus,
                                                          int row,
                                                          int column)
  {
    // Defaults to the unsorted button when the column has no state entry.
    SHeaderButton button = this;

    Object obj = state.get(new Integer(column));

    if (obj != null) {
      // Any stored value other than DOWN renders with the ascending button.
      if (((Integer) obj).intValue() == DOWN) {
        button = downButton;
      } else {
        button = upButton;
      }
    }

    // The same three button instances serve every column, so the text is reset on each call, and a
    // null header value shows as empty text.
    button.setText((value ==null) ? "" : value.toString());

    boolean isPressed = (column == pushedColumn);

    return button;
  }

  public void setPressedColumn(int col) {
    pushedColumn = col;
  }

  public void setSelectedColumn(int col) {
    // A negative index is ignored and leaves the current sort unchanged.
    if ( col < 0)
      return;
    Integer value = null;
    Object obj = state.get(new Integer(col));
    // For example, selecting column 2 three times stores DOWN, then UP, then DOWN again; selecting
    // column 3 afterwards drops column 2 and starts column 3 at DOWN.
    if (obj == null) {
      value = new Integer(DOWN);
    } else {
      if (((Integer) obj).intValue() == DOWN) {
        value = new Integer(UP);
      } else {
        value = new Integer(DOWN);
      }
    }
    // Clearing first keeps at most one sorted column in the map.
    state.clear();
    state.put(new Integer(col), value);
  }

  /**
   * The column that setSelectedColumn chose last, or -1 while no column is sorted.
   */
  public int getSelectedColumn() {
    Enumeration keys = state.keys();
    return keys.hasMoreElements() ? ((Integer) keys.nextElement()).intValue() : -1;
  }

  public int getState(int col) {
    int retValue;
    Object obj = state.get(new Integer(col));
    if (obj == null) {
      // A column absent from the map reports NONE, and a stored value other than DOWN reports UP.
      retValue = NONE;
    } else {
      if (((Integer) obj).intValue() == DOWN) {
        retValue = DOWN;
      } else {
        retValue = UP;
      }
    }
    return retValue;
  }

}
