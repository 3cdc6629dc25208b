/*
 * Operation with logic name CIP3, typed as ink-zone calculation; when a step finishes, the step's
 * output file list is reported to the server as referenced files.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.synapse.DFEI.idlOperationType;

public class InkPro extends BOperation {
	public static final String INKPRO_NAME = "CIP3";

	public InkPro(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return INKPRO_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutReferencedFiles(ap, outs);
	}
	
	protected idlOperationType getOperationType() {
		return idlOperationType.OperationType_InkZoneCalculation;
	}	
}
