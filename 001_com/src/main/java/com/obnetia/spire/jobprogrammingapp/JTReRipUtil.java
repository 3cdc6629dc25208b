package com.obnetia.spire.jobprogrammingapp;

import java.util.Vector;

/**
 * Tells whether the job shown in the job ticket dialog must be ripped again (its "ReRip" job
 * ticket value). JTGuiDoc sets the job it shows.
 */
public class JTReRipUtil implements IJTKeyNames
{
    /**
     * Created lazily on the first getInstance call; the synchronized getter keeps concurrent first
     * calls from making two instances.
     */
    private static JTReRipUtil m_instance = null;
    private JobData m_jobData = null;

    protected JTReRipUtil()
    {
    }

    public static synchronized JTReRipUtil getInstance()
    {
        if (m_instance == null)
            m_instance = new JTReRipUtil();
        return m_instance;
    }

    public void setJobData(JobData jobData)
    {
        m_jobData = jobData;
    }

    public Vector getReRipKeyNames()
    {
        Vector keys = new Vector();
        keys.addElement(JTN_RERIP);
        return keys;
    }

    public boolean getCurrentReRipStatus()
    {
        // No job set yet means no rerip.
        if (m_jobData == null)
            return false;
        // Only a Boolean true counts: a missing key or another type, such as the String "true",
        // gives false.
        Object value = m_jobData.getCurrentValue(JTN_RERIP);
        return (value instanceof Boolean) && ((Boolean) value).booleanValue();
    }
}
