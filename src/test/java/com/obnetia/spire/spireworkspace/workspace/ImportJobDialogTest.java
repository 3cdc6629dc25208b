package com.obnetia.spire.spireworkspace.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.plaf.SNExtendableFileChooserUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsChooser;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsPanel;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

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

/**
 * Job > Import Job (ImportJobApplication, whose Import sends ImportJobEngine's request): a file
 * added in the import dialog and sent with Import to the virtual printer chosen there becomes a
 * job of the user, with a copy of that printer's job ticket, as the queues' and job tickets' doc
 * beans read it back from the DFE server stand-in, and the dialog closes; Cancel closes the
 * dialog and imports nothing. In the remote import's progress window, Abort before any upload
 * reports progress leaves the count of jobs left as it is.
 */
public class ImportJobDialogTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void importSendsTheFileToTheChosenPrinterAndCancelNothing() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            DfeStandIn.loginAsOperator();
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

            // not the printer that the dialog selects first
            JDialog dialog = choose(app, file, "SpoolStore", true);
            IDataGroup job = null;
            for (int i = 0; i < 100 && job == null; i++)
            {
                Thread.sleep(50);
                job = job(queues, file.getName());
            }
            assertFalse(dialog.isShowing());
            assertNotNull(job);
            assertEquals(before + 1, jobs(queues));
            assertEquals("tester", job.getStringParamValue("JobOwner", null));
            assertEquals(jobFlow("SpoolStore"), jobFlow(file.getName()));

            dialog = choose(app, file, "SpoolStore", false);
            Thread.sleep(1000);
            assertFalse(dialog.isShowing());
            assertEquals(before + 1, jobs(queues));

            abortBeforeAnyProgressLeavesTheCount();
        }
        finally
        {
            server.stop();
        }
    }

    /** Abort in the remote import's progress window before any upload reports progress: the count of jobs left stays. */
    private static void abortBeforeAnyProgressLeavesTheCount() throws Exception
    {
        final RemoteImportUploadController controller = RemoteImportUploadController.getInstance();
        final PreparingToImportProgressWindow[] window = new PreparingToImportProgressWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new PreparingToImportProgressWindow(new JFrame(), "Preparing to Import"));
        controller.setPreparingToImportProgressWindow(window[0]);
        int before = controller.getRemainJobsToUploadCounter();
        SwingUtilities.invokeAndWait(() -> DfeStandIn.findButton(window[0], PreparingToImportProgressWindow.ABORT).doClick());
        assertEquals(before, controller.getRemainJobsToUploadCounter());
        SwingUtilities.invokeAndWait(() -> window[0].dispose());
    }

    /** The job flow of the job ticket that the name (a job's or a virtual printer's) names. */
    private static int jobFlow(String jtName) throws Exception
    {
        return JobTicketDocBean.getInstance().getJobTicket(false, false, jtName).getBody()
            .GetGroupByRelPath("RESPONSE\\DATA\\JOB_DATA").getIntParamValue("JobFlow", null);
    }

    /** Opens the import dialog, adds the file to its list, chooses the printer and presses Import or Cancel. */
    private static JDialog choose(final IImportJobApplication app, final File file, final String printer,
            final boolean approve) throws Exception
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
                chooser.setSelectedPrinter(printer);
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

    /** The job of a queue whose job ticket has the name. */
    private static IDataGroup job(QueueDocBean queues, String jtName)
    {
        for (String queue : new String[] { "Print", "Process", "Storage" })
        {
            IDataGroup body = queues.GetDocBody(queue);
            synchronized (body)
            {
                body.rewindGroups();
                for (IDataGroup job = body.nextIDataGroup(); job != null; job = body.nextIDataGroup())
                {
                    if (jtName.equals(job.getStringParamValue("JTName", null)))
                        return job;
                }
            }
        }
        return null;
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
