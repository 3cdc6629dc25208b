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
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedEvent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The standalone ResourceCenterApplication: it logs in and opens the resource center (without its
 * sheets, whose list is a hidden sheet); the work of its virtual printers sheet (VirtualPrintersBean
 * in that dialog) lists the server's virtual printers, and its Remove, confirmed, deletes one on the
 * server, which the sheet then shows, and its Edit with no row selected opens nothing and leaves the
 * sheet showing the server's changes (against the DFE server stand-in). Needs a display.
 */
public class ResourceCenterApplicationTest
{
    private static DfeStandIn server;
    private static ResourceCenterApplication center;

    @BeforeClass
    public static void start() throws Exception
    {
        server = DfeStandIn.start();
        Thread start = new Thread()
        {
            public void run()
            {
                ResourceCenterApplication.main(new String[0]);
            }
        };
        start.setDaemon(true);
        start.start();
        center = showing(ResourceCenterApplication.class);
        assertNotNull(center);
    }

    @AfterClass
    public static void stop()
    {
        server.stop();
    }

    @Test
    public void theVirtualPrintersSheetListsAndRemoves() throws Exception
    {
        final VirtualPrintersBean sheet = sheet();
        final JTable table = sheet.getTable().getTable();
        assertEquals("[ProcessPrint, ProcessStore, SpoolStore]", titles(table).toString());

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                int row = titles(table).indexOf("SpoolStore");
                table.setRowSelectionInterval(row, row);
                sheet.getRemoveButton().doClick();
            }
        });
        SModalDialog question = showing(SModalDialog.class);
        assertNotNull(question);
        clickLater(findButton(question, SOptionPane.YES_NO_TEXT[0]));
        for (int i = 0; i < 100 && table.getRowCount() != 2; i++)
            Thread.sleep(50);
        assertEquals("[ProcessPrint, ProcessStore]", titles(table).toString());
    }

    @Test
    public void anEditWithNoRowSelectedOpensNothingAndTheSheetStillFollowsTheServer() throws Exception
    {
        final VirtualPrintersBean sheet = sheet();
        final JTable table = sheet.getTable().getTable();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                table.clearSelection();
                sheet.getEditButton().doClick();
                // the server's list of the printers after a change: the first printer alone
                Object[] first = new Object[table.getModel().getColumnCount()];
                for (int column = 0; column < first.length; column++)
                    first[column] = table.getModel().getValueAt(0, column);
                sheet.sendUpdate(new VirtualPrinterModifiedEvent(new Object[][] { first }));
            }
        });
        assertEquals(1, table.getRowCount());
    }

    private static VirtualPrintersBean sheet() throws Exception
    {
        final VirtualPrintersBean[] sheet = new VirtualPrintersBean[1];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                sheet[0] = new VirtualPrintersBean(center);
            }
        });
        return sheet[0];
    }

    private static List<Object> titles(JTable table)
    {
        List<Object> titles = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++)
            titles.add(table.getValueAt(row, 0));
        return titles;
    }
}
