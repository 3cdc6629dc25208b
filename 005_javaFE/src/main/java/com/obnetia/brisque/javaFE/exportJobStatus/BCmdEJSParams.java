/*
 * Carries export settings in public fields, and when executed writes them into a job-ticket
 * preference file: it parses the file, moves to the system-config parameter set, replaces the user
 * name and four lists, then saves.
 */
package com.obnetia.brisque.javaFE.exportJobStatus;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdEJSParams implements ExecutionInterface {
    public String[] generalParams;
    public String[] specificParams;
    public String[] operations;
    public String[] operationsParams;
    public String userName;

    public static final String JT_LOG_PREF = "/eltezo/version/config/JTConf/JTLogPref.ans";

    public void execute() {
        BJobTicket bjt = new BJobTicket();
        bjt.parse(JT_LOG_PREF);
        bjt.setToStep("JobTicketSystemConfigDesc", 0);
        bjt.setToChild("PrmSet", "JobTicketSystemConfigDesc", false);

        bjt.getAttrHandler().setText("UserName", userName, false);
        bjt.getAttrHandler().setList("JTLogGenParams", generalParams, false);
        bjt.getAttrHandler().setList("JobTicketStepInfoHeader", specificParams, false);
        bjt.getAttrHandler().setList("JobTicketLogSteps", operations, false);
        bjt.getAttrHandler().setList("JTLogStepParams", operationsParams, false);

        // Saving to the path it was parsed from overwrites the file in place, and closeJT comes
        // only after that save.
        bjt.save(JT_LOG_PREF);
        bjt.closeJT();
    }
}
