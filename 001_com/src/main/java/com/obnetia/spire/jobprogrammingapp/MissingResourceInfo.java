package com.obnetia.spire.jobprogrammingapp;

/**
 * One resource a job names that the server no longer has: the job, the title of the resource
 * list and the missing value. JTMsg lists them to the user.
 */
public class MissingResourceInfo
{
    /**
     * The constructor sets these public fields, and JTMsg reads them directly rather than through
     * getters.
     */
    public String m_jobName;
    public String m_resourceTitle;
    public String m_missingValue;

    public MissingResourceInfo(String jobName, String resourceTitle, String missingValue)
    {
        m_jobName = jobName;
        m_resourceTitle = resourceTitle;
        m_missingValue = missingValue;
    }
}
