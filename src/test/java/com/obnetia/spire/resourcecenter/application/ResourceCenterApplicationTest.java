package com.obnetia.spire.resourcecenter.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.resourcecenter.virtualprinters.VirtualPrintersBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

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
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        try
        {
            Thread start = new Thread()
            {
                public void run()
                {
                    ResourceCenterApplication.main(new String[0]);
                }
            };
            start.setDaemon(true);
            start.start();
            final ResourceCenterApplication center = (ResourceCenterApplication) waitFor(ResourceCenterApplication.class);
            assertNotNull(center);

            final VirtualPrintersBean[] sheet = new VirtualPrintersBean[1];
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    sheet[0] = new VirtualPrintersBean(center);
                }
            });
            final JTable table = sheet[0].getTable().getTable();
            assertEquals("[ProcessPrint, ProcessStore, SpoolStore]", titles(table).toString());

            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    int row = titles(table).indexOf("SpoolStore");
                    table.setRowSelectionInterval(row, row);
                    sheet[0].getRemoveButton().doClick();
                }
            });
            final SModalDialog question = (SModalDialog) waitFor(SModalDialog.class);
            assertNotNull(question);
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    find(question, SOptionPane.YES_NO_TEXT[0]).doClick();
                }
            });
            for (int i = 0; i < 100 && table.getRowCount() != 2; i++)
                Thread.sleep(50);
            assertEquals("[ProcessPrint, ProcessStore]", titles(table).toString());
        }
        finally
        {
            server.stop();
        }
    }

    private static List<Object> titles(JTable table)
    {
        List<Object> titles = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++)
            titles.add(table.getValueAt(row, 0));
        return titles;
    }

    private static Window waitFor(Class type) throws InterruptedException
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return w;
            Thread.sleep(50);
        }
        return null;
    }

    private static AbstractButton find(Container c, String text)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton found = (child instanceof Container) ? find((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
