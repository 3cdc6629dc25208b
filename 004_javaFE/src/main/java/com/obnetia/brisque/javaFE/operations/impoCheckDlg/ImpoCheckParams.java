/*
 * Keeps the seven boolean options of one ImpoCheck step in fields, and reads them from or writes
 * them to the "ImpoCheckParam" parameter set of a job ticket. load and reload both go through
 * loadParams, which moves the ticket to step "ImpoCheck" with the given instance and then to the
 * "PrmSet" child before reading attributes. save writes the fields back to the ticket and instance
 * that were given to the constructor. The setters change only the fields, so nothing reaches the
 * ticket until save is called.
 */
package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

/**
 * Title:        ImpoCheckParam
 * Description:  This class represents ticket Entry attributes used in this operation
 */


public class ImpoCheckParams {

    /**
     * The ticket and step instance that load and save use; reload does not replace them.
     */
    private BJobTicket m_jobTicket;
    private int m_nInstance;

    private boolean m_bCheckPages;
    private boolean m_bCheckMarks;
    private boolean m_bCheckOverlap;
    private boolean m_bCreateReport;
    private boolean m_bOnError;
    private boolean m_bAllWays;

    private boolean m_bConvertToPack;

    private String m_sJobPath;

    public ImpoCheckParams(BJobTicket jobTicket, int nInstance) {
        m_jobTicket = jobTicket;
        m_nInstance = nInstance;
    }

    public void load() {
        loadParams(m_jobTicket, m_nInstance);
    }

    /**
     * Reads from the given ticket and instance but leaves m_jobTicket and m_nInstance unchanged,
     * so a later save still writes to the constructor's ticket.
     */
    public void reload(BJobTicket jobTicket, int nInstance) {
        loadParams(jobTicket, nInstance);
    }
    
    public void save() {
        saveParams();
    }

    private void loadParams(BJobTicket jobTicket, int nInstance) {
        jobTicket.setToStep("ImpoCheck", nInstance);
     // Passes false here, while saveParams passes true; when the call returns false no field is
     // changed, so the previous values stay (false on a new object).
     if (jobTicket.setToChild("PrmSet", "ImpoCheckParam", false)) {
            JTAttrHandler attrHandler = jobTicket.getAttrHandler();

            // Each attribute that is missing from the set reads as false.
            m_bCheckPages = attrHandler.getBoolean("PageAccess", false);
            m_bCheckMarks = attrHandler.getBoolean("MarksAvail", false);
            m_bCheckOverlap = attrHandler.getBoolean("OverlapPages", false);
            m_bCreateReport = attrHandler.getBoolean("CreateReport", false);
            m_bOnError = attrHandler.getBoolean("ShowOnError", false);
            m_bAllWays = attrHandler.getBoolean("ShowAlways", false);
            m_bConvertToPack = attrHandler.getBoolean("ConvertToPack", false);
        } else {
            System.err.println("JTImpoCheckDialogName does not exist.");
        }
    }

    private void saveParams() {
        m_jobTicket.setToStep("ImpoCheck", m_nInstance);
        // The result of setToChild is ignored here, and the attribute handler is fetched after
        // positioning, in the same order as loadParams.
        m_jobTicket.setToChild("PrmSet", "ImpoCheckParam", true);

        JTAttrHandler attrHandler = m_jobTicket.getAttrHandler();

        // These attribute names must match the ones read in loadParams one for one, or a saved
        // value will not be read back.
        attrHandler.setBoolean("PageAccess", m_bCheckPages, false);
        attrHandler.setBoolean("MarksAvail", m_bCheckMarks, false);
        attrHandler.setBoolean("OverlapPages", m_bCheckOverlap, false);
        attrHandler.setBoolean("CreateReport", m_bCreateReport, false);
        attrHandler.setBoolean("ShowOnError", m_bOnError, false);
        attrHandler.setBoolean("ShowAlways", m_bAllWays, false);
        attrHandler.setBoolean("ConvertToPack", m_bConvertToPack, false);
    }
    // Getter and Setter of Attrubutes
    public boolean isCheckPages() {
        return m_bCheckPages;
    }

    public void setCheckPages(boolean bCheck) {
        m_bCheckPages = bCheck;
    }

    public boolean isCheckMarks() {
        return m_bCheckMarks;
    }

    public void setCheckMarks(boolean bCheck) {
        m_bCheckMarks = bCheck;
    }

    public boolean isCheckOverlap() {
        return m_bCheckOverlap;
    }

    public void setCheckOverlap(boolean bCheck) {
        m_bCheckOverlap = bCheck;
    }

    public boolean isCreateReport() {
        return m_bCreateReport;
    }

    public void setCreateReport(boolean bState) {
        m_bCreateReport = bState;
    }

    public boolean isShowOnError() {
        return m_bOnError;
    }

    public void setShowOnError(boolean bState) {
        m_bOnError = bState;
    }

    public boolean isShowAlways() {
        return m_bAllWays;
    }

    public void setShowAlways(boolean bState) {
        m_bAllWays = bState;
    }
    
    public boolean isConvertToPack()
    {
       return m_bConvertToPack;
    }
    public void setConvertToPack( boolean bState )
    {
       m_bConvertToPack = bState;
    }


}
