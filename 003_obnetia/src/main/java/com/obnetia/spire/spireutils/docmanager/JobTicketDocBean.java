package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * Reads and saves job tickets on the server (the JobTicket service). A request names its jobs in
 * JOB groups (JobID, JTName, the server's Cookie group, JobParams); the answer to GetJobTicket
 * holds a RESPONSE\DATA\JOB_DATA group per job, in the order of the request, and the answer to
 * SaveJobTicket a RESPONSE\DATA\JOB group per job with its SaveStatus.
 */
public class JobTicketDocBean extends DocBean implements DocManagerDefs
{
    public static final String JOB_GROUP = "JOB";
    public static final String JOB_DATA_GROUP = "JOB_DATA";
    public static final String SAVE_STATUS_PARAM = "SaveStatus";

    private static JobTicketDocBean instance = null;

    private JobTicketDocBean()
    {
        super("JOBTICKET", null);
    }

    /**
     * Synchronized so that threads asking at the same moment still share one bean.
     */
    public static synchronized JobTicketDocBean getInstance()
    {
        if (instance == null)
            instance = new JobTicketDocBean();
        return instance;
    }

    /**
     * Reads the job tickets of the jobs; forChange asks the server to keep the jobs for this
     * client until they are saved or cancelled. The answer, or null when none came.
     */
    public IDataDoc getJobTicket(Integer[] jobIDs, String[] jtNames, IDataGroup[] cookies, boolean forChange, Map[] jobParams, boolean testMode)
    {
        try
        {
            IDataDoc request = createRequest(JOBTICKET_FUNCTION_GET);
            IDataGroup requestGroup = request.getBody().getIDataGroupByName(REQUEST);
            // Every read names its usage: forChange asks the server to hold the jobs for this
            // client, read-only does not.
            requestGroup.addIDataParam(USAGE_NAME, forChange ? USAGE_FORCHANGE_VALUE : USAGE_READONLY_VALUE);
            addJobs(requestGroup, jobIDs, jtNames, cookies, jobParams, null);
            // Blocks until the answer arrives; an exception while building or sending only prints
            // its trace and returns null.
            return SendSync(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the job ticket named jtName (a virtual printer's or a template's).
     */
    public IDataDoc getJobTicket(boolean forChange, boolean testMode, String jtName)
    {
        // One job without an ID. addJobs leaves out JobID for a null entry, so the JOB group
        // carries only JTName.
        return getJobTicket(new Integer[]{null}, new String[]{jtName}, null, forChange, null, testMode);
    }

    /**
     * Sends the jobs' changed values (one JOB_DATA group per job) with the save flow: Save,
     * Save_Submit, or Cancel, which only gives the jobs back.
     */
    public IDataDoc saveJobTicket(Integer[] jobIDs, String[] jtNames, IDataGroup[] cookies, IDataGroup[] jobData, String saveFlow)
    {
        try
        {
            IDataDoc request = createRequest(JOBTICKET_FUNCTION_SAVE);
            IDataGroup requestGroup = request.getBody().getIDataGroupByName(REQUEST);
            requestGroup.addIDataParam(SAVE_FLOW_NAME, saveFlow);
            addJobs(requestGroup, jobIDs, jtNames, cookies, null, jobData);
            return SendSync(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected IDataDoc createRequest(String function) throws Exception
    {
        IDataDoc request = DataDocFactory.getInstance().createDataDoc();
        IDataGroup requestGroup = request.getBody().addIDataGroup(REQUEST, "");
        // The service constant and the function name are joined with no separator between them.
        requestGroup.addIDataParam(FUNCTION, JOBTICKET_SERVICE_NAME + function);
        return request;
    }

    protected void addJobs(IDataGroup requestGroup, Integer[] jobIDs, String[] jtNames, IDataGroup[] cookies, Map[] jobParams, IDataGroup[] jobData)
    {
        // jtNames decides how many JOB groups are sent, and a null jtNames sends none. The other
        // arrays are matched by index and may be null or shorter; a missing or null entry just
        // leaves that part out of its JOB group.
        for (int i = 0; (jtNames != null) && (i < jtNames.length); i++)
        {
            IDataGroup job = requestGroup.addIDataGroup(JOB_GROUP, "");
            if (jobIDs != null && i < jobIDs.length && jobIDs[i] != null)
                job.addIDataParam("JobID", jobIDs[i].intValue());
            if (jtNames[i] != null)
                job.addIDataParam(JT_NAME_PARAN, jtNames[i]);
            if (cookies != null && i < cookies.length && cookies[i] != null)
                job.addByCopy(cookies[i]).setName("Cookie");
            if (jobParams != null && i < jobParams.length && jobParams[i] != null)
                fillJobParams(job.addIDataGroup("JobParams", ""), jobParams[i]);
            if (jobData != null && i < jobData.length && jobData[i] != null)
                job.addByCopy(jobData[i]).setName(JOB_DATA_GROUP);
        }
    }

    /**
     * Fills a JobParams group with the values of jobParams, a byte[] (a password) as a byte
     * parameter.
     */
    public static void fillJobParams(IDataGroup params, Map jobParams)
    {
        // A null key throws NullPointerException on key.toString().
        for (Iterator keys = jobParams.keySet().iterator(); keys.hasNext();)
        {
            Object key = keys.next();
            Object value = jobParams.get(key);
            // byte[] is tested first so that it goes in as a byte parameter; every other type is
            // left to DataDocUtils.addParameter.
            if (value instanceof byte[])
                params.addIDataParam(key.toString(), (byte[]) value);
            else
                DataDocUtils.addParameter(params, key.toString(), value);
        }
    }

    /**
     * The answers come back to the SendSync calls; the bean keeps no document.
     */
    public void parseData(IDataGroup data)
    {
    }
}
