package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

/**
 * Operation named ImpoCheck; its outputs are reported as modified impositions, not new ones.
 */
public class ImpoCheck extends BOperation {
	public static final String IMPOCHECK_NAME = "ImpoCheck";

	public ImpoCheck(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return IMPOCHECK_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that ImpoCheck app modified impositions. Names of impositions 
		// equal to names of output files of the step being done
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutImpositionModify(ap, outs);
	}
}
