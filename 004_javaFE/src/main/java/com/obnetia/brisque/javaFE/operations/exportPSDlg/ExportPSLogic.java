/*
 * Owns the ExportPSParams built from a job ticket and loads them as soon as it is created;
 * saveParams writes them back. With the host-name constructor and a null ticket, the parameters
 * stay null, which saveParams and the panel check.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class ExportPSLogic
{
    ExportPSParams exportPSParams = null;


    public ExportPSLogic(BJobTicket bJobTicket, JTEUtils utils, int appInstance)
    {

        exportPSParams = new ExportPSParams(bJobTicket, utils, appInstance);
        exportPSParams.load();
    }

    public ExportPSLogic(BJobTicket bJobTicket, String hostName, int appInstance)
    {

        if (bJobTicket != null)
        {
            exportPSParams = new ExportPSParams(bJobTicket, hostName, appInstance);
            exportPSParams.load();
        }
    }

    public void saveParams()
    {
        if (exportPSParams != null)
            exportPSParams.save();
    }

}
