package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

/**
 * Operation named Combine; its output files are reported as files referenced by the job.
 */
public class Combine extends BOperation {
	public static final String COMBINE_NAME = "Combine";

	public Combine(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return COMBINE_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server the files referenced by Combine app. Names of files 
 		// equal to names of output files of the step being done
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutReferencedFiles(ap, outs);
	}
}
