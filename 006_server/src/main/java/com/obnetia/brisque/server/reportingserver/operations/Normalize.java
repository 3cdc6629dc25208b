/*
 * Operation for the Normalize step, typed as PS-to-PDF conversion; on step finish it takes the
 * step's output file list from the base class and reports the whole list to the server as
 * referenced files.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.synapse.DFEI.idlOperationType;

public class Normalize extends BOperation {
	public static final String NORMALIZE_NAME = "Normalize";

	public Normalize(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return NORMALIZE_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that Normalize app created output files. 
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutReferencedFiles(ap, outs);
	}
	protected idlOperationType getOperationType() {
		return idlOperationType.OperationType_PSToPDFConversion;
	}

}
