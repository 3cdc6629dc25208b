/*
 * Holds the JobItParams for a job ticket, loading them when constructed and saving them on
 * request. The package-visible jobItParams is shared with JobItDlg, which fills it from the panel
 * before calling saveParams.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class JobItLogic {
    JobItParams jobItParams = null;

    public JobItLogic(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
        jobItParams = new JobItParams(bJobTicket, utils, appInstance);
        jobItParams.load();
    }
    
    public JobItLogic(BJobTicket bJobTicket, BConnector connector, int appInstance) {
        // A null ticket leaves jobItParams null, and saveParams then does nothing.
        if (bJobTicket != null) {
            jobItParams = new JobItParams(bJobTicket, connector, appInstance);
            jobItParams.load();
        }
    }
    
    public void saveParams() {
        if (jobItParams != null)
            jobItParams.save();
    }
}
