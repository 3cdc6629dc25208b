/*
 * When a hold step starts, it does no work of its own but sends one activity-changed notification
 * for the process. It creates a message envelope for the process GUID and builds an activity
 * message for the process. It sets the major and minor states from the next step name and the
 * previous state, stores the message in the envelope body and sends it through the process.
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

public class Hold extends BOperation {
	public static final String HOLD_NAME = "JTHold";

	public Hold(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}

	public String getLogicName() {
		return HOLD_NAME;
	}

	public void onStart(ActiveProcess ap) {
		idlMessageContents msg = BrisqueDFEListeners.createMessage(true, ap.getGUID());
		idlElementActivityHasChangedMessage m = JobStateProcessor.createActivityHasChangedMessage( ap);
		// A next step named preview reports the job as waiting for user input instead of held.
		if ((ap.getNextStepName() != null) && "preview".equals( ap.getNextStepName())) {
			m. 	newMajorActivityState = idlMajorActivityState.MajorActivityState_WaitingForUser;
			m.	newMinorActivityState = idlMinorActivityState.MinorActivityState_ForUserInput;
		} else {
			m. 	newMajorActivityState = idlMajorActivityState.MajorActivityState_Hold;
			// With no previous state the held job is reported as never started; otherwise the
			// minor state is not applicable.
			if (ap.getPreviousState() == null) {
				m.	newMinorActivityState = idlMinorActivityState.MinorActivityState_NeverStarted;
			} else {
				m.	newMinorActivityState = idlMinorActivityState.MinorActivityState_NotApplicable;
			}
		}
		msg.messageKind = idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
		idlElementActivityHasChangedMessageHelper.insert( msg.messageBody, m);
		// send the message
		ap.sendMessage( msg);
	}
}
