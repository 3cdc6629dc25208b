/*
 * Operation whose step finish reopens the process's job ticket file, reads the job ticket list
 * from this step instance's description dialog, closes the ticket and hands that list to the
 * active process.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

public class AutoPipeLine extends BOperation {
	public static final String AUTOPIPELINE_NAME = "pltAutoPipeLine";

	public AutoPipeLine(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}

	public String getLogicName() {
		return AUTOPIPELINE_NAME;
	}

	
	public void finalizeStep(ActiveProcess ap) {
		BJobTicket bticket = new BJobTicket();
		// A ticket file that fails to parse aborts finalization with an unchecked exception, so
		// nothing is handed to the process.
		if (!bticket.parse(ap.getJTName())) {
			throw new RuntimeException(ap.getJTName() + " is invalid XML file");
		}
		bticket.setToStep(AUTOPIPELINE_NAME,ap.getStepInstance((short)ap.getCurrentStepIndex()));
		//set to the JobTicketDescriptionDialog
		bticket.setToChild("PrmSet","JobTicketDescriptionDialog",false);
		String[] jobtickets = bticket.getAttrHandler().getList("jobTicketList",false);
		bticket.closeJT();
		ap.handleAutoPipeLine(jobtickets);
	}
	
}
