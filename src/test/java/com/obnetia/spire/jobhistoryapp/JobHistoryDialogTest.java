package com.obnetia.spire.jobhistoryapp;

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
 * The storage pop-up's Job History: the dialog shows the history that the DFE server stand-in
 * keeps for the job (stubs/dfe/jobhistory.txt), with the messages' texts.
 */
public class JobHistoryDialogTest
{
    @Test
    public void showsTheJobsHistory() throws Exception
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
            final JobHistoryDialog dialog = (JobHistoryDialog) JobHistoryCreator.getViewer(new JFrame());
            // modal: shown from the event thread, while the test reads its table
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    dialog.setVisible("Brochure.pdf", "Brochure.pdf", "operator", 3);
                }
            });
            JTable table = null;
            for (int i = 0; i < 100 && (table == null || table.getRowCount() < 3); i++)
            {
                Thread.sleep(100);
                table = findTable(dialog);
            }
            assertEquals(3, table.getRowCount());
            String texts = "";
            for (int row = 0; row < 3; row++)
            {
                texts += table.getModel().getValueAt(row, 3) + ";";
            }
            assertEquals(true, texts.contains("Job Brochure was printed: 8 pages.;"));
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
