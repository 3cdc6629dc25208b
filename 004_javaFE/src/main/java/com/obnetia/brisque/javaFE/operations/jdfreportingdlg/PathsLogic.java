/*
 * Holds the job paths, statuses, report path and report-enable flag, and moves them to and from
 * "BAppServer" as BCmdJdfParams commands sent through the BCenter connector.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.util.Vector;

public class PathsLogic {
    BCenter m_bcenter;
    
    /**
     * Starts empty and is replaced by loadParams.
     */
    Vector m_vJobPath;
    /**
     * Stays null until loadParams succeeds, and saveParams reads its size, so a load must come
     * first.
     */
    Vector m_vStatus;
    String m_sReportPath;
    boolean m_bEnableReport;
    
    public PathsLogic(BCenter bcenter) 
    {
        m_bcenter = bcenter;
        m_vJobPath = new Vector();
    }
    
    public void loadParams()
    {
        // Sends a command built with code 1 and copies the reply's arrays, report path and flag
        // into the fields. If the call fails, the error is printed and the fields keep their
        // earlier values.
        BCmdJdfParams cmd = new BCmdJdfParams(1);
        try
        {
            cmd= (BCmdJdfParams)m_bcenter.getConnector().execute(cmd, "BAppServer");
            m_vJobPath = BUtils.arrayToVector(cmd.m_sJobsPathArr);
            m_vStatus = BUtils.arrayToVector(cmd.m_sStatusArr);
            m_sReportPath = cmd.m_sReportPath;
            m_bEnableReport = cmd.m_bEnableReport;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }    
    }
    
    public void saveParams()
    {
        // Packs the fields into a command built with code 3. Unlike loadParams, a failure is
        // printed and then rethrown unchecked, so the caller learns that the save did not happen.
        BCmdJdfParams cmd = new BCmdJdfParams(3);
        cmd.m_sJobsPathArr = (String [])m_vJobPath.toArray(new String[m_vJobPath.size()]);
        cmd.m_sStatusArr = (String [])m_vStatus.toArray(new String[m_vStatus.size()]);
        cmd.m_sReportPath = m_sReportPath;
        cmd.m_bEnableReport = m_bEnableReport;
        try
        {
            cmd = (BCmdJdfParams)m_bcenter.getConnector().execute(cmd, "BAppServer");    
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        } 
    }
}
