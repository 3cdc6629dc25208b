package com.obnetia.spire.javabase.workspaceutils;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.storageJob;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertFalse;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.awt.Window;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicFileChooserUI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The storage pop-up's Archive (ArchiveJobApplication: the job archived into the cabinet file
 * named in its dialog), Delete (the queues' doc bean's DeleteJobs, as the storage sends it) and
 * Job > Retrieve (RetrieveJobEngine, as the retrieve dialog sends the chosen cabinet): the job
 * leaves the storage and comes back from its cabinet as a new job (against the DFE server stand-in).
 */
public class ArchiveRetrieveDeleteTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDeletedJobComesBackFromItsArchive() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            DfeStandIn.loginAsOperator();
            QueueDocBean queues = QueueDocBean.getInstance();
            // The doc bean fills from the server asynchronously, so wait until the job is in the
            // storage.
            until(() -> storageJob(queues, "Newsletter.pdf") != null);

            // Archive: a bare name typed into the dialog's Name field gets .Cab and goes into the
            // folder shown (FileSystemView's system type description is null on this system)
            SwingUtilities.invokeLater(() -> ArchiveJobApplicationCreator.createInstance(new JFrame(),
                new String[] {"Newsletter.pdf"}, new String[] {"Newsletter.pdf"}));
            // Polls for up to 100 × 50 ms = 5 s. If no chooser shows up, archive stays null and
            // the next call fails.
            SNFileChooser chooser = null;
            for (int i = 0; i < 100 && chooser == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                    if (chooser == null && w.isShowing())
                        chooser = find(w, SNFileChooser.class);
            }
            final SNFileChooser archive = chooser;
            final File cabinet = new File(folder.getRoot(), "Newsletter.Cab");
            // Chooser calls run on the event thread. invokeAndWait finishes each step before the
            // next, so the name is resolved against the temporary folder.
            SwingUtilities.invokeAndWait(() -> archive.setCurrentDirectory(folder.getRoot()));
            SwingUtilities.invokeAndWait(() -> ((BasicFileChooserUI) archive.getUI()).setFileName("Newsletter"));
            SwingUtilities.invokeAndWait(() -> archive.getApproveButton().doClick());
            // The cabinet is written asynchronously; wait up to 5 s. A missing file only shows up
            // later, when retrieval fails.
            for (int i = 0; i < 100 && !cabinet.isFile(); i++)
                Thread.sleep(50);

            Vector<String> ids = new Vector<String>();
            // DeleteJobs takes JobIDs. The id is kept so it can be compared with the retrieved
            // job's.
            ids.add(storageJob(queues, "Newsletter.pdf").getAttribute("JobID"));
            queues.DeleteJobs(ids, "Storage");
            until(() -> storageJob(queues, "Newsletter.pdf") == null);

            ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes");
            new RetrieveJobEngine(res).sendRequest(new File[] {cabinet});
            until(() -> storageJob(queues, "Newsletter.pdf") != null);
            // The retrieved job carries a JobID other than the deleted one: it comes back as a new
            // job.
            assertFalse(ids.contains(storageJob(queues, "Newsletter.pdf").getAttribute("JobID")));
        }
        finally
        {
            server.stop();
        }
    }
}
