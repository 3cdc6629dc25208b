/*
 * Groups fixed strings as public static final constants for layout actions (add, merge, delete),
 * page and blank placement (add, place, replace), removal, allocation deletion, and left and right
 * bound. The class has no state or methods, and MarkTabPanel's popup builds its own literal labels
 * instead.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

/**
 * This class is used to get the different strings that are used in the popup menu
 */

public class MenuItemEnum {
  public static final String AddLayout = "Add Layout Sheet";
  public static final String MergeLayout = "Merge Layout";
  public static final String DeleteLayout = "Delete Layout";
  public static final String Add = "Add";
  public static final String Place = "Place";
  public static final String Replace = "Replace";
  public static final String AddBlank = "Add Blank";
  public static final String PlaceBlank = "Place Blank";
  public static final String ReplaceBlank = "Replace Blank";
  public static final String Remove = "Remove";
  public static final String Delete = "Delete";
  public static final String DeleteAlloc = "Delete Page Allocation";
  public static final String LeftBound = "Left Bound";
  public static final String RightBound = "Right Bound";
}
