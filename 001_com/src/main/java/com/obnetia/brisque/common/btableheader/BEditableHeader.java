package com.obnetia.brisque.common.btableheader;

import com.obnetia.brisque.javaFE.exportJobStatus.EditableHeader;

import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The editable header of the filter tables: its columns are BEditableHeaderTableColumns, and the
 * value chosen in a header editor becomes that column's combo box item (the header value keeps
 * the title).
 */
public class BEditableHeader extends EditableHeader
{
    public BEditableHeader(TableColumnModel columnModel)
    {
        // The columns are swapped before the superclass constructor runs, so the header is built
        // over the filter columns. That is also why the helper is static.
        super(toFilterColumns(columnModel));
    }

    /**
     * Puts a BEditableHeaderTableColumn in the place of every plain column of the model.
     */
    private static TableColumnModel toFilterColumns(TableColumnModel columnModel)
    {
        for (int i = 0; i < columnModel.getColumnCount(); i++)
        {
            TableColumn base = columnModel.getColumn(i);
            if (!(base instanceof BEditableHeaderTableColumn))
            {
                // Copy, remove, append, then move the new column from the end back to i. Column
                // order stays as it was, and the loop goes on with the next original column.
                BEditableHeaderTableColumn col = new BEditableHeaderTableColumn();
                col.copyValues(base);
                columnModel.removeColumn(base);
                columnModel.addColumn(col);
                columnModel.moveColumn(columnModel.getColumnCount() - 1, i);
            }
        }
        return columnModel;
    }

    public void editingStopped(ChangeEvent e)
    {
        int column = getEditingColumn();
        TableCellEditor editor = (TableCellEditor)e.getSource();
        removeEditor();
        // A negative column means no header cell was being edited, and nothing is stored. The cast
        // below holds for the columns the constructor replaced.
        if (column >= 0)
        {
            ((BEditableHeaderTableColumn)getColumnModel().getColumn(column)).setComboBoxItem(editor.getCellEditorValue());
        }
    }
}
