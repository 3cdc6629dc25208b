package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

/**
 * Operation for the step named pltArrangeApp; on finish it reports the step's output files as
 * created impositions.
 */
public class Arrange extends BOperation {
	public static final String ARRANGE_NAME = "pltArrangeApp";

	public Arrange(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}

	public String getLogicName() {
		return ARRANGE_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that Arrange app created impositions. Name of
		// impositions file is output file of the step being done
		String[] outs = getStepOutputFiles(ap);
		// Throws NullPointerException if getStepOutputFiles returns null, before anything is
		// reported.
		System.out.println( "finalize Arrange, output files list length="+outs.length);
		BOperation.reportAboutImpositionCreation(ap, outs);
	}
}
