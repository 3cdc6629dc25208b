package com.obnetia.spire.simpleaccountapp;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The workspace's Tools > Accounting: the dialog lists the jobs that the DFE server stand-in
 * printed (stubs/dfe/accounting.txt), with their page counts.
 */
public class AccountingDialogTest
{
    @Test
    public void listsThePrintedJobs() throws Exception
    {
        SUI.setUI();
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        try
        {
            final AccountingDialog dialog = (AccountingDialog) AccountingViewerCreator.getViewer(new JFrame());
            // modal: shown from the event thread, while the test reads its table
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    dialog.setVisible();
                }
            });
            JTable table = null;
            for (int i = 0; i < 100 && (table == null || table.getRowCount() < 2); i++)
            {
                Thread.sleep(100);
                table = findTable(dialog);
            }
            assertEquals(2, table.getRowCount());
            AccountingModel model = (AccountingModel) table.getModel();
            String titles = "";
            for (int row = 0; row < 2; row++)
            {
                titles += model.getValueAt(row, 0) + ";";
            }
            assertEquals(true, titles.contains("Brochure;") && titles.contains("Flyer;"));
            dialog.dispose();
        }
        finally
        {
            server.stop();
        }
    }

    static JTable findTable(Container c)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof JTable)
                return (JTable) child;
            if (child instanceof Container)
            {
                JTable t = findTable((Container) child);
                if (t != null)
                    return t;
            }
        }
        return null;
    }
}
