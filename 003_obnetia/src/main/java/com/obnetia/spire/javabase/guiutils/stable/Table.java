/*
 * A JTable subclass backed by an STableModel, used either directly or through a TableSorter whose
 * STableModel it also keeps, that paints per-row background, foreground and font from tables held
 * by that model. When built with a column model and a selection model, it defers row selection. In
 * that case changeSelection only records the target cell and modifiers, and mouse and key
 * listeners later apply them through changeSelection2, which updates the row selection model and
 * scrolls the cell into view. The package-private fields after getCellRenderer carry this state
 * between JTable's own calls and the listeners.
 */
package com.obnetia.spire.javabase.guiutils.stable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class Table extends JTable {
    /**
     * Holds the row colour and font tables that getCellRenderer reads on every call, so it must be
     * set before the table is rendered; the no-argument constructor leaves it null.
     */
    STableModel sTableModel = null;
    /**
     * Set only by the TableSorter constructors; when non-null, the renderer maps each view row to
     * a model row through its indexes array.
     */
    protected TableSorter sorter = null;
    
    public STableModel getSTableModel(){
        return sTableModel;
    }
    
    public TableSorter getSorter(){
        return sorter;
    }
    
    /**
    *Constructors
    */
    public Table(){

    }
    public Table(STableModel sTableModel){
        super(sTableModel);
        this.sTableModel = sTableModel;
    }
    
    /**
     * The table displays the sorter's rows, while row styles still come from the sorter's
     * underlying STableModel.
     */
    public Table(TableSorter sorter){
        super(sorter);
        this.sorter = sorter;
        sTableModel = sorter.getSTableModel();
    }
    
    public Table(STableModel sTableModel, TableColumnModel cm,  final ListSelectionModel sm) {
        super(sTableModel, null, sm);
        this.sTableModel = sTableModel;
        // Set only after the superclass constructor returns, so selection calls made while JTable
        // itself is being built go straight to JTable.
        deferSelection = true;
        
        setColumnModel(cm);
        
        addMouseListener(new MouseAdapter() 
        {
            public void mousePressed(MouseEvent e)
            {
                // Relies on changeSelection having already recorded the cell for this press. A
                // cell that was not selected is applied on press, while an already selected cell
                // waits for the release handler below.
                if(e.getButton() == MouseEvent.BUTTON1    && selected == false)
                {
                    if(e.isControlDown() == true)
                        toggle = true;
                    else 
                        toggle = false;
                    
                    if(e.isShiftDown() == true)
                        extend = true;
                    else
                        extend = false;
                    
                          // The modifiers are re-read from this event, overriding those recorded
                          // by changeSelection.
                          changeSelection2(rowIndex, columnIndex, toggle, extend);
                }
            }
                       
            public void mouseReleased(MouseEvent e)
            {
                if(e.getButton() == MouseEvent.BUTTON1 && selected == true)
                {     
                    if(e.isControlDown() == true)
                        toggle = true;
                    else 
                        toggle = false;
                    
                    if(e.isShiftDown() == true)
                        extend = true;
                    else
                        extend = false;
                          // Completes a click on a cell that was already selected when
                          // changeSelection recorded it.
                          changeSelection2(rowIndex, columnIndex, toggle, extend);
                }
            }
            
        });
        
        // This constructor never sets keyUPorDOWNpressed, so navigation keys only record the cell
        // through changeSelection, and the selection is applied here on key release with the last
        // recorded modifiers.
        addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN
                            || e.getKeyCode() == KeyEvent.VK_PAGE_UP || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN 
                            || e.getKeyCode() == KeyEvent.VK_HOME || e.getKeyCode() == KeyEvent.VK_END)
                {     
                          changeSelection2(rowIndex, columnIndex, toggle, extend);
                }
            }  
        });
    }

    public Table(TableSorter sorter, TableColumnModel cm,  final ListSelectionModel sm) {
        super(sorter, null, sm);
        this.sorter = sorter;
        sTableModel = sorter.getSTableModel();
        deferSelection = true;
        
        setColumnModel(cm);
        
        addMouseListener(new MouseAdapter() 
        {
            public void mousePressed(MouseEvent e)
            {
                if(e.getButton() == MouseEvent.BUTTON1    && selected == false)
                {
                    if(e.isControlDown() == true)
                        toggle = true;
                    else 
                        toggle = false;
                    
                    if(e.isShiftDown() == true)
                        extend = true;
                    else
                        extend = false;
                    
                          changeSelection2(rowIndex, columnIndex, toggle, extend);
                }
            }
                       
            public void mouseReleased(MouseEvent e)
            {
                if(e.getButton() == MouseEvent.BUTTON1 && selected == true)
                {     
                    if(e.isControlDown() == true)
                        toggle = true;
                    else 
                        toggle = false;
                    
                    if(e.isShiftDown() == true)
                        extend = true;
                    else
                        extend = false;
                          changeSelection2(rowIndex, columnIndex, toggle, extend);
                }
            }
            
        });
        
        // Unlike the STableModel constructor, a navigation key press here only raises a flag. The
        // next changeSelection call sees the flag, clears it and applies the selection at once.
        addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN
                            || e.getKeyCode() == KeyEvent.VK_PAGE_UP || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN 
                            || e.getKeyCode() == KeyEvent.VK_HOME || e.getKeyCode() == KeyEvent.VK_END)
                {     
                    keyUPorDOWNpressed = true;
                }
            }  
        });
    }
    

    /**
     * Returns JTable's normal renderer lookup, bypassing the per-row styling override below.
     */
    protected TableCellRenderer getSuperCellRenderer(int row, int column){
        return super.getCellRenderer(row, column);
    }


    
    /**
     * When the model has no row colours or fonts, returns JTable's renderer unchanged. Otherwise
     * each call builds a new DefaultTableCellRenderer that replaces column-specific renderers for
     * drawing and keeps only their horizontal text position.
     */
    public TableCellRenderer getCellRenderer(final int row, int column)
    {
        TableCellRenderer cellRenderer = null;
        Hashtable rowBG = sTableModel.getRowBG();
        Hashtable rowFG = sTableModel.getRowFG();
        Hashtable rowFont = sTableModel.getRowFont();

        if (rowBG.isEmpty() && rowFG.isEmpty() && rowFont.isEmpty())
        {
            cellRenderer = super.getCellRenderer(row, column);
        }       
        else
        {
            // Takes the text position of the renderer the column would otherwise use, when that
            // renderer is a DefaultTableCellRenderer.
            TableCellRenderer columnRenderer = super.getCellRenderer(row, column);
            int textPosition = (columnRenderer instanceof DefaultTableCellRenderer)
                    ? ((DefaultTableCellRenderer)columnRenderer).getHorizontalTextPosition()
                    : DefaultTableCellRenderer.TRAILING;
        
            cellRenderer = new DefaultTableCellRenderer(){
                public Component getTableCellRendererComponent(
                        JTable table, 
                        Object value, 
                        boolean isSelected, 
                        boolean hasFocus, 
                        int row, 
                        int column)
                {
                    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    
                    Hashtable rowBG = sTableModel.getRowBG();
                    Hashtable rowFG = sTableModel.getRowFG();
                    Hashtable rowFont = sTableModel.getRowFont();

                    // Row styles are keyed by model row as Integer objects. With a sorter whose
                    // indexes are {4, 1, 3}, view row 0 looks up key 4.
                    Integer key = null;
                    if (sorter == null){
                        key = new Integer(row);
                    }else{
                        int indexes[] = sorter.indexes;
                        key = new Integer(indexes[row]);
                    }

                    // Selected rows keep the selection colours set by the super call, while a font
                    // override applies whether or not the row is selected.
                    if (!isSelected && rowBG.containsKey(key))
                        setBackground((Color)rowBG.get(key));
                    
                    if (!isSelected && rowFG.containsKey(key))
                        setForeground((Color)rowFG.get(key));
                    
                    if (rowFont.containsKey(key))
                        setFont((Font)rowFont.get(key));
                    
                    return this; // This renderer already has text and fields set, just return the same one
                }
                
                // An ImageIcon is shown as its icon with its description as text. A null value
                // calls neither setText nor setIcon, so the renderer keeps whatever it already
                // shows.
                public void setValue(Object value){
                    if(value instanceof ImageIcon){
                        ImageIcon image = (ImageIcon)value;
                        setIcon(image);
                        setText(image.getDescription());
                    } else if (value != null) {
                        super.setValue(value);
                    }
                }
            };
            
            // Keep the text position of the column's own renderer
            ((DefaultTableCellRenderer)cellRenderer).setHorizontalTextPosition(textPosition);
        }
        
        return cellRenderer;
    }
    
    /**
     * The cell and modifiers last recorded by changeSelection, which the listeners pass on to
     * changeSelection2.
     */
    int rowIndex = 0;
    int columnIndex = 0;
    boolean toggle = false;
    boolean extend = false;
    /**
     * Whether the recorded cell was selected at the moment it was recorded; the mouse listeners
     * use it to choose between applying on press or on release.
     */
    boolean selected = false;
    /**
     * Raised on a navigation key press in the sorter-based constructor and cleared by the next
     * changeSelection call.
     */
    boolean keyUPorDOWNpressed = false;
    /**
     * True only for the two constructors that take a column model and a selection model; otherwise
     * changeSelection behaves as in JTable.
     */
    private boolean deferSelection = false;
    
    /**
     * Covers four cases. Shift with Ctrl moves the anchor, and Shift alone moves the lead. Ctrl
     * alone toggles the single row, so a Ctrl-click on selected row 3 removes [3,3] and on an
     * unselected row adds it. With no modifier, the selection is replaced by that row.
     */
    private void changeSelModel(ListSelectionModel sm, int index, boolean toggle, boolean extend, boolean selected)
    {
        if (extend) {
            if (toggle) {
                sm.setAnchorSelectionIndex(index);
            }
            else {
                sm.setLeadSelectionIndex(index);
            }
        }
        else if (toggle) {
            if (selected) {
                sm.removeSelectionInterval(index, index);
            }
            else {
                sm.addSelectionInterval(index, index);
            }
        }
        else {
            sm.setSelectionInterval(index, index);
        }
    }
    
    /**
     * When built with a column and selection model, overrides JTable so that a click only records
     * the target and modifiers, with the listeners deciding when to apply them. The exception is a
     * pending navigation key, which is applied immediately and then cleared.
     */
    public void changeSelection(final int rowIndex, final int columnIndex, final boolean toggle, final boolean extend)
    {
        if (!deferSelection) {
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
            return;
        }
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.toggle = toggle;
        this.extend = extend;
        // Captured before any change, so it reflects the state the click started from.
        selected = isCellSelected(rowIndex, columnIndex);
        if(keyUPorDOWNpressed == true)
        {
            keyUPorDOWNpressed = false;
            changeSelection2(rowIndex, columnIndex, toggle, extend);
        }
    }
    
    /**
     * Applies a row selection immediately and updates only the row selection model.
     */
    public void changeSelection2(int rowIndex, int columnIndex, boolean toggle, boolean extend)
    {
        ListSelectionModel rsm = getSelectionModel();
        getColumnModel().getSelectionModel();
        
        // Re-read here rather than taken from the field, because the listeners pass only the cell
        // and the modifiers.
        boolean selected = isCellSelected(rowIndex, columnIndex);
        changeSelModel(rsm, rowIndex, toggle, extend, selected);
        
        if (getAutoscrolls()) {
            // The rectangle excludes intercell spacing; scrolling happens only when autoscrolls is
            // enabled.
            Rectangle cellRect = getCellRect(rowIndex, columnIndex, false);
            if (cellRect != null) {
                scrollRectToVisible(cellRect);
            }
        }
    }
}
