package com.obnetia.spire.jobprogrammingapp;

/**
 * One line of the job ticket report: a title, its value (may be empty) and the title's level
 * (1 top, 2 medium, 3 low, other: a sub item), which sets its indent and style in the report view.
 */
public class ReportData
{
    private String m_title;
    private String m_value;
    private int m_titleLevel;

    public ReportData(String title, int titleLevel)
    {
        // A title-only line, such as a heading, starts with a null value.
        this(title, null, titleLevel);
    }

    public ReportData(String title, String value, int titleLevel)
    {
        m_title = title;
        m_value = value;
        // No range check is made, so level 0 or 4 both become a sub item.
        m_titleLevel = titleLevel;
    }

    public String getTitle()
    {
        return m_title;
    }

    public String getValue()
    {
        return m_value;
    }

    /**
     * Lets the value be filled in after the line is built.
     */
    public void setValue(String value)
    {
        m_value = value;
    }

    public int getTitleLevel()
    {
        return m_titleLevel;
    }
}
