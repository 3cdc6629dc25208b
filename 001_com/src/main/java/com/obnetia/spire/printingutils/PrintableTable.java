/*
 * Wraps a table model, and optionally its JTable, with print options: separated rows, a native
 * header, an optional custom header and an optional column division in percent. Both constructors
 * reject a custom header whose column count differs from the model's. setDivision accepts only one
 * percentage per column summing to exactly 100, and getDivision returns null until that succeeds.
 */
package com.obnetia.spire.printingutils;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class PrintableTable implements PrintableElement {
  private TableModel model;
  private JTable table;
  private boolean separateRows;
  /**
   * Set only after setDivision has validated an array.
   */
  private boolean explicitDivision = false;
  private boolean nativeHeader;
  private int[] percent;
  private PrintableTableHeader header;

  public PrintableTable(JTable tbl, boolean separateRows, boolean nativeHeader, PrintableTableHeader header) {
    table = tbl;
    model = tbl.getModel();
    this.separateRows = separateRows;
    this.nativeHeader = nativeHeader;
    this.header = header;
    // For example, a 5-column header for a 6-column model throws IllegalArgumentException.
    if (header != null) {
      int h = header.getColumns();
      int c = model.getColumnCount();
      if (h != c)
        throw new IllegalArgumentException("Columns count in table header should be equals to columns count in table");
    }
  }

  /**
   * This constructor leaves table null, so getTable returns null.
   */
  public PrintableTable(TableModel table_model, boolean separateRows, boolean nativeHeader, PrintableTableHeader header) {
    model = table_model;
    this.separateRows = separateRows;
    this.nativeHeader = nativeHeader;
    this.header = header;
    if (header != null) {
      int h = header.getColumns();
      int c = model.getColumnCount();
      if (h != c)
        throw new IllegalArgumentException("Columns count in table header should be equals to columns count in table");
    }
  }

  public void setDivision(int[] percent) throws IllegalArgumentException {
    // For example, Frame1's {10, 15, 15, 40, 10, 10} has six entries summing to 100 and passes
    // both checks.
    if (percent.length != model.getColumnCount())
      throw new IllegalArgumentException("Columns number doesn't match columns number extracted from TableModel");

    int sum = 0;
    for (int i = 0; i < percent.length; i++) {
      sum += percent[i];
    }
    if (sum != 100)
      throw new IllegalArgumentException("The sum of percent array members is not equals to 100");

    // The caller's array is stored by reference, so later changes to it show through getDivision.
    this.percent = percent;
    explicitDivision = true;
  }

  public boolean isExplicitDivided() {
    return explicitDivision;
  }

  public int[] getDivision() {
    // Returns null, not an even split, when no division was set.
    if (!explicitDivision)
      return null;
    return percent;
  }

  public boolean isSeparated() {
    return separateRows;
  }

  public JTable getTable() {
    return table;
  }

  public TableModel getModel() {
    return model;
  }

  public boolean isNativeHeader() {
    return nativeHeader;
  }

  public PrintableTableHeader getPrintableHeader() {
    return header;
  }
}
