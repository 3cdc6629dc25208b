/*
 * One JUnit test puts three titles in a one-column model behind a TableSorter, sorts ascending,
 * selects the first shown row and drags it into an empty table with STableToSTableAdapter. Two
 * helpers build models and render a model's first column as a list string for the checks.
 */
package com.obnetia.spire.javabase.guiutils.stable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A row dragged from one table to another by STableToSTableAdapter.
 */
public class STableToSTableAdapterTest
{
    /** From a table shown sorted, the dragged row moves and the others stay. */
    @Test
    public void rowDraggedFromASortedTableMoves()
    {
        STableModel sourceModel = model("Newsletter", "Catalog", "Flyer");
        TableSorter sorter = new TableSorter(sourceModel);
        // Ascending order shows Catalog, Flyer, Newsletter, so view row 0 is Catalog while model
        // row 0 is Newsletter; this tells view indexes from model indexes.
        sorter.sortByColumn(0, true);
        Table source = new Table(sorter);
        Table target = new Table(model());
        source.setRowSelectionInterval(0, 0); // Catalog, shown first

        new STableToSTableAdapter().dragAndDrop(source, target, 0, 0, 2);

        assertEquals("[Catalog]", names(target.getSTableModel()));
        // The unsorted model is checked, so the remaining rows keep their insertion order.
        assertEquals("[Newsletter, Flyer]", names(sourceModel));
    }

    private static STableModel model(String... names)
    {
        STableModel model = new STableModel(new SHeaderColumn[] {new SHeaderColumn("Title", 100, false)});
        for (String name : names)
            model.addRow(new Object[] {name});
        return model;
    }

    private static String names(STableModel model)
    {
        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < model.getRowCount(); i++)
            names.add(model.getValueAt(i, 0));
        // List.toString gives the "[a, b]" form the assertions compare against.
        return names.toString();
    }
}
