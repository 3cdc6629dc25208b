package com.obnetia.spire.simpleaccountapp;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The workspace's Tools > Accounting: the dialog lists the jobs that the DFE server stand-in
 * printed (stubs/dfe/accounting.txt), with their page counts; an Export to a file that exists
 * keeps the file unless the overwrite is confirmed.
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
                titles += model.getValueAt(row, 0) + ";";
            }
            assertEquals(true, titles.contains("Brochure;") && titles.contains("Flyer;"));
            exportToAFileThatExistsAndCloseTheConfirm(dialog);
            dialog.dispose();
        }
        finally
        {
            server.stop();
        }
    }

    /** Export of the first row to a file that exists, the confirm window closed from its title bar: the file is kept. */
    private static void exportToAFileThatExistsAndCloseTheConfirm(final AccountingDialog dialog) throws Exception
    {
        final File file = File.createTempFile("accounting", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "kept".getBytes());
        // the load ends with the glass pane hidden and the saved sort applied, which clears a selection made before it
        until(() -> !dialog.getGlassPane().isVisible());
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> find(dialog, JTable.class).setRowSelectionInterval(0, 0));
        SwingUtilities.invokeLater(() -> findButton(dialog, "Export").doClick());
        until(() -> showing(SNFileChooser.class) != null);
        final SNFileChooser chooser = find(showing(SNFileChooser.class), SNFileChooser.class);
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // the confirm: the one other dialog that shows over the accounting viewer
        until(() -> confirm(dialog) != null);
        final Window confirm = confirm(dialog);
        SwingUtilities.invokeAndWait(() -> confirm.dispatchEvent(new WindowEvent(confirm, WindowEvent.WINDOW_CLOSING)));
        until(() -> confirm(dialog) == null);
        Thread.sleep(500);
        assertEquals("kept", new String(Files.readAllBytes(file.toPath())));
    }

    private static JDialog showing(Class type)
    {
        for (Window w : Window.getWindows())
        {
            if (w instanceof JDialog && w.isShowing() && find((JDialog) w, type) != null)
                return (JDialog) w;
        }
        return null;
    }

    private static Window confirm(AccountingDialog dialog)
    {
        for (Window w : Window.getWindows())
        {
            if (w instanceof JDialog && w != dialog && w.isShowing() && find((JDialog) w, SNFileChooser.class) == null)
                return w;
        }
        return null;
    }
}
