package com.obnetia.spire.javabase.workspaceutils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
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

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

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
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        try
        {
            assertTrue(((SecurityDocBean) DocManager.GetDocBean("SECURITY")).Login("Operator", "$operator$", "127.0.0.1", "localhost"));
            QueueDocBean queues = QueueDocBean.getInstance();
            for (int i = 0; i < 100 && storageJob(queues, "Newsletter.pdf") == null; i++)
                Thread.sleep(50);
            assertNotNull(storageJob(queues, "Newsletter.pdf"));

            // Archive: a path typed into the dialog's Name field gets .Cab (a bare name, in the folder
            // shown, stops at FileSystemView's system type description, which is null on this system)
            SwingUtilities.invokeLater(() -> ArchiveJobApplicationCreator.createInstance(new JFrame(),
                new String[] {"Newsletter.pdf"}, new String[] {"Newsletter.pdf"}));
            SNFileChooser chooser = null;
            for (int i = 0; i < 100 && chooser == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                    if (chooser == null && w.isShowing())
                        chooser = (SNFileChooser) find(w, SNFileChooser.class);
            }
            final SNFileChooser archive = chooser;
            final File cabinet = new File(folder.getRoot(), "Newsletter.Cab");
            SwingUtilities.invokeAndWait(() -> ((BasicFileChooserUI) archive.getUI()).setFileName(cabinet.getPath().replace(".Cab", "")));
            SwingUtilities.invokeAndWait(() -> archive.getApproveButton().doClick());
            for (int i = 0; i < 100 && !cabinet.isFile(); i++)
                Thread.sleep(50);

            Vector<String> ids = new Vector<String>();
            ids.add(storageJob(queues, "Newsletter.pdf").getAttribute("JobID"));
            queues.DeleteJobs(ids, "Storage");
            for (int i = 0; i < 100 && storageJob(queues, "Newsletter.pdf") != null; i++)
                Thread.sleep(50);
            assertNull(storageJob(queues, "Newsletter.pdf"));

            ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes");
            new RetrieveJobEngine(res).sendRequest(new File[] {cabinet});
            for (int i = 0; i < 100 && storageJob(queues, "Newsletter.pdf") == null; i++)
                Thread.sleep(50);
            IDataGroup retrieved = storageJob(queues, "Newsletter.pdf");
            assertNotNull(retrieved);
            assertFalse(ids.contains(retrieved.getAttribute("JobID")));
        }
        finally
        {
            server.stop();
        }
    }

    private static IDataGroup storageJob(QueueDocBean queues, String jtName)
    {
        IDataGroup storage = queues.GetDocBody("Storage");
        if (storage == null)
            return null;
        synchronized (storage)
        {
            storage.rewindGroups();
            for (IDataGroup job = storage.nextIDataGroup(); job != null; job = storage.nextIDataGroup())
                if (jtName.equals(job.getStringParamValue("JTName", null)))
                    return job;
        }
        return null;
    }

    private static Component find(Container c, Class<?> type)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                return child;
            Component found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
