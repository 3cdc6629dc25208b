package com.obnetia.spire.jobprogrammingapp;

import java.util.Vector;

/**
 * The view of the job ticket report: shows the ReportData lines it is given.
 */
public interface IJTReportView
{
    /**
     * One ReportData per line.
     */
    public void init(Vector reportDataVector);
}
