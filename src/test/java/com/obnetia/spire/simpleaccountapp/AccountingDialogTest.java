package com.obnetia.spire.simpleaccountapp;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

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
        DfeStandIn server = DfeStandIn.start();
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
            // The table is null until the dialog builds it. This polls every 100 ms, up to 10 s,
            // for the table and its two rows.
            for (int i = 0; i < 100 && (table == null || table.getRowCount() < 2); i++)
            {
                Thread.sleep(100);
                table = find(dialog, JTable.class);
            }
            assertEquals(2, table.getRowCount());
            AccountingModel model = (AccountingModel) table.getModel();
            String titles = "";
            for (int row = 0; row < 2; row++)
            {
                // Each title ends with ";", and only the two titles' presence is asserted, not
                // their order.
                titles += model.getValueAt(row, 0) + ";";
            }
            assertEquals(true, titles.contains("Brochure;") && titles.contains("Flyer;"));
            // Disposing ends the modal dialog that is shown from the event thread.
            dialog.dispose();
        }
        finally
        {
            server.stop();
        }
    }
}
