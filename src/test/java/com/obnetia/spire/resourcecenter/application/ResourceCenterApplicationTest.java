package com.obnetia.spire.resourcecenter.application;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.resourcecenter.virtualprinters.VirtualPrintersBean;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The standalone ResourceCenterApplication: it logs in and opens the resource center (without its
 * sheets, whose list is a hidden sheet); the work of its virtual printers sheet (VirtualPrintersBean
 * in that dialog) lists the server's virtual printers, and its Remove, confirmed, deletes one on the
 * server, which the sheet then shows (against the DFE server stand-in). Needs a display.
 */
public class ResourceCenterApplicationTest
{
    @Test
    public void theVirtualPrintersSheetListsAndRemoves() throws Exception
    {
        DfeStandIn server = DfeStandIn.start();
        try
        {
            // main runs on a daemon thread. It may not return while the application is open, and a
            // daemon thread does not keep the JVM alive after the test.
            Thread start = new Thread()
            {
                public void run()
                {
                    ResourceCenterApplication.main(new String[0]);
                }
            };
            start.setDaemon(true);
            start.start();
            final ResourceCenterApplication center = showing(ResourceCenterApplication.class);
            assertNotNull(center);

            // This is an array of one because the anonymous Runnable can only set an element of a
            // final local.
            final VirtualPrintersBean[] sheet = new VirtualPrintersBean[1];
            // The sheet is built on the event thread. invokeAndWait makes sure it exists before
            // its table is read.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    sheet[0] = new VirtualPrintersBean(center);
                }
            });
            final JTable table = sheet[0].getTable().getTable();
            assertEquals("[ProcessPrint, ProcessStore, SpoolStore]", titles(table).toString());

            // This uses invokeLater because Remove opens a modal confirmation, which would hold an
            // invokeAndWait until it closed.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // The row is found by its title, not by a fixed index, so the table's order
                    // does not matter.
                    int row = titles(table).indexOf("SpoolStore");
                    table.setRowSelectionInterval(row, row);
                    sheet[0].getRemoveButton().doClick();
                }
            });
            SModalDialog question = showing(SModalDialog.class);
            assertNotNull(question);
            clickLater(findButton(question, SOptionPane.YES_NO_TEXT[0]));
            // The server's delete reaches the sheet later, so this waits up to 5 s for two rows.
            for (int i = 0; i < 100 && table.getRowCount() != 2; i++)
                Thread.sleep(50);
            assertEquals("[ProcessPrint, ProcessStore]", titles(table).toString());
        }
        finally
        {
            server.stop();
        }
    }

    /**
     * This collects column 0 of every row, in the table's order.
     */
    private static List<Object> titles(JTable table)
    {
        List<Object> titles = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++)
            titles.add(table.getValueAt(row, 0));
        return titles;
    }
}
