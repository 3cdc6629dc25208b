package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

/**
*		 Specifies the abstract methods of a Cell Border.
 */
public interface CellBorder
{
   /** Returns the border for the root cell */
   public javax.swing.border.Border getBorder();
   /** Returns the border for the specific cell **/
   public javax.swing.border.Border getBorder(int row,int col);
   /** Sets the border for the root cell **/
   public void setBorder(javax.swing.border.Border border);
   /** Sets the border for the specific cell **/
   public void setBorder(javax.swing.border.Border border, int row, int col);
}
