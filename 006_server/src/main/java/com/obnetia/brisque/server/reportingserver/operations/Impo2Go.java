package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

/**
 * Operation named Impo2Go; its step outputs are reported as referenced files.
 */
public class Impo2Go extends BOperation {
	public static final String IMPO2GO_NAME = "Impo2Go";

	public Impo2Go(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return IMPO2GO_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server the files referenced by Impo2Go app. Names of files 
 		// equal to names of output files of the step being done
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutReferencedFiles(ap, outs);
	}
}
