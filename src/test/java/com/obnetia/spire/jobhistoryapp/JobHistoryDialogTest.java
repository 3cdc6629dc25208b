package com.obnetia.spire.jobhistoryapp;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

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
        DfeStandIn server = DfeStandIn.start();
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
            // Polls up to 100 × 100 ms = 10 s, because the table may not exist yet, or may still
            // be filling after the dialog shows.
            for (int i = 0; i < 100 && (table == null || table.getRowCount() < 3); i++)
            {
                Thread.sleep(100);
                table = find(dialog, JTable.class);
            }
            assertEquals(3, table.getRowCount());
            String texts = "";
            for (int row = 0; row < 3; row++)
            {
                // Column 3 holds the message text.
                texts += table.getModel().getValueAt(row, 3) + ";";
            }
            // The trailing ";" makes the match require the message to end where the expected text
            // does.
            assertEquals(true, texts.contains("Job Brochure was printed: 8 pages.;"));
            // Hiding the modal dialog lets its setVisible call on the event thread return.
            dialog.dispose();
        }
        finally
        {
            server.stop();
        }
    }
}
