package com.obnetia.spire.spireworkspace.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.plaf.SNExtendableFileChooserUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsChooser;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsPanel;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * Job > Import Job (ImportJobApplication): a file added in the import dialog and sent with Import
 * becomes a job of the DFE server stand-in and the dialog closes; Cancel closes the dialog and
 * imports nothing.
 */
public class ImportJobDialogTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void importSendsTheFileAndCancelNothing() throws Exception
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
            QueueDocBean queues = (QueueDocBean) DocManager.GetDocBean("QUEUE");
            for (int i = 0; i < 100 && !(resources.AllRequestsReady && jobs(queues) > 0); i++)
            {
                Thread.sleep(50);
            }
            int before = jobs(queues);
            File file = folder.newFile("brochure.pdf");
            FileOutputStream out = new FileOutputStream(file);
            out.write("%PDF-1.4\n".getBytes("ISO-8859-1"));
            out.close();
            IImportJobApplication app = ImportJobApplicationCreator.createInstance("tester");

            JDialog dialog = choose(app, file, true);
            for (int i = 0; i < 100 && jobs(queues) == before; i++)
            {
                Thread.sleep(50);
            }
            assertFalse(dialog.isShowing());
            assertEquals(before + 1, jobs(queues));

            dialog = choose(app, file, false);
            Thread.sleep(1000);
            assertFalse(dialog.isShowing());
            assertEquals(before + 1, jobs(queues));
        }
        finally
        {
            server.stop();
        }
    }

    /** Opens the import dialog, adds the file to its list and presses Import or Cancel. */
    private static JDialog choose(final IImportJobApplication app, final File file, final boolean approve) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                app.show(new JFrame());
            }
        });
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++)
        {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
            {
                if (w instanceof JDialog && w.isShowing() && find((JDialog) w, SNJobsChooser.class) != null)
                    dialog = (JDialog) w;
            }
        }
        assertNotNull(dialog);
        final SNJobsChooser chooser = (SNJobsChooser) find(dialog, SNJobsChooser.class);
        final SNJobsPanel panel = (SNJobsPanel) find(dialog, SNJobsPanel.class);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                chooser.setCurrentDirectory(file.getParentFile());
                panel.fileChoosed(file);
                SNExtendableFileChooserUI ui = (SNExtendableFileChooserUI) chooser.getUI();
                AbstractButton button = ui.getApproveButton();
                if (!approve)
                {
                    button = (AbstractButton) find(chooser, AbstractButton.class, ui.getCancelSelectionAction());
                }
                button.doClick();
            }
        });
        return dialog;
    }

    private static int jobs(QueueDocBean queues)
    {
        int count = 0;
        for (String queue : new String[] { "Print", "Process", "Storage" })
        {
            IDataGroup body = queues.GetDocBody(queue);
            count += (body == null) ? 0 : body.getIDataGroupsCount();
        }
        return count;
    }

    private static Component find(Container c, Class type)
    {
        return find(c, type, null);
    }

    /** The first component of the type (with the listener, for a button) under c. */
    private static Component find(Container c, Class type, Object listener)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && (listener == null
                    || Arrays.asList(((AbstractButton) child).getActionListeners()).contains(listener)))
                return child;
            if (child instanceof Container)
            {
                Component found = find((Container) child, type, listener);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
