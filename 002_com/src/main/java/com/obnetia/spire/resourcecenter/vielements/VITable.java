/*
 * A table whose first column shows images. The value in that column is read as a BMP file path and
 * drawn as a scaled icon from this table's own LruBMPLoader, which holds up to 100 icons; the
 * other columns use the renderers from Table.getSuperCellRenderer.
 */
package com.obnetia.spire.resourcecenter.vielements;

import com.obnetia.spire.javabase.guiutils.stable.Table;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class VITable extends Table
{
    private LruBMPLoader m_LruBMPLoader = new LruBMPLoader(100); 
    public VITable(TableSorter tableModel, TableColumnModel columnModel, 
                                                        ListSelectionModel selectionModel)
    {
        super(tableModel,columnModel,selectionModel);
    }
    /**
     * Returns a new ImageCellRenderer on every column-0 call, so state such as selection colors
     * does not carry from one cell to the next.
     */
    public TableCellRenderer getCellRenderer(int row, int column)
        {
        TableCellRenderer tableCellRenderer = null;
        if( column == 0)
        {
            tableCellRenderer = new ImageCellRenderer();
        }
        else
        {
            tableCellRenderer = super.getSuperCellRenderer(row,column);
        }
        return tableCellRenderer;
    }
    class ImageCellRenderer extends DefaultTableCellRenderer
    {
        public ImageCellRenderer()
        {
        }
        /**
         * Skips the superclass rendering, so text, focus border and unselected colors stay at the
         * new renderer's defaults. A null value gives a blank cell, a value that is not a String
         * throws ClassCastException, and a path that fails to load leaves the icon unset.
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column) 
        {
            ImageIcon imageIcon = null;
            String path = null;
            if (value != null) 
            {
                path = (String)value;                
                imageIcon = m_LruBMPLoader.load(path);
                if (isSelected)
                {
                    setForeground(table.getSelectionForeground());
                    setBackground(table.getSelectionBackground());
                }
                if(imageIcon != null)
                    setIcon(imageIcon);
            }
            return this;
        }
    }
}
