package com.obnetia.spire.printermonitor.printerStatus;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The printer monitor's status document reads the server's PrinterStatus resource: the main
 * status, its detail statuses (the fault entry dropped when others are named) and the general
 * problems that the workspace's status bar looks for.
 */
public class PrinterStatusRulesTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    /**
     * Two detail statuses with the same text (none of these is in the status mapping) and the
     * fault: the calibration reminder of the general problems is still read.
     */
    @Test
    public void theGeneralProblemsAreReadAfterDetailsOfTheSameText() throws Exception
    {
        IDataGroup status = DataDocUtils.createIDataGroup("PrinterStatus", "");
        status.addIDataParam("Status", "Printing");
        IDataGroup details = status.addIDataGroup("StatusDetails", "");
        details.addIDataParam("Status", "Paper_Jam");
        details.addIDataParam("Status", "Toner_Low");
        details.addIDataParam("Status", "Attention_Required");
        status.addIDataGroup("GeneralStatus", "").addIDataParam("CalibrationReminder", true);

        PrinterStatusDoc doc = PrinterStatusDoc.getInstance();
        doc.analyzeCurrentInfo(status);

        assertEquals(Arrays.asList("CalibrationReminder"), doc.getCurrentInfo().getInternalValueGeneralStatus());
    }
}
