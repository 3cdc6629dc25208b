package com.obnetia.spire.jobprogrammingapp;

/**
 * What the job ticket dialog changed in one job that the queue shows: the display name, the
 * owner, the number of copies, and whether a finisher or paper stock value changed.
 */
public class JobResult
{
    /**
     * Null means the display name or owner was not set.
     */
    protected String m_jobNameForDisplay = null;
    protected String m_ownerName = null;
    /**
     * -1 means no copies count was set.
     */
    protected int m_numCopies = -1;
    /**
     * These stay false until a setter marks a change, so an untouched result reports no finisher
     * or stock change.
     */
    protected boolean m_finisherChanged = false;
    protected boolean m_paperStockChanged = false;

    public void setJobNameForDisplay(String jobNameForDisplay)
    {
        m_jobNameForDisplay = jobNameForDisplay;
    }

    public void setOwnerName(String ownerName)
    {
        m_ownerName = ownerName;
    }

    public void setNumCopies(int numCopies)
    {
        m_numCopies = numCopies;
    }

    public boolean isFinisherChanged()
    {
        return m_finisherChanged;
    }

    public void setFinisherChanged(boolean finisherChanged)
    {
        m_finisherChanged = finisherChanged;
    }

    public boolean isPaperStockChanged()
    {
        return m_paperStockChanged;
    }

    public void setPaperStockChanged(boolean paperStockChanged)
    {
        m_paperStockChanged = paperStockChanged;
    }
}
