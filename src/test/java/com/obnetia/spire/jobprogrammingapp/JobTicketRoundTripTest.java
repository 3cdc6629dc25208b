package com.obnetia.spire.jobprogrammingapp;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The job parameters dialog's job: the job ticket of a stored job is read from the server into the
 * dialog's model, a changed value is saved, and the job ticket read again holds it (JTModel and
 * JTDataParser over JobTicketDocBean, against the DFE server stand-in).
 */
public class JobTicketRoundTripTest
{
    private static final String JOB = "Newsletter.pdf";
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClassAsOperator();

    private static JTModel open(JTDataParser parser)
    {
        JTModel model = new JTModel();
        // One job at index 0 with id 1 and no preloaded group, in edit-parameters mode; the test
        // expects 0 back from readEntireJTData once it has filled the model.
        model.init(new String[] {JOB}, new int[] {0}, new Integer[] {new Integer(1)}, new IDataGroup[] {null}, JTGuiDoc.EDIT_JT_PARAMS);
        assertEquals(0, parser.readEntireJTData(model, new String[] {JOB}));
        return model;
    }

    @Test
    public void aChangedValueIsSavedAndReadAgain()
    {
        JTDataParser parser = new JTDataParser();
        JTModel model = open(parser);
        JobData job = model.getJobData(JOB);
        assertEquals(new Integer(100), job.getCurrentValue("CopiesNumber"));

        job.setCurrentValue("CopiesNumber", new Integer(5));
        Hashtable status = new Hashtable();
        // The status table is filled per job name, which is why its entry is looked up by JOB.
        assertEquals(0, parser.saveEntireJTData(model, new String[] {JOB}, DocManagerDefs.SAVE_ONLY_VALUE, status));
        assertEquals(new Integer(DocManagerDefs.JT_SAVE_STATUS_OK), status.get(JOB));

        // A fresh model and a fresh read, so the 5 seen here is what the server kept.
        assertEquals(new Integer(5), open(parser).getJobData(JOB).getCurrentValue("CopiesNumber"));
    }

    @Test
    public void jobsOpenedAfterJobsWithParametersOpenToo()
    {
        JTModel model = new JTModel();
        Map params = new HashMap();
        params.put("Password", "1234");
        model.init(new String[] {JOB}, new int[] {0}, new Integer[] {new Integer(1)}, new IDataGroup[] {null}, JTGuiDoc.EDIT_JT_PARAMS, new Map[] {params});
        // The first init passes a map with a Password; this second init, with two jobs and no
        // maps, must still give two job data entries.
        model.init(new String[] {JOB, "Other.pdf"}, new int[] {0, 0}, new Integer[] {new Integer(1), new Integer(2)}, new IDataGroup[] {null, null}, JTGuiDoc.EDIT_JT_PARAMS);
        assertEquals(2, model.getJobDataCount());
    }
}
