package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Hashtable;
import java.util.Map;

/**
 * The job ticket values of one job (or virtual printer) opened in the JT window: the values as
 * read (original) and as edited (current), by key name. The data parser fills them; the features
 * read and change the current ones.
 */
public class JobData
{
    protected String m_name;
    protected int m_type;
    protected Integer m_jobID;
    protected IDataGroup m_cookieGroup;
    /** Parameters that the caller hands over with the job ("Password" of a secured job...). */
    protected Map m_jobParams;
    /**
     * Hashtable rejects null keys and values, so putting a null value here throws
     * NullPointerException.
     */
    protected Hashtable m_currentValues = new Hashtable();
    /**
     * Original values change only through setOriginalValue, which also overwrites the current
     * value of that key.
     */
    protected Hashtable m_originalValues = new Hashtable();

    public JobData(String name, int type, Integer jobID, IDataGroup cookieGroup)
    {
        // Jobs made without parameters return null from getJobParams.
        this(name, type, jobID, cookieGroup, null);
    }

    public JobData(String name, int type, Integer jobID, IDataGroup cookieGroup, Map jobParams)
    {
        m_name = name;
        m_type = type;
        m_jobID = jobID;
        m_cookieGroup = cookieGroup;
        m_jobParams = jobParams;
    }

    public String getName()
    {
        return m_name;
    }

    public int getType()
    {
        return m_type;
    }

    public Integer getJobID()
    {
        return m_jobID;
    }

    public IDataGroup getCookieGroup()
    {
        return m_cookieGroup;
    }

    public Map getJobParams()
    {
        return m_jobParams;
    }

    public Object getCurrentValue(String keyName)
    {
        return m_currentValues.get(keyName);
    }

    public Object getOriginalValue(String keyName)
    {
        return m_originalValues.get(keyName);
    }

    /**
     * The live table of current values, by key name.
     */
    public Hashtable getCurrentValuesCollection()
    {
        // Changes made to this table change the current values directly, while the original values
        // stay as they were.
        return m_currentValues;
    }

    /**
     * Sets a value as read; the current value starts the same.
     */
    public void setOriginalValue(String keyName, Object value)
    {
        m_originalValues.put(keyName, value);
        m_currentValues.put(keyName, value);
    }

    public void setCurrentValue(String keyName, Object value)
    {
        m_currentValues.put(keyName, value);
    }

    /**
     * Takes over every value of values as current.
     */
    public void updateValues(Map values)
    {
        // Keys absent from values keep their current value; the original values are untouched, and
        // a null value throws.
        m_currentValues.putAll(values);
    }
}
