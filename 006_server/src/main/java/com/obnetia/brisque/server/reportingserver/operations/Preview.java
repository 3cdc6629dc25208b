/*
 * Implements the preview step of a job. When the step starts, it tells listeners that the element
 * is waiting for user input; when the step ends, it reports imposition changes for some of its
 * output files. onStart builds a notification container for the process GUID, fills in an
 * activity-changed message and sends it through the process. finalizeStep walks the step's output
 * files and classifies each one with the inherited jobAnalyzer.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.brisque.server.reportingserver.BrisqueDFEListeners;
import com.obnetia.brisque.server.reportingserver.JobStateProcessor;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessage;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessageHelper;
import com.obnetia.synapse.DFEI.idlMajorActivityState;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlMinorActivityState;
import com.obnetia.synapse.DFEI.idlNotificationMessageKind;

public class Preview extends BOperation
{
	public final static String PREVIEW_NAME = "preview";

    public Preview(BJobTicket jobTicket, String processID) throws Exception
    {
        super(jobTicket, processID);
    }

    public String getLogicName()
    {
    	return PREVIEW_NAME;
    }

    public void onStart(ActiveProcess aProcess)
	{
        // No waiting-for-user notification when the previous step was JTHold.
        if ( aProcess.getPreviousStepName() != null &&
           ( aProcess.getPreviousStepName()).equals("JTHold") )
        {
    		return;
        }
        
        // Sends one element-activity-changed notification with major state WaitingForUser and
        // minor state ForUserInput. The states and the message kind are set before the helper
        // inserts the message into the container body, so the body that is sent carries them.
        idlMessageContents aContainer =
            BrisqueDFEListeners.createMessage(true, aProcess.getGUID());
        
		idlElementActivityHasChangedMessage aElementActivity =
			JobStateProcessor.createActivityHasChangedMessage(aProcess);
        
        aElementActivity.newMajorActivityState = idlMajorActivityState.MajorActivityState_WaitingForUser;
		aElementActivity.newMinorActivityState = idlMinorActivityState.MinorActivityState_ForUserInput;

		aContainer.messageKind = idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
        
        idlElementActivityHasChangedMessageHelper.insert(aContainer.messageBody, aElementActivity);
        
        aProcess.sendMessage(aContainer);
	}

	public void finalizeStep(ActiveProcess aProcess)
	{
		String outputFiles[] = getStepOutputFiles(aProcess);
		
		for(int i=0; i<outputFiles.length; i++)
		{
			System.out.print(outputFiles[i]);
			// A file goes alone to reportAboutImpositionModify only when jobAnalyzer returns type
			// code 0 or 2; other codes are skipped, and an empty list reports nothing.
			int fileType = jobAnalyzer.getFileType(outputFiles[i]);
			if(fileType == 0
					|| fileType == 2)
			{
				reportAboutImpositionModify(aProcess, new String[]{outputFiles[i]});
			}
		}
	}
}
