package com.obnetia.spire.spireworkspace.workspace;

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
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * Import Job (ImportJobEngine.sendImportRequest, as the import dialog sends it): a PDF file sent to
 * the ProcessPrint virtual printer of the DFE server stand-in becomes a job of the process queue,
 * with the printer's job ticket.
 */
public class ImportJobTest
{
    private static DfeServer server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File logProperty = new File(ImportJobTest.class.getResource("/LogProperty/TraseInstances.properties").toURI());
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
    public void aFileBecomesAJobOfThePrintersQueue() throws Exception
    {
        File file = File.createTempFile("Leaflet", ".pdf");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write("%PDF-1.4\n%%EOF\n".getBytes("ISO-8859-1"));
        out.close();
        QueueDocBean queues = QueueDocBean.getInstance();
        new ImportJobEngine(null, "localhost", "operator").sendImportRequest("ProcessPrint", new File[] { file });

        IDataGroup job = null;
        for (int i = 0; i < 100 && job == null; i++)
        {
            Thread.sleep(50);
            IDataGroup process = queues.GetDocBody("Process");
            synchronized (process)
            {
                process.rewindGroups();
                job = process.nextIDataGroup();
            }
        }
        assertNotNull(job);
        assertEquals(file.getName(), job.getStringParamValue("JTName", null));
        assertEquals("operator", job.getStringParamValue("JobOwner", null));
        assertEquals(20, job.getIntParamValue("JobDataType", null));

        IDataGroup ticket = JobTicketDocBean.getInstance().getJobTicket(false, false, file.getName())
            .getBody().GetGroupByRelPath("RESPONSE\\DATA\\JOB_DATA");
        assertEquals(2, ticket.getIntParamValue("JobFlow", null));
        assertEquals(file.getName().replace(".pdf", ""), ticket.getStringParamValue("JobNameForDisplay", null));
    }
}
