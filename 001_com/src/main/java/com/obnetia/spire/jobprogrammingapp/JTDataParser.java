/*
 * Reads the jobs' tickets from the server and sends their changes back. Both read methods go
 * through readJTData, which packs each job's ID, name, cookie group and parameters into parallel
 * arrays, makes one getJobTicket call, and copies the answer's data groups into the jobs' original
 * values by position. saveEntireJTData builds one group of changed values per job (none for
 * Cancel), sends them in one saveJobTicket call, and records each job's save status under its
 * name. getStatus gives -1 when there is no answer and 0 when the answer carries no status code.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.JobTicketUtils;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Reads the jobs' job tickets through JobTicketDocBean into their JobData, and sends the values
 * the user changed back.
 */
public class JTDataParser implements IJTDataParser
{
    protected boolean m_testMode = false;

    public void setTestMode(boolean testMode)
    {
        m_testMode = testMode;
    }

    public int readReadOnlydEntireJTData(JTModel model, JobData data)
    {
        // forChange is false, so the job is read without the server keeping it for change.
        return readJTData(new JobData[]{data}, false);
    }

    public int readEntireJTData(JTModel model, String[] jobNames)
    {
        JobData[] jobs = getJobs(model, jobNames);
        // forChange is true in every mode except READ_ONLY_JT.
        return readJTData(jobs, model.getMode() != JTGuiDoc.READ_ONLY_JT);
    }

    /**
     * Fills each job with the values of its JOB_DATA group; the answer's status code when it is
     * not 0, -1 when no answer came.
     */
    protected int readJTData(JobData[] jobs, boolean forChange)
    {
        Integer[] ids = new Integer[jobs.length];
        String[] names = new String[jobs.length];
        IDataGroup[] cookies = new IDataGroup[jobs.length];
        Map[] jobParams = new Map[jobs.length];
        for (int i = 0; i < jobs.length; i++)
        {
            ids[i] = jobs[i].getJobID();
            names[i] = jobs[i].getName();
            cookies[i] = jobs[i].getCookieGroup();
            jobParams[i] = jobs[i].getJobParams();
        }
        IDataDoc answer = JobTicketDocBean.getInstance().getJobTicket(ids, names, cookies, forChange, jobParams, m_testMode);
        int status = getStatus(answer);
        if (status != 0)
            return status;
        IDataGroup data = JobTicketUtils.getDataResponseGroup(answer);
        if (data == null)
            return -1;
        data.rewindGroups();
        // The i-th data group fills jobs[i]. If there are fewer groups than jobs, the method
        // returns -1, but the jobs before the missing group are already filled.
        for (int i = 0; i < jobs.length; i++)
        {
            IDataGroup jobData = data.nextIDataGroup();
            if (jobData == null)
                return -1;
            Hashtable values = JobTicketUtils.fillJTHashData(jobData);
            for (Enumeration keys = values.keys(); keys.hasMoreElements();)
            {
                String key = (String) keys.nextElement();
                // These original values are the baseline that getChangedValues compares against
                // when saving.
                jobs[i].setOriginalValue(key, values.get(key));
            }
        }
        return 0;
    }

    public int saveEntireJTData(JTModel model, String[] jobNames, String saveFlow, Hashtable jobStatus)
    {
        JobData[] jobs = getJobs(model, jobNames);
        Integer[] ids = new Integer[jobs.length];
        String[] names = new String[jobs.length];
        IDataGroup[] cookies = new IDataGroup[jobs.length];
        IDataGroup[] changes = new IDataGroup[jobs.length];
        try
        {
            for (int i = 0; i < jobs.length; i++)
            {
                ids[i] = jobs[i].getJobID();
                names[i] = jobs[i].getName();
                cookies[i] = jobs[i].getCookieGroup();
                // For the Cancel flow, changes[i] stays null, so only the names, IDs and cookies
                // are sent.
                if (!DocManagerDefs.CANCEL_VALUE.equals(saveFlow))
                {
                    changes[i] = DataDocUtils.createIDataGroup(JobTicketUtils.JOB_DATA_GROUP, "");
                    JobTicketUtils.fillPropertiesFromHash(changes[i], getChangedValues(jobs[i]));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A failure while building the change groups returns -1 before anything is sent to the
            // server.
            return -1;
        }
        IDataDoc answer = JobTicketDocBean.getInstance().saveJobTicket(ids, names, cookies, changes, saveFlow);
        int status = getStatus(answer);
        IDataGroup data = JobTicketUtils.getDataResponseGroup(answer);
        if (data != null)
        {
            data.rewindGroups();
            for (int i = 0; i < jobs.length; i++)
            {
                IDataGroup job = data.nextIDataGroup();
                // A job whose group or SAVE_STATUS parameter is missing is recorded as
                // JT_SAVE_STATUS_ERROR. jobStatus is filled only when the answer has a data group;
                // the overall status is returned either way.
                IDataParam saveStatus = (job == null) ? null : job.getIDataParamByName(JobTicketDocBean.SAVE_STATUS_PARAM);
                int value = (saveStatus == null) ? DocManagerDefs.JT_SAVE_STATUS_ERROR : saveStatus.getIntValue();
                jobStatus.put(jobNames[i], new Integer(value));
            }
        }
        return status;
    }

    /**
     * The current values that differ from the values as read
     */
    protected Hashtable getChangedValues(JobData data)
    {
        Hashtable changed = new Hashtable();
        Hashtable current = data.getCurrentValuesCollection();
        for (Enumeration keys = current.keys(); keys.hasMoreElements();)
        {
            String key = (String) keys.nextElement();
            Object value = current.get(key);
            // Only keys present in the current values are compared. For example, original Copies 1
            // and current 2 is sent; a key found only in the original values is never sent.
            if (!JTJobResourceUtil.isEquals(data.getOriginalValue(key), value))
                changed.put(key, value);
        }
        return changed;
    }

    protected JobData[] getJobs(JTModel model, String[] jobNames)
    {
        JobData[] jobs = new JobData[jobNames.length];
        for (int i = 0; i < jobNames.length; i++)
        {
            jobs[i] = model.getJobData(jobNames[i]);
        }
        return jobs;
    }

    protected int getStatus(IDataDoc answer)
    {
        if (answer == null)
            return -1;
        Integer code = new Response(answer).getStatusCode();
        // For example, a null answer gives -1, an answer without a status code gives 0, and a code
        // of 3 gives 3.
        return (code == null) ? 0 : code.intValue();
    }
}
