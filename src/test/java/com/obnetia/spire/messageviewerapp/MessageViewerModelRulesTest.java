package com.obnetia.spire.messageviewerapp;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.messageviewerapp.utils.MessageInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The message viewer's filter and sort rules: each type filter shows the messages of its types,
 * a click on the job title or date column sorts by that column (the columns and the sort keys
 * are numbered differently), and the order holds in every filter.
 */
public class MessageViewerModelRulesTest
{
    private static String titles(MessageViewerModel model)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < model.getRowCount(); i++)
        {
            // Column 1 holds the job title.
            sb.append(model.getValueAt(i, 1)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void filtersShowTheirTypesAndTheSortedColumnHoldsInEveryFilter()
    {
        MessageViewerModel model = new MessageViewerModel(null);
        model.addDataArray(new ArrayList(Arrays.asList(
                new MessageInfo("Info", "Brochure", "01.02.2024 10:00:00", "printed", "RIP", "Print"),
                new MessageInfo("Error", "Annual", "03.02.2024 09:00:00", "font missing", "RIP", "Rip"),
                new MessageInfo("Warning", "Catalog", "02.02.2024 12:00:00", "low resolution", "PFC", "Preflight"),
                new MessageInfo("Error", "Zine", "01.01.2024 08:00:00", "disk full", "Store", "Store"))));
        // With no sort done yet, rows keep the order they were added in.
        model.switchTo(MessageViewerModel.INFORMATION);
        assertEquals("Brochure", titles(model));
        model.switchTo(MessageViewerModel.INFORMATION_ERROR);
        assertEquals("Brochure Annual Zine", titles(model));

        model.switchTo(MessageViewerModel.ERROR_WARNING);
        // The argument is the view column number, and true sorts ascending. Date order puts Zine
        // first and Annual last; Brochure is left out because Info is outside ERROR_WARNING.
        model.sortByColumn(2, true);
        assertEquals("by date", "Zine Catalog Annual", titles(model));
        model.sortByColumn(1, true);
        assertEquals("by job title", "Annual Catalog Zine", titles(model));
        // The job title sort carries over to ALL, and Brochure takes its alphabetical place.
        model.switchTo(MessageViewerModel.ALL);
        assertEquals("Annual Brochure Catalog Zine", titles(model));
        // The type sort is not alphabetical on the type names: this direction puts Error first and
        // Info last.
        model.sortByColumn(0, false);
        assertEquals("Error", model.getValueAt(0, 0).toString());
        assertEquals("Info", model.getValueAt(3, 0).toString());
    }
}
