package com.obnetia.spire.messageviewerapp;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.simpleaccountapp.SortButtonRenderer;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The workspace's Tools > Message Viewer: the dialog asks the DFE server stand-in for its message
 * log (stubs/dfe/messages.txt) and lists it with the messages' texts; with a saved column order
 * that moves the stored sort column (Date_Time) first, its sort arrow is on that column.
 */
public class MessageViewerDialogTest
{
    @Test
    public void listsTheServersMessages() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            // Saved before the dialog is created, so the dialog reads this order when it builds
            // its table.
            Preferences.getInstance().GetTableHeaderGroup("MESSAGES_TABLE").setIDataParamValue("ColumnsOrder",
                "Date_Time;Type;Job_Title;Message;Sender;Stage;");
            MessageViewerDialog dialog = (MessageViewerDialog) MessageViewerCreator.getViewer(new JFrame());
            dialog.setVisible();
            MessageViewerModel model = (MessageViewerModel) find(dialog, JTable.class).getModel();
            // Polls up to 10 s for the five messages to be loaded.
            for (int i = 0; i < 100 && model.getRowCount() < 5; i++)
            {
                Thread.sleep(100);
            }
            assertEquals(5, model.getRowCount());
            // The arrow is set after loading, so wait until it moves from -1, meaning no column.
            final SortButtonRenderer arrow = (SortButtonRenderer) find(dialog, JTable.class).getColumnModel().getColumn(0).getHeaderRenderer();
            until(() -> arrow.getSelectedColumn() != -1);
            // 0 is Date_Time, first in the saved order.
            assertEquals(0, arrow.getSelectedColumn());
            // Under WARNING, column 1 is the job title and column 3 the message.
            model.switchTo(MessageViewerModel.WARNING);
            assertEquals("Newsletter", model.getValueAt(0, 1));
            assertEquals("Job Newsletter: the font Frutiger is missing and was substituted.", model.getValueAt(0, 3));
            dialog.dispose();
        }
        finally
        {
            server.stop();
        }
    }
}
