package com.obnetia.brisque.javaFE.exportJobStatus;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;

import java.io.StringReader;
import java.util.Properties;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The Export Job Status window, joined as ExportJobStatus.initApp joins it, lists the operations
 * that the queue server reported; Export hands the ticked operations (by their names), the period
 * and the file to the logic, which sends them to the server. (The server writes them into the
 * host's /eltezo/version/config/JTConf/JTLogPref.ans and runs the host's JTLogInfo, which this
 * machine lacks.)
 */
public class ExportJobStatusTest
{
    @Test
    public void exportHandsTheTickedOperationsAndTheFileOn() throws Exception
    {
        BCenter center = new BCenter(null);
        center.setBrisqueUser(new BrisqueUser("operator", "", "localhost"));
        Properties update = new Properties();
        update.load(new StringReader("mt=9\no.count=2\no.1.name=psrip\no.1.dname=PS RIP\no.1.up=1\n"
            + "o.2.name=ExportPDF\no.2.dname=Export PDF\no.2.up=1\ns.count=0\nd.count=0\nj.count=0\n"));
        // Lists two operations and zero counts for s, d and j, under the source "QSERVER".
        center.updateData("QSERVER", update);

        ExportJobStatus app = new ExportJobStatus();
        EJSLogic logic = new EJSLogic(app, center);
        EJSPanel panel = new EJSPanel(logic);
        JTable table = find(panel, JTable.class);
        assertEquals(2, table.getRowCount());
        // Row 1 is the second operation. Column 1 holds its display name and column 0 its tick
        // box.
        assertEquals("Export PDF", table.getValueAt(1, 1));
        // Only the second row is ticked, so operations must hold just its name, "ExportPDF", not
        // "Export PDF".
        table.setValueAt(Boolean.TRUE, 1, 0);
        findButton(panel, "Export").doClick();

        assertArrayEquals(new String[] {"ExportPDF"}, logic.operations);
        // The file name and path are the panel's defaults, since the test does not change them.
        assertEquals("JobStatus", logic.fileName);
        assertEquals("/dataVolumes", logic.filePath);
    }
}
