package com.obnetia.spire.messageviewerapp;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;

import javax.swing.JFrame;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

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
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        try
        {
            MessageViewerDialog dialog = (MessageViewerDialog) MessageViewerCreator.getViewer(new JFrame());
            dialog.setVisible();
            MessageViewerModel model = (MessageViewerModel) findTable(dialog).getModel();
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

    private static javax.swing.JTable findTable(java.awt.Container c)
    {
        for (java.awt.Component child : c.getComponents())
        {
            if (child instanceof javax.swing.JTable)
                return (javax.swing.JTable) child;
            if (child instanceof java.awt.Container)
            {
                javax.swing.JTable t = findTable((java.awt.Container) child);
                if (t != null)
                    return t;
            }
        }
        return null;
    }
}
