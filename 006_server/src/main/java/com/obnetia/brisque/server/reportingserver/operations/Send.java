/*
 * Defines the job send operation (logic name jobSend), whose only added behaviour is reporting the
 * step's output files.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

public class Send extends BOperation
{
    public final static String SEND_NAME = "jobSend";

    public Send(BJobTicket jobTicket, String processID) throws Exception
    {
        super(jobTicket, processID);
    }

    public String getLogicName()
    {
        return SEND_NAME;
    }

    public void finalizeStep(ActiveProcess aProcess)
    {
        // All output files go to reportAboutReferencedFiles in a single call, so an empty list
        // still makes that call.
        String outputFiles[] = getStepOutputFiles(aProcess);
        
        reportAboutReferencedFiles(aProcess, outputFiles);
    }
}
