package com.obnetia.spire.javabase.workspaceutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The storage pop-up's Export PDF for two jobs into a folder (PDF2GOEngine, as PDF2GOApplication
 * sends it): the request names each job's ticket, type and PDF file in the folder, with the
 * optimization chosen for a processed job; the server renders the PDFs, and the DFE server
 * stand-in, which renders none, answers with the failure that the client reads as one.
 */
public class ExportPdfTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theRequestNamesEachJobsPdfAndTheFailureIsReadBack() throws Exception
    {
        DfeStandIn server = DfeStandIn.start();
        try
        {
            DfeStandIn.loginAsOperator();
            // jobs.xml: Newsletter.pdf is processed (JobDataType 16), Flyer.ps is PostScript (2)
            String path = folder.getRoot().getPath();
            // The arrays run in parallel, one entry per job. The 2 here comes back as the list's
            // OptimizedType.
            IDataDoc request = new PDF2GOEngine().buildPDF2GORequest(new String[] {"Newsletter.pdf", "Flyer.ps"},
                new int[] {1, 1}, new int[] {16, 2}, new String[] {"Newsletter", "Flyer"}, path, "localhost", "operator",
                2, false, null, null);

            IDataGroup jobList = request.getBody().GetGroupByRelPath("REQUEST\\JOBLIST");
            assertEquals("operator", jobList.getStringParamValue("USERNAME", null));
            assertEquals(2, jobList.getIntParamValue("OptimizedType", null));
            // Rewind before iterating. The job groups come in the order of the arrays given.
            jobList.rewindGroups();
            IDataGroup job = jobList.nextIDataGroup();
            assertEquals("Newsletter.pdf", job.getStringParamValue("JTPath", null));
            assertEquals(16, job.getIntParamValue("JobDataType", null));
            // The PDF is named after the job's given name plus .pdf inside the folder, not after
            // its file name: Flyer.ps gives Flyer.pdf.
            assertEquals(new File(path, "Newsletter.pdf").getPath(), job.getStringParamValue("FullPathOfPdfFile", null));
            job = jobList.nextIDataGroup();
            assertEquals("Flyer.ps", job.getStringParamValue("JTPath", null));
            assertEquals(new File(path, "Flyer.pdf").getPath(), job.getStringParamValue("FullPathOfPdfFile", null));

            // false means the client read the server's answer as a failure.
            assertFalse(new DocBeanSignalSynchronous().sendSignal(request));
        }
        finally
        {
            server.stop();
        }
    }
}
