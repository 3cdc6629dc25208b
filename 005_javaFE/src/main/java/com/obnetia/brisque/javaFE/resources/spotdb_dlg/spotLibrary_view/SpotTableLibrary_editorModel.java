/*
 * Presents the spots of a spot table library as a 15-column table. Column 0 shows the spot's
 * colour, and columns 1 to 14 show the entry of the same index in SpotTable.dataToVector. Edits go
 * through setValueAt to the spot's setters, mark both spot and library as modified and refresh the
 * whole table. A rename removes the spot and adds it back under the new name. MIN and MAX give
 * each column's numeric range, and getSpotTestInfo gathers the colour data of the named spots.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotTableLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotCellRenderer;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotInfo;

import java.awt.Color;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * The spots of a spot table library, one column a value of SpotTable.dataToVector: the name
 * (with its colour), L a b, C M Y K, the hexachrome C M Y K O G and the comment. An empty
 * numeric cell is a value the spot doesn't have.
 */
public class SpotTableLibrary_editorModel extends SpotLibrary_editorModel {
  /**
   * These positions must match the dataToVector index read in getValueAt and the cases of
   * setValueAt, and MIN and MAX are indexed the same way.
   */
  private static final String[] COLUMNS = { "Spot Name", "L", "a", "b", "C", "M", "Y", "K",
    "Hexa C", "Hexa M", "Hexa Y", "Hexa K", "Hexa O", "Hexa G", "Comment" };
  /**
   * L runs 0 to 100, a and b run -128 to 127, and the CMYK and hexachrome columns run 0 to 100;
   * the name and comment columns hold no number and get 0 to 0.
   */
  private static final double[] MIN = { 0, 0, -128, -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
  private static final double[] MAX = { 0, 100, 127, 127, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 0 };

  public SpotTableLibrary_editorModel(SpotTableLibrary library) {
    super(library);
  }

  public int getColumnCount() {
    return COLUMNS.length;
  }

  public String getColumnName(int column) {
    return COLUMNS[column];
  }

  public Object getValueAt(int row, int column) {
    SpotTable spot = (SpotTable) getRowItem(row);
    if (spot == null)
      return null;
    // Column 0 uses getSpotColor instead of entry 0 of the vector, so column n reads entry n.
    return column == 0 ? spot.getSpotColor() : spot.dataToVector().get(column);
  }

  public boolean isCellEditable(int row, int column) {
    SpotTable spot = (SpotTable) getRowItem(row);
    // The name of a certified spot is locked, but its values and comment can still be edited; in
    // read only mode nothing is editable.
    return !readOnlyMode && spot != null && (column > 0 || !spot.isCertified());
  }

  public void setValueAt(Object value, int row, int column) {
    SpotTable spot = (SpotTable) getRowItem(row);
    if (spot == null)
      return;
    // A value that is not a Float, null included, is passed on to the setters as null.
    Float f = value instanceof Float ? (Float) value : null;
    try {
      switch (column) {
        case 0:
          String name = value != null ? value.toString().trim() : "";
          // An empty name, or one already in the library (the spot's current name included), is
          // refused with no change. Otherwise the spot is deleted under its old name and added
          // back under the new one, so lookups by name find it.
          if (name.length() == 0 || library.spotNameExists(name))
            return;
          library.deleteSpot(spot.getSpotName());
          spot.setSpotName(name);
          library.addSpot(spot, false);
          break;
        case 1: spot.setLabL(f); break;
        case 2: spot.setLabA(f); break;
        case 3: spot.setLabB(f); break;
        case 4: spot.setCmykC(f); break;
        case 5: spot.setCmykM(f); break;
        case 6: spot.setCmykY(f); break;
        case 7: spot.setCmykK(f); break;
        case 8: spot.setHexaC(f); break;
        case 9: spot.setHexaM(f); break;
        case 10: spot.setHexaY(f); break;
        case 11: spot.setHexaK(f); break;
        case 12: spot.setHexaO(f); break;
        case 13: spot.setHexaG(f); break;
        // Column 14 and any higher index set the comment, and null is stored as an empty string.
        default: spot.setComment(value != null ? value.toString() : ""); break;
      }
    }
    catch (Exception e) {
      // a value out of the range of its colour space is not taken
      e.printStackTrace();
      // Returning here skips the modified flags and the change event.
      return;
    }
    spot.setModified(true);
    library.setModified(true);
    fireTableDataChanged();
  }

  public double getIntColumnMin(int column) {
    return MIN[column];
  }

  public double getIntColumnMax(int column) {
    return MAX[column];
  }

  public TableCellRenderer getColumnRenderer(Color gridColor, int column) {
    if (column == 0)
      return new SpotCellRenderer();
    DefaultTableCellRenderer r = new DefaultTableCellRenderer();
    // Numeric columns are right aligned; the last column, the comment, keeps the default
    // alignment.
    if (column < COLUMNS.length - 1)
      r.setHorizontalAlignment(SwingConstants.RIGHT);
    return r;
  }

  /** The name, colour spaces, CMYK and Lab values of the named spots, for a spot test. */
  public SpotInfo[] getSpotTestInfo(String[] names) {
    // Names not in the library are skipped, and when none is found the result is null, not an
    // empty array.
    Vector v = new Vector();
    for (int i = 0; i < names.length; i++) {
      SpotTable spot = (SpotTable) library.getSpot(names[i]);
      if (spot == null)
        continue;
      SpotInfo info = new SpotInfo();
      info.setSpotName(spot.getSpotName());
      info.setMask(spot.getColorSpaceMask());
      info.setCmykVal(spot.getDoubleCmykArr());
      info.setLABVal(spot.getDoubleLabArr());
      v.add(info);
    }
    return v.isEmpty() ? null : (SpotInfo[]) v.toArray(new SpotInfo[v.size()]);
  }

  protected AbstractBaseSpot createSpot(String name) {
    // newSpot gets a SpotTable that has only a name.
    return new SpotTable(name);
  }
}
