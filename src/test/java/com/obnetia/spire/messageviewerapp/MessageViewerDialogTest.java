package com.obnetia.spire.messageviewerapp;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The workspace's Tools > Message Viewer: the dialog asks the DFE server stand-in for its message
 * log (stubs/dfe/messages.txt) and lists it with the messages' texts.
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
            MessageViewerDialog dialog = (MessageViewerDialog) MessageViewerCreator.getViewer(new JFrame());
            dialog.setVisible();
            MessageViewerModel model = (MessageViewerModel) find(dialog, JTable.class).getModel();
            for (int i = 0; i < 100 && model.getRowCount() < 5; i++)
            {
                Thread.sleep(100);
            }
            assertEquals(5, model.getRowCount());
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
