/*
 * The constructor swaps in EditableHeaderTableColumn objects and adds a mouse listener. A left
 * press starts editing through editCellAt, which adds the editor component to the header at the
 * cell's rectangle, and the press and its release are then forwarded to that component. The header
 * listens to its editor, so when editing stops the value is copied back and removeEditor detaches
 * both listener and component.
 */
package com.obnetia.brisque.javaFE.exportJobStatus;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header whose cells can be edited: every column of the model becomes an
 * EditableHeaderTableColumn, and a press on a column with a header editor puts the editor's
 * component over that header cell (a check box there toggles at once). When editing stops, the
 * editor's value becomes the column's header value.
 */
public class EditableHeader extends JTableHeader implements CellEditorListener {

    /**
     * editingColumn is -1 when nothing is edited; it, headerEditor and editorComp are set together
     * in editCellAt and cleared together in removeEditor.
     */
    private int editingColumn = -1;
    private TableCellEditor headerEditor;
    private Component editorComp;

    public EditableHeader(TableColumnModel columnModel) {
        super(columnModel);
        setReorderingAllowed(false);
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn base = columnModel.getColumn(i);
            if (!(base instanceof EditableHeaderTableColumn)) {
                EditableHeaderTableColumn col = new EditableHeaderTableColumn();
                col.copyValues(base);
                // removeColumn plus addColumn appends the new column at the end, and moveColumn
                // puts it back at i to keep the order. For example, with columns [c0, c1],
                // replacing c0 gives [c1, new], which becomes [new, c1].
                columnModel.removeColumn(base);
                columnModel.addColumn(col);
                columnModel.moveColumn(columnModel.getColumnCount() - 1, i);
            }
        }
        addMouseListener(new HeaderMouseListener());
    }

    public boolean isEditing() {
        return editorComp != null;
    }

    public int getEditingColumn() {
        return editingColumn;
    }

    public boolean editCellAt(int index) {
        // An edit in progress must stop first; if its editor refuses, no new edit starts.
        if (isEditing() && !headerEditor.stopCellEditing())
            return false;
        if (index < 0 || index >= getColumnModel().getColumnCount())
            return false;
        TableColumn c = getColumnModel().getColumn(index);
        // Columns marked not editable, or without a header editor, are refused.
        if (!(c instanceof EditableHeaderTableColumn) || !((EditableHeaderTableColumn) c).isHeaderEditable())
            return false;
        EditableHeaderTableColumn col = (EditableHeaderTableColumn) c;
        headerEditor = col.getHeaderEditor();
        // Row -1 stands for the header; the editor starts from the column's current header value.
        editorComp = headerEditor.getTableCellEditorComponent(getTable(), col.getHeaderValue(), false, -1, index);
        headerEditor.addCellEditorListener(this);
        editingColumn = index;
        Rectangle r = getHeaderRect(index);
        // Set to the header cell's rectangle, the component covers exactly that cell; validate
        // then lays it out.
        editorComp.setBounds(r);
        add(editorComp);
        validate();
        return true;
    }

    public void removeEditor() {
        if (headerEditor != null)
            headerEditor.removeCellEditorListener(this);
        if (editorComp != null) {
            remove(editorComp);
            // The rectangle is computed before editingColumn is reset below, so only the old cell
            // is repainted.
            repaint(getHeaderRect(editingColumn));
        }
        editorComp = null;
        headerEditor = null;
        editingColumn = -1;
    }

    public void editingStopped(ChangeEvent e) {
        if (headerEditor != null && editingColumn >= 0) {
            // The editor's value becomes the column's header value before the editor is removed.
            getColumnModel().getColumn(editingColumn).setHeaderValue(headerEditor.getCellEditorValue());
        }
        removeEditor();
    }

    public void editingCanceled(ChangeEvent e) {
        removeEditor();
    }

    private void forward(MouseEvent e) {
        if (editorComp != null) {
            // The event is converted from header coordinates to the editor component's own
            // coordinates so it lands on the same point.
            MouseEvent me = SwingUtilities.convertMouseEvent(EditableHeader.this, e, editorComp);
            editorComp.dispatchEvent(me);
        }
    }

    private class HeaderMouseListener extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
            if (!SwingUtilities.isLeftMouseButton(e))
                return;
            int index = columnAtPoint(e.getPoint());
            // A press on the column already being edited is forwarded at once; any other column is
            // forwarded only if editCellAt accepts it. A press outside all columns (index -1) is
            // ignored.
            if (index >= 0 && (index == editingColumn || editCellAt(index)))
                forward(e);
        }

        public void mouseReleased(MouseEvent e) {
            // Releases are forwarded whenever an editor component is in place, completing the
            // press-release pair that a Swing button such as a check box needs to toggle.
            forward(e);
        }
    }
}
