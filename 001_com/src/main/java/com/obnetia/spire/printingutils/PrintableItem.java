package com.obnetia.spire.printingutils;

/**
 * Cells can implement this to keep their text together with a drawing style.
 */
public interface PrintableItem {

  /**
   * Converts the object to a String.
   * The TableModel implementation will format the complex cell object
   */

  public String  toString();

  /**
   * Gives the style of the String to be drawn.
   * It is usable when there are a few different styles in one cell
   */

  public int     getStyle();
}
