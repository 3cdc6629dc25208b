package com.obnetia.spire.remotetools.remoteutils.scan;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.remotetools.spirersa.RemoteScanTableModel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The remote scan wizard's model (RemoteScanUtils) against the DFE server stand-in: it connects,
 * lists the scan boxes, opens the ScanBox Manager with its password (a wrong one gets the wizard's
 * message), saves a new scan box (a second of that name gets the wizard's message), whose scanner
 * then scans into it, and the wizard's table shows the scan.
 */
public class RemoteScanTest
{
    private static DfeServer server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File logProperty = new File(RemoteScanTest.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        server = new DfeServer(new DfeState(new File("stubs/dfe")));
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
        CommonDef messages = CommonDef.getInstance();
        assertEquals(Integer.valueOf(0), model.openConnection("localhost").getStatusCode());
        assertEquals("[Office, Secure]", model.getScanBoxses().toString());
        assertEquals("Incorrect password. Please enter password again",
            messages.getStatusDescription(model.scanBoxManagerLogin("wrong"), ""));
        assertEquals(Integer.valueOf(0), model.scanBoxManagerLogin("admin").getStatusCode());

        ScanBoxInfo box = new ScanBoxInfo();
        box.setName("Plans");
        box.setResolutionDPI(Integer.valueOf(400));
        box.setOutputColor("Grayscale");
        box.setTwoSidedScan("OneSided");
        assertEquals(Integer.valueOf(0), model.addNewScanBox(box).getStatusCode());
        assertEquals("[Office, Secure, Plans]", model.getScanBoxses().toString());
        assertEquals("ScanBox Plans already exists. Please choose another name",
            messages.getStatusDescription(model.addNewScanBox(box), box.getName()));

        assertEquals(Integer.valueOf(0), model.getScanJobResponse(model.getScanBoxses().get(2), "").getStatusCode());
        RemoteScanTableModel table = new RemoteScanTableModel(null);
        table.setData(model.getScanJobList());
        assertEquals(1, table.getRowCount());
        assertEquals("Plans_1", table.getValueAt(0, 0));
        assertEquals("4", table.getValueAt(0, 2));
        assertEquals("PDF", table.getValueAt(0, 3));
    }
}
