package com.obnetia.spire.javabase.workspaceutils;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.storageJob;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The storage pop-up's Duplicate: the workspace's DuplicateApplicationCreator sends the job's
 * names, and the copy, a new job of the storage with a copy of the job's ticket, reaches the
 * queues' doc bean (against the DFE server stand-in).
 */
public class DuplicateJobTest
{
    /**
     * Starts the server and logs in as operator once for the whole class.
     */
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClassAsOperator();

    @Test
    public void theCopyIsANewStorageJobWithTheTicket() throws Exception
    {
        QueueDocBean queues = QueueDocBean.getInstance();
        // The copy is named with _1 before the extension: Flyer.ps becomes Flyer_1.ps.
        DuplicateApplicationCreator.createInstance("localhost", "admin", new String[] {"Flyer.ps"}, new String[] {"Flyer.ps"});

        until(() -> storageJob(queues, "Flyer_1.ps") != null);
        // The original job stays alongside its copy.
        assertNotNull(storageJob(queues, "Flyer.ps"));
        // Equal copy counts show that the ticket was copied with the job.
        assertEquals(copies("Flyer.ps"), copies("Flyer_1.ps"));
    }

    /** The copies of the job ticket that the name names, as the job parameters read them. */
    private static int copies(String jtName) throws Exception
    {
        return JobTicketDocBean.getInstance().getJobTicket(false, false, jtName).getBody()
            .GetGroupByRelPath("RESPONSE\\DATA\\JOB_DATA").getIntParamValue("CopiesNumber", null);
    }
}
