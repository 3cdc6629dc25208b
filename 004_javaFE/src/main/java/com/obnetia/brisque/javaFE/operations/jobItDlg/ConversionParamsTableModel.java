/*
 * Swing table model that shows one row per input file, with its file name, separation name and
 * four CMYK equivalent values, backed by a SeparationElementCollection. One of the initData
 * overloads must run before the table asks for rows, and setJobItUtils must run before either
 * analyzeFiles overload. getValueAt returns the whole row element for every column, so renderers
 * pick the field to show by column. Cell edits write back into the collection, and analyzeFiles
 * passes each file's full name to jobItUtils to mark vendor-name matches and choose a job base
 * name.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.jni.jobitUtils.JoBitFileNameInfo;
import com.obnetia.brisque.common.jni.jobitUtils.MyJoBitUtilsIF;
import com.obnetia.brisque.common.util.CharConvertor;

import javax.swing.table.AbstractTableModel;

public class ConversionParamsTableModel extends AbstractTableModel {
    
    public static final String[] columnNames = 
    {"File Name", "Separations", "C", "M", "Y", "K"};
        
    public static final int COLUMN_FILE_NAME = 0;
    public static final int COLUMN_SEPARATION = 1;
    public static final int COLUMN_CYAN = 2;
    public static final int COLUMN_MAGENTA = 3;
    public static final int COLUMN_YELLOW = 4;
    public static final int COLUMN_BLACK = 5;
    
    /**
     * Null until an initData call sets it; getRowCount and every other accessor read it directly.
     */
    SeparationElementCollection filesCollection;
    private  boolean isTableEditable = true; 
    private MyJoBitUtilsIF jobItUtils = null;
    
    public void initData(SeparationElementCollection filesInfo) {
        filesCollection = filesInfo;       
    }
    
    /**
     * The three arrays are read in step: row i gets inputFiles[i], sepNames[i] and cmykEquiv[i],
     * so sepNames and cmykEquiv need at least inputFiles.length entries.
     */
    public void initData(String[] inputFiles, String[]sepNames, short[][]cmykEquiv) {
        filesCollection = new SeparationElementCollection();
        for (int i = 0; i < inputFiles.length; i++)        
            filesCollection.addFile(inputFiles[i], sepNames[i], cmykEquiv[i]);                        
    }
    
    public void setJobItUtils(MyJoBitUtilsIF utils) {
        jobItUtils = utils;
    }
    
    public Object getValueAt(int row, int column) {
        return filesCollection.getElement(row);
    }
    
    /**
     * Set cell value.
     */
    public void setValueAt(Object value, int row, int col) {
        // The file-name column has no case, so values for it are dropped. Colour columns expect an
        // Integer and the separation column a String; any other type throws ClassCastException.
        switch (col) {
            case COLUMN_CYAN:
                filesCollection.setCyan(row,((Integer)value).intValue());
                break;
            case COLUMN_MAGENTA:
                filesCollection.setMagenta(row,((Integer)value).intValue());
                break;
            case COLUMN_YELLOW:
                filesCollection.setYellow(row,((Integer)value).intValue());
                break;
            case COLUMN_BLACK:
                filesCollection.setBlack(row,((Integer)value).intValue());                   
                break;
            case COLUMN_SEPARATION:
                filesCollection.setSepName(row,(String)value);
                // a new separation name may change the color values of the row
                fireTableCellUpdated(row, COLUMN_CYAN);
                fireTableCellUpdated(row, COLUMN_MAGENTA);
                fireTableCellUpdated(row, COLUMN_YELLOW);
                fireTableCellUpdated(row, COLUMN_BLACK);                
        }
    }
    
    public void setTableEditable(boolean state) {
        isTableEditable = state;
    }
    
    /**
     * For example, with editing on, a CMYK row or a spot found in the current library can have
     * only its separation name edited, while any other spot row can also have its C, M, Y and K
     * values edited.
     */
    public boolean isCellEditable(int row, int col)
    {
        // In case we don't need any editing
        if (col == COLUMN_FILE_NAME || !isTableEditable) {
            return false;
        }
        else {
            // Check if we editing equivalent color for non-matching separation
            SeparationElement element = (SeparationElement) getValueAt(row, col);
            if ((element.isCMYK() || element.isExistsInCurrentLibrary()) && (col == COLUMN_CYAN || col == COLUMN_MAGENTA || 
                col == COLUMN_YELLOW || col == COLUMN_BLACK))
                return false;
            else
                return true;
        }
    }

    
    public int getRowCount() { return filesCollection.getSize(); }
    
    public int getColumnCount() { return columnNames.length; }
    
    public String getColumnName(int col) { return columnNames[col]; }    
    
    /**
     * Every column reports the class of row 0's element, so this needs at least one row.
     */
    public Class getColumnClass(int c)
    {
        return getValueAt(0, c).getClass();
    }
    
    /**
     * baseName is an out-parameter; only baseName[0] is written, and only once. Unlike the
     * one-argument overload, this does not stop at a failure, so every row gets its vendor-match
     * state. Example: file 0 fails and file 1 succeeds, so baseName[0] becomes file 0's name plus
     * ".job" and the result is false.
     */
    public boolean analyzeFiles(String vendorFormat, String[] baseName) {
        // prepare structure for jobItUtils call.
        boolean result = true;
        boolean wasSavedBaseName = false;
        for (int i = 0; i < filesCollection.getSize(); i++) {            
            JoBitFileNameInfo jobItFI = new JoBitFileNameInfo();
            jobItFI.m_inFileName = filesCollection.getFileFullName(i);
            jobItFI.m_inFormat = vendorFormat;
            if (jobItUtils.analyzeTheName(jobItFI) != 0) {
                result = false;
                if (!wasSavedBaseName) {
                    baseName[0] = filesCollection.getElement(i).getFileName() + ".job";
                    wasSavedBaseName = true;
                }
                filesCollection.getElement(i).setVendorMatchState(false);
            }
            else {
                filesCollection.getElement(i).setVendorMatchState(true);
                // The separation name is replaced only when the name is both recognised and marked
                // as a spot.
                if (jobItFI.m_outIsSpotNameRecognized && jobItFI.m_outIsSpot)
                    filesCollection.getElement(i).setSepName(jobItFI.m_outSepName);
                if (!wasSavedBaseName && jobItFI.m_outBaseName != null && jobItFI.m_outBaseName.length() != 0) {
                    baseName[0] = CharConvertor.unix2dosFormat(jobItFI.m_outBaseName) + ".job";
                    wasSavedBaseName = true;
                }
            }
        }
        // One full refresh covers all the match states and separation names changed in the loop.
        fireTableDataChanged();
        return result;
    }
    
    /**
     * Only checks the names: it stops at the first failure and changes no row state and fires no
     * event.
     */
    public boolean analyzeFiles(String vendorFormat) {
        // prepare structure for jobItUtils call.
        boolean result = true;
        for (int i = 0; i < filesCollection.getSize(); i++) {            
            JoBitFileNameInfo jobItFI = new JoBitFileNameInfo();
            jobItFI.m_inFileName = filesCollection.getFileFullName(i);
            jobItFI.m_inFormat = vendorFormat;
            if (jobItUtils.analyzeTheName(jobItFI) != 0) {
                result = false;
                break;
            }
        }
        return result;
    }
    
    public static final String PARSE_PROP_SEP_NAME = "FSName_";
    public static final String PARSE_PROP_SEP_EQUIV = "FEquiv_";
    public static final String PARSE_PROP_FILE_NUMBER = "F_number";
}
