package com.obnetia.brisque.javaFE.exportJobStatus;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * A table column whose header value may be edited in the header with its own editor (an
 * EditableHeader installs these columns).
 */
public class EditableHeaderTableColumn extends TableColumn {

    protected TableCellEditor headerEditor;
    /**
     * Columns are editable by default, but isHeaderEditable stays false until an editor is set.
     */
    protected boolean isHeaderEditable = true;

    public void setHeaderEditor(TableCellEditor headerEditor) {
        this.headerEditor = headerEditor;
    }

    public TableCellEditor getHeaderEditor() {
        return headerEditor;
    }

    public void setHeaderEditable(boolean isEditable) {
        isHeaderEditable = isEditable;
    }

    /**
     * This is true only with the flag set and an editor present. EditableHeader.editCellAt depends
     * on it, so getHeaderEditor there is never null.
     */
    public boolean isHeaderEditable() {
        return isHeaderEditable && headerEditor != null;
    }

    /** Takes the settings of a plain column. */
    public void copyValues(TableColumn base) {
        modelIndex = base.getModelIndex();
        identifier = base.getIdentifier();
        width = base.getWidth();
        minWidth = base.getMinWidth();
        // minWidth is copied before this setter and maxWidth after it.
        setPreferredWidth(base.getPreferredWidth());
        maxWidth = base.getMaxWidth();
        headerRenderer = base.getHeaderRenderer();
        headerValue = base.getHeaderValue();
        cellRenderer = base.getCellRenderer();
        cellEditor = base.getCellEditor();
        isResizable = base.getResizable();
    }
}
