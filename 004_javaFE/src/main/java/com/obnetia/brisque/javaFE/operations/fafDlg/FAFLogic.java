package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

/*****************************************************************
 * Purpose: Collect the FAF dialog business logic.
 *****************************************************************/

public class FAFLogic
{
    //<editor-fold defaultstate="collapsed" desc=" Logical data members ">
    FAFParams fafParams;
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" Constructor ">
    public FAFLogic(BJobTicket bJobTicket, JTEUtils jteUtils, int app_Instance) {
        // Parameters are loaded as soon as the object is built, so panels created afterwards read
        // loaded values.
        fafParams = new FAFParams(bJobTicket, jteUtils, app_Instance);
        fafParams.load();
    }
    
    /**
     * Same as above, but the parameters are backed by a connector instead of the editor utilities.
     */
    public FAFLogic(BJobTicket bJobTicket, BConnector connector, int app_Instance) {
        fafParams = new FAFParams(bJobTicket, connector, app_Instance);
        fafParams.load();
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void saveParams() ">
    public void saveParams() {
        // Writes back whatever the panels last stored through getValuesFromUI. Call that first.
        fafParams.save();
    }
    //</editor-fold >
}
