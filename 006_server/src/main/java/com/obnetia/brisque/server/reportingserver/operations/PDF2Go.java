/*
 * Operation registered under the logic name ExportPDF; when its step finishes, the step's output
 * files are reported to the server as referenced files through the shared BOperation helper.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;

public class PDF2Go extends BOperation {
	public static final String PDF2GO_NAME = "ExportPDF";

	public PDF2Go(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return PDF2GO_NAME;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that PDF2Go app created output files. 
		String[] outs = getStepOutputFiles(ap);
		BOperation.reportAboutReferencedFiles(ap, outs);
	}
}
