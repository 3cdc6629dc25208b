package com.obnetia.spire.papersets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * Paper sets (the paper stock tab's "..."): a double click on a set of the DFE server stand-in
 * opens its dialog, whose defaults take the default size with the best fit leading edge; a new name
 * given there and confirmed with OK comes back from the server in the table.
 */
public class PaperSetEditTest
{
    @Test
    public void anEditedSetComesBackRenamed() throws Exception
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
            ResourceDocBean resources = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
            for (int i = 0; i < 100 && !resources.AllRequestsReady; i++)
            {
                Thread.sleep(50);
            }
            final PaperSetsBean bean = new PaperSetsBean(new JDialog());
            bean.init();
            assertEquals("Plain A4", bean.m_tableModel.getValueAt(0, 0));

            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    bean.m_table.setRowSelectionInterval(0, 0);
                    bean.editSelectedPaperSet();
                }
            });
            PaperSetDialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                {
                    if (w instanceof PaperSetDialog && w.isShowing())
                        dialog = (PaperSetDialog) w;
                }
            }
            assertNotNull(dialog);
            final PaperSetDialog edited = dialog;
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    edited.m_nameSTextField.setText("Plain A4 matte");
                    edited.m_okButton.doClick();
                }
            });
            boolean renamed = false;
            for (int i = 0; i < 100 && !renamed; i++)
            {
                Thread.sleep(50);
                for (int row = 0; row < bean.m_tableModel.getRowCount(); row++)
                {
                    renamed |= "Plain A4 matte".equals(bean.m_tableModel.getValueAt(row, 0));
                }
            }
            assertTrue(renamed);
        }
        finally
        {
            server.stop();
        }
    }
}
