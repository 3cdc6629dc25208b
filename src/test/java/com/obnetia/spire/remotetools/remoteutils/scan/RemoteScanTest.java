package com.obnetia.spire.remotetools.remoteutils.scan;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.remotetools.spirersa.RemoteScanTableModel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The remote scan wizard's model (RemoteScanUtils) against the DFE server stand-in: it connects,
 * lists the scan boxes, opens the ScanBox Manager with its password (a wrong one gets the wizard's
 * message), saves a new scan box (a second of that name gets the wizard's message), whose scanner
 * then scans into it, and the wizard's table shows the scan.
 */
public class RemoteScanTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    @Test
    public void listsTheBoxesAndScansIntoANewOne()
    {
        RemoteScanUtils model = RemoteScanUtils.getInstance();
        CommonDef messages = CommonDef.getInstance();
        // Status code 0 is the model's success here and in every call below.
        assertEquals(Integer.valueOf(0), model.openConnection("localhost").getStatusCode());
        assertEquals("[Office, Secure]", model.getScanBoxses().toString());
        // A failing status's text comes from CommonDef. Its second argument is the name that the
        // message takes, empty when there is none.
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
        // Adding the same box again is refused by its name. The message then names the box
        // ("ScanBox Plans ...").
        assertEquals("ScanBox Plans already exists. Please choose another name",
            messages.getStatusDescription(model.addNewScanBox(box), box.getName()));

        // Index 2 is Plans, the box added last, as the list assert above shows.
        assertEquals(Integer.valueOf(0), model.getScanJobResponse(model.getScanBoxses().get(2), "").getStatusCode());
        RemoteScanTableModel table = new RemoteScanTableModel(null);
        table.setData(model.getScanJobList());
        assertEquals(1, table.getRowCount());
        assertEquals("Plans_1", table.getValueAt(0, 0));
        assertEquals("4", table.getValueAt(0, 2));
        assertEquals("PDF", table.getValueAt(0, 3));
    }
}
