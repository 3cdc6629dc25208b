package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Class EditableTablePanel -- this is a JPanel containing only one
 * JScrollPane that contains a JTable.  The table functions like a list.
 * There is one column with one variable-length text item in each row.
 * There is a custom cell renderer to handle our table.
 */
public class EditableTablePanel extends JPanel {

    /**
     * Temporary string denoting 'User name' of a new presetSize
     */
    private static final String TEMP_SIZE_NAME = "User Name";

    public JTable table = null;

    /**
     * The table data model
     */
    private DefaultTableModel dataModel = null;

    /**
     * The Vector reference
     */
    private Vector presetSizesVector = null;

    /**
     * A reference to the NewSize listener
     */
    protected NewSizeListener newSizeListener;

    /**
     * A NewSize event
     */
    protected transient NewSizeEvent newSizeEvent = null;

    /**
     * The table cell renderer
     */
    private MyTableCellRenderer cellRenderer = new MyTableCellRenderer(this);

    public EditableTablePanel(String[] headings, Vector sizesVector) {


        /*---------------
         * Create the event now so we don't have to create a new one each time
         *--------------*/
        newSizeEvent = new NewSizeEvent(this);

        /*-----------------------------------------
         * Build a default table-model and use it to create the table
         * Data types are: String
         *----------------------------------------*/
        presetSizesVector = sizesVector; // The table will be loaded with data from this Vector.
        // Starts with zero rows; rows are added from the vector below. The model keeps this panel
        // so setValueAt can fill and fire the shared newSizeEvent.
        dataModel = new MyTableModel(this, headings, 0);

        // Each element must be a PresetSizeData, or the cast throws; rows follow vector order, so
        // row i matches element i until the pending user row is added after them.
        for (int i = 0; i < sizesVector.size(); i++) {
            String sizeName = ((PresetSizeData) sizesVector.elementAt(i)).getName();
            String[] data = {sizeName};
            dataModel.addRow(data);
        }

        /*-----------------------------------------
         * Create the table and set some basic options
         *----------------------------------------*/
        table = new JTable(dataModel);
        table.setGridColor(Color.white);
        // Selects row 0 at start; with an empty vector there is no row 0 for this to select.
        table.changeSelection(0, 0, false, false);

        // Only column 0 gets the custom renderer; the table is built as a single-column list.
        table.getColumnModel().getColumn(0).setCellRenderer(cellRenderer);

        /*-----------------------------------------
         * The columns can not be reordered
         *----------------------------------------*/
        table.getTableHeader().setReorderingAllowed(false);

        //-- Left align the main column's name in the header-renderer (requires cast to DefaultTableCellRenderer)
        ((DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

        //-- Create & scroll pane to contain it and set the background to white
        JScrollPane sPane = new JScrollPane(table);

        //--- Need to set the background of the scrollpane & its viewport.
        Component[] c = sPane.getComponents();
        // The scroll pane's own children, viewport included, are whitened so empty space under
        // short lists matches the table.
        for (int i = 0; i < c.length; i++) {
            c[i].setBackground(Color.white);
        }
        // GridLayout ignores the BorderLayout constraint; the single cell makes the scroll pane
        // fill the panel.
        this.setLayout(new GridLayout(1, 1));
        this.add(sPane, BorderLayout.CENTER);
    }

    /**
     * Used by the parent to set the listener
     */
    public void setNewSizeListener(NewSizeListener listener) {
        newSizeListener = listener;
    }

    /**
     * Returns the row selected by the user
     */
    public int getSelectedIndex() {
        // Returns -1 when nothing is selected.
        return table.getSelectedRow();
    }

    /*------------------------------------------------------------------------------------------------------
     * Remove selected rows
     *-----------------------------------------------------------------------------------------------------*/

    /**
     * Method called by the parent class whenever the user wishes to remove rows
     */
    public void removeSelectedRows() {

        int[] selected = table.getSelectedRows();

        if (selected != null) {
            // Walks from the highest selected index down so removing rows does not shift indexes
            // still waiting to be visited.
            for (int rowToDelete = selected.length - 1; rowToDelete > -1; rowToDelete--) {
                // Row 0 is kept, so the list is never left empty and the later reset to row 0 has
                // a row to select.
                if (selected[rowToDelete] > 0) // never allow to 'delete' first row
                {

                    // One type of table row is highlighted ONLY when selected & ONLY 1 at a time
                    // can be selected because full filepaths may be very long.
                    int row = selected[rowToDelete];

                    // Remove the row from the screen
                    dataModel.removeRow(row);

                    // If this is one of the presets, remove it from the vector
                    if (row < presetSizesVector.size()) {
                        // Only rows below the vector size are presets; the pending user row sits
                        // past the end and has no vector entry.
                        presetSizesVector.removeElementAt(row);
                    }
                }
            }
        }
        // Whenever a row is removed, set the table to default selection.
        table.setRowSelectionInterval(0, 0);

    }


    /*------------------------------------------------------------------------------------------------------
     * add Row
     *-----------------------------------------------------------------------------------------------------*/

    /**
     * Method called by the parent class whenever the user wishes to add a custom user-width
     * to his preset-width list of sizes.
     */
    public void addRow() {

        // Only permit ONE pending edit of a user-defined width
        if (dataModel.getRowCount() != presetSizesVector.size())
            return;

        // The placeholder text is what makes the row editable in MyTableModel.isCellEditable, so
        // it must match TEMP_SIZE_NAME exactly.
        String[] columnValues = {TEMP_SIZE_NAME};

        // The early return above means rows equal presets before this add, so only one placeholder
        // row can be pending; rows then exceed the vector by one.
        dataModel.addRow(columnValues);

        /*-----------------------------------------
         * Scroll the last row into view
         *----------------------------------------*/
        table.scrollRectToVisible(table.getCellRect(table.getRowCount() - 1, -1, true));

        /*-----------------------------------------
         * Select the new row
         *----------------------------------------*/
        table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);

    }


    /**
     * Method guarantees the table isn't 'locked' in edit mode preventing any other
     * buttons from being used.
     */
    public void editingStopped() {

        // Returns null when no cell is being edited; the cast assumes the default editor, which
        // JTable uses for this String column.
        TableCellEditor cellEditor = table.getCellEditor();

        if (cellEditor != null) {
            ((DefaultCellEditor) cellEditor).stopCellEditing();
        }
    }


    /*--------------------------------------------*\
    *-- MyTable Model -----------------------------*
    \*--------------------------------------------*/
    static class MyTableModel extends DefaultTableModel {
        private final EditableTablePanel owner;

        MyTableModel(EditableTablePanel owner, String[] headings, int intialSize) {
            super(headings, intialSize);
            this.owner = owner;
        }

        /**
         * Overrides the AbstractTableModel method
         */
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Editability depends on the cell text, not the row index; any row whose text equals
            // TEMP_SIZE_NAME can be edited. A null cell value would throw here.
            String value = (String) this.getValueAt(rowIndex, columnIndex);

            // This table is mainly for display.  User can only edit one name for a new PresetSize.
            if (value.equals(TEMP_SIZE_NAME))
                return true;
            else
                return false;
        }

        /**
         * Overrides the DefaultTableModel method.  User has changed the editable value to a new name.
         */
        public void setValueAt(Object value, int row, int column) {
            // The model is updated first, then the listener gets the new name; setNewSizeListener
            // must have been called, or this throws on the null listener.
            super.setValueAt(value, row, column);
            // The one event made in the constructor is reused for every edit, so listeners should
            // read sizeName at once rather than keep the event.
            owner.newSizeEvent.sizeName = (String) value;
            owner.newSizeListener.actionPerformed(owner.newSizeEvent);
        }

    } // End myTableModel

    /*--------------------------------------------*\
    *-- My Cell Renderer for the table ------------*
    \*--------------------------------------------*/
    static class MyTableCellRenderer extends DefaultTableCellRenderer {
        private RendererLabel rLabel;
        private final EditableTablePanel owner;

        MyTableCellRenderer(EditableTablePanel owner) {
            this.owner = owner;
            rLabel = new RendererLabel(owner);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            // The superclass call is kept for its side effects; the returned component is always
            // rLabel, not this renderer.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            Color bkg = (isSelected) ? table.getSelectionBackground() : table.getBackground();
            Color frg = (isSelected) ? table.getSelectionForeground() : table.getForeground();
            // One label is reused for every cell, so each call must set all colours and text
            // again.
            rLabel.update(table, bkg, frg, (String) value);
            return rLabel;
        }

    }

    /*--------------------------------------------*\
    *-- Render-component of the Table -------------*
    \*--------------------------------------------*/
    public static class RendererLabel extends JPanel {

        BLabel nameLabel;
        private final EditableTablePanel owner;

        RendererLabel(EditableTablePanel owner) {
            this.owner = owner;
            nameLabel = new BLabel();
            this.setBackground(Color.white);
            this.setLayout(new GridBagLayout());
            nameLabel.setOpaque(true);

            GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1,
                    0.0, 1.0d,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0),
                    0, 0);

            // Replaces the zero insets from the constructor call: a 5-pixel left gap before the
            // name.
            c.insets = new Insets(0, 5, 0, 0);
            // With weightx 1 the label takes all width, so the selection colour fills the full
            // row.
            c.weightx = 1d;
            this.add(nameLabel, c);
        }


        /**
         * Takes JComponent so only enabled state and font come from the table.
         */
        public void update(JComponent table, Color bkg, Color frg, String name) {
            this.setEnabled(table.isEnabled());
            nameLabel.setBackground(bkg);
            nameLabel.setForeground(frg);
            nameLabel.setText(name);
            nameLabel.setFont(table.getFont());
        }

    } // End RendererLabel
}
