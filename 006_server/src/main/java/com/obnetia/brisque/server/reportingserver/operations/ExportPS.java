/*
 * Thin subclass of BOperation: it supplies a fixed logic name and overrides only step
 * finalization, taking the step's output file list from the base class and handing the whole list
 * to the shared reporting helper.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

/**
 * Operation named EltezoToPS; its step outputs are reported as referenced files.
 */
public class ExportPS extends BOperation {
	public static final String EXPORTPS_NAME = "EltezoToPS";

	public ExportPS(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return EXPORTPS_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutReferencedFiles(ap, outs);
	}
}
