package com.obnetia.spire.remotetools.remoteutils.scan;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanJob;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The remote scan wizard's model (RemoteScanUtils) against the DFE server stand-in: it connects,
 * lists the scan boxes, saves a new scan box, whose scanner then scans into it, and lists the scan,
 * which the server has also stored as a job.
 */
public class RemoteScanTest
{
    private static DfeServer server;
    private static DfeState state;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File logProperty = new File(RemoteScanTest.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        state = new DfeState(new File("stubs/dfe"));
        server = new DfeServer(state);
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Test
    public void listsTheBoxesAndScansIntoANewOne()
    {
        RemoteScanUtils model = RemoteScanUtils.getInstance();
        assertEquals(Integer.valueOf(0), model.openConnection("localhost").getStatusCode());
        assertEquals("[Office, Secure]", model.getScanBoxses().toString());
        assertEquals(Integer.valueOf(108), model.scanBoxManagerLogin("wrong").getStatusCode());
        assertEquals(Integer.valueOf(0), model.scanBoxManagerLogin("admin").getStatusCode());

        ScanBoxInfo box = new ScanBoxInfo();
        box.setName("Plans");
        box.setResolutionDPI(Integer.valueOf(400));
        box.setOutputColor("Grayscale");
        box.setTwoSidedScan("OneSided");
        assertEquals(Integer.valueOf(0), model.addNewScanBox(box).getStatusCode());
        assertEquals("[Office, Secure, Plans]", model.getScanBoxses().toString());
        // a second box of the same name is refused
        assertEquals(Integer.valueOf(1000), model.addNewScanBox(box).getStatusCode());

        assertEquals(Integer.valueOf(0), model.getScanJobResponse(model.getScanBoxses().get(2), "").getStatusCode());
        Vector jobs = model.getScanJobList();
        assertEquals(1, jobs.size());
        assertEquals("Plans_1", ((ScanJob)jobs.get(0)).getJobName());
        List<IDataGroup> storage = state.queues.get("Storage");
        assertEquals("Plans_1", storage.get(storage.size() - 1).getStringParamValue("JobName", null));
    }
}
