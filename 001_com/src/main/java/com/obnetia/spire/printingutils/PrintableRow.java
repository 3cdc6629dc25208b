/*
 * Models a printed row whose cells are each an array of text lines. fix() pads every cell to the
 * row's largest line count and sizes the per-line page index and print position arrays and the
 * per-cell style array. Until fix() has run these arrays are null, so setLineStyle(int, int),
 * getLineStyle(int) and the page index and print position accessors would throw
 * NullPointerException.
 */
package com.obnetia.spire.printingutils;

import java.io.Serializable;
import java.util.ArrayList;

public class PrintableRow implements Serializable
{
  private int           line_style;
  /**
   * Allocated by fix() with one slot per cell, not per line.
   */
  private int[]         line_styles;
  private int           lines_count = 0;
  private ArrayList     cells = new ArrayList();

  private int[]  page_indexes;
  private int[]  print_position;

  private boolean header = false;

  public boolean isHeader() {
    return header;
  }

  public void    setHeader() {
    header = true;
  }

  public int  getLineStyle() {
    return  line_style;
  }

  public void setLineStyle(int style) {
    line_style = style;
  }

  public void setLineStyle(int style, int index) {
    line_styles[index] = style;
  }

  public int  getLineStyle(int index) {
    return  line_styles[index];
  }

  /**
   * Any value set here is replaced when fix() recomputes the count.
   */
  public void setLinesCount(int count) {
    lines_count = count;
  }

  public int  getLinesCount() {
    return  lines_count;
  }

  public void addCell(String[] parts) {
    cells.add(parts);
  }

  public String[] getCell(int index) {
    return  (String[])cells.get(index);
  }

  /**
   * Example: cells with 1, 3 and 2 lines give a line count of 3, and the first and third cells are
   * padded with "" up to 3 lines.
   */
  public void fix() {
    lines_count = 0;
    for(int i=0; i<cells.size(); i++) {
      int     parts = ((String[])cells.get(i)).length;
      if(lines_count<parts)
        lines_count = parts;
    }

    // Page index and print position are indexed by line, while styles are indexed by cell.
    page_indexes = new int[lines_count];
    print_position = new int[lines_count];
    line_styles = new int[cells.size()];
    for(int i=0; i<cells.size(); i++) {
      String[]  parts = (String[])cells.get(i);
      // Shorter cells are replaced by padded copies, so getCell returns arrays of equal length.
      if(parts.length<lines_count) {
        String[]      tmp_parts = new String[lines_count];
        for(int k=0; k<parts.length; k++)
          tmp_parts[k] = parts[k];
        for(int k=parts.length; k<lines_count; k++)
          tmp_parts[k] = "";

        cells.set(i, tmp_parts);
      }
    }
  }

  public void     setPageIndex(int line, int page_index) {
    page_indexes[line] = page_index;
  }

  public int      getPageIndex(int line) {
    return  page_indexes[line];
  }

  public void     setPrintPosition(int line, int print_pos) {
    print_position[line] = print_pos;
  }

  public int      getPrintPosition(int line) {
    return  print_position[line];
  }
}
