package com.obnetia.spire.javabase.workspaceutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The storage pop-up's Duplicate: the workspace's DuplicateApplicationCreator sends the job's
 * names, and the copy, a new job of the storage with a copy of the job's ticket, reaches the
 * queues' doc bean (against the DFE server stand-in).
 */
public class DuplicateJobTest
{
    private static DfeServer server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File logProperty = new File(DuplicateJobTest.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        assertTrue(((SecurityDocBean) DocManager.GetDocBean("SECURITY")).Login("Operator", "$operator$", "127.0.0.1", "localhost"));
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Test
    public void theCopyIsANewStorageJobWithTheTicket() throws Exception
    {
        QueueDocBean queues = QueueDocBean.getInstance();
        DuplicateApplicationCreator.createInstance("localhost", "admin", new String[] {"Flyer.ps"}, new String[] {"Flyer.ps"});

        IDataGroup copy = null;
        for (int i = 0; i < 100 && copy == null; i++)
        {
            Thread.sleep(50);
            copy = storageJob(queues, "Flyer_1.ps");
        }
        assertNotNull(copy);
        assertNotNull(storageJob(queues, "Flyer.ps"));
        assertEquals(copies("Flyer.ps"), copies("Flyer_1.ps"));
    }

    /** The copies of the job ticket that the name names, as the job parameters read them. */
    private static int copies(String jtName) throws Exception
    {
        return JobTicketDocBean.getInstance().getJobTicket(false, false, jtName).getBody()
            .GetGroupByRelPath("RESPONSE\\DATA\\JOB_DATA").getIntParamValue("CopiesNumber", null);
    }

    private static IDataGroup storageJob(QueueDocBean queues, String jtName)
    {
        IDataGroup storage = queues.GetDocBody("Storage");
        synchronized (storage)
        {
            storage.rewindGroups();
            for (IDataGroup job = storage.nextIDataGroup(); job != null; job = storage.nextIDataGroup())
            {
                if (jtName.equals(job.getStringParamValue("JTName", null)))
                {
                    return job;
                }
            }
        }
        return null;
    }
}
