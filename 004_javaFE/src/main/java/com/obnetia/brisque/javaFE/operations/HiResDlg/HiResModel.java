/*
 * Swing table model over a list of HiResPath rows, with columns for the use flag, the path name
 * and the subfolder flag. Checkbox edits reach the rows through setValueAt; path text changes
 * through changePath. The row operations fire a data-changed event and return the index the view
 * should select next. Rows that report isRowConstant cannot be removed, and moveUpPath and
 * moveTopPath leave rows 0 and 2 in place, with row 2 as the top target.
 */
package com.obnetia.brisque.javaFE.operations.HiResDlg;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class HiResModel extends AbstractTableModel {

    private String[] columns = {" ","Path","+Sub"};
    private ArrayList values = new ArrayList();
    /**
     * Set by getPath and used by the no-index changePath, so a row must be fetched before the path
     * text is changed that way.
     */
    private int lastSelectedElement = 0;


    /**
     * A null array or null elements are skipped.
     */
    public HiResModel(HiResPath[] firstValue){

        if (firstValue != null) {
            for (int i = 0; i < firstValue.length; i++){
                if (firstValue[i] != null){values.add(firstValue[i]);}
            }
        }
    }

    /**
     * Unlike the other edits, this fires no table event.
     */
    public void clearAll(){values.clear();}

    // Add path/HiResPath to list of HiResPaths.
    public int addPath(HiResPath newPath){
        values.add(newPath);
        fireTableDataChanged();
        // The new row is the last one, so its index is the size minus one.
        return getRowCount() - 1;
    }

    public boolean ifPathExists(String path){
        // The probe has all flags false, so the match depends on how HiResPath.equals compares
        // entries.
        HiResPath newPath = new HiResPath(path,false,false,false);
        for (int i = 0; i < values.size(); i++){
            if (((HiResPath)values.get(i)
                        ).equals(newPath)){
                        return true;
            }
        }
        return false;
    }

    public int removePath(int index){
        // Constant rows stay, and the same index is returned for reselection.
        if (((HiResPath)values.get(index)).isRowConstant()){
            return index;
        }
        values.remove(index);
        fireTableDataChanged();
        // Returns the row to select next: the same index, or the one before it when the last row
        // was removed. Example: removing row 4 of 5 returns 3, and removing the only row returns
        // -1.
        if (index != this.getRowCount()){
            return index;
        }
        return index - 1;
    }

    public int changePath(int index,String newPath){
        ((HiResPath)values.get(index)).setPath(newPath);
        fireTableDataChanged();
        return index;
    }

    public void changePath(String newPath){
        // Rows 0 and 1, and indices past the end, are left unchanged.
        if (lastSelectedElement <=1 || lastSelectedElement >= values.size()){
            return;
        }
        ((HiResPath)values.get(lastSelectedElement)).setPath(newPath);
        fireTableDataChanged();
    }

    public boolean isEditable(int index){
        if (((HiResPath)values.get(index)).isRowConstant()){
            return false;
        }
        else {
            return true;
        }
    }

    public int moveUpPath(int index2move){
        int returnIndex = index2move;
        // Rows 0 and 2 stay put. Example: row 3 swaps with row 2 and 2 is returned, while row 1
        // moves to row 0.
        if (index2move != 0 && index2move != 2){
            values.add(index2move - 1,values.remove(index2move));
            returnIndex = index2move - 1;
        }
        fireTableDataChanged();
        return returnIndex;
    }

    public int moveDownPath(int index2move){
        int retValue = index2move;
        // The last row stays; any other row swaps with the next one. The event fires in both
        // cases.
        if (index2move == (this.getRowCount() - 1)){ retValue = index2move;}
        else{values.add(index2move + 1,values.remove(index2move));
                                    retValue = index2move + 1;}
        fireTableDataChanged();
        return retValue;
    }


    public int moveTopPath(int index2move){
        int returnIndex = index2move;
        if (index2move != 0 && index2move != 2){
            // Moves the row to index 2, keeping rows 0 and 1 ahead of it. Example: row 5 is taken
            // out and reinserted at 2, rows 2–4 shift down one, and 2 is returned.
            values.add(2, values.remove(index2move));
            returnIndex = 2;
        }
        fireTableDataChanged();
        return returnIndex;
    }


    public int moveBottomPath(int index2move){
        int returnIndex = index2move;
        if (index2move != 0){
            // The insert index is computed before remove runs, as Java evaluates arguments left to
            // right. With n rows that gives n-1, which appends the row to the shortened list, and
            // n-1 is returned.
            values.add(this.getRowCount() - 1,values.remove(index2move));
            returnIndex = this.getRowCount() - 1;
        }
        fireTableDataChanged();
        return returnIndex;
    }

    public HiResPath getPath(int index){
        // Records the selection that the no-index changePath acts on.
        lastSelectedElement = index;
        return (HiResPath)values.get(index);
    }


    public String getColumnName(int col) {
        return columns[col];
    }

    public int getColumnCount() {
        return columns.length;
    }

//Читаем в зависимочти от строки и от колонки
    public Object getValueAt(int rowIndex, int colIndex)  {
        switch (colIndex) {
                // Columns 0 and 2 return Booleans, matching getColumnClass.
                case 0: return ((HiResPath)values.get(rowIndex)).getUseFlag();
                case 1: return ((HiResPath)values.get(rowIndex)).getPathName();
                case 2: return ((HiResPath)values.get(rowIndex)).getSubs();
                default: return "";
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int colIndex)  {

        // Only columns 0 and 2 are stored; an edit to column 1 falls to default and is dropped,
        // since the path text changes through changePath.
        switch (colIndex) {
                case 0: ((HiResPath)values.get(rowIndex)).setUseFlag(
                                        (Boolean)aValue);
                        break;
                case 2: ((HiResPath)values.get(rowIndex)).setSub(
                                        (Boolean)aValue);
                        break;
                default: break;
        }

        // Fires even for a dropped column 1 edit.
        fireTableCellUpdated(rowIndex, colIndex);
    }

    public int getRowCount() {
        return values.size();
    }

    /**
     * Reporting Boolean for columns 0 and 2 makes JTable draw and edit them as checkboxes.
     */
    public Class getColumnClass(int columnIndex){
        switch(columnIndex){
                case 0:
                    return Boolean.class;

                case 2:
                    return Boolean.class;

                default:
                    return String.class;
        }
    }

    /**
     * Every cell reports editable here; isEditable(int) gives the per-row answer from
     * isRowConstant.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

}
