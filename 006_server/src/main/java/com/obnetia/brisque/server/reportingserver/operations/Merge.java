/*
 * Operation for the Merge step that mirrors the page-producing pattern. Before a run it writes an
 * output directory, derived from the job root and an optional page output path, into the Merge
 * dialog. After the step it reports each output file as a created page.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.brisque.server.reportingserver.ReportingServer;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyTypes;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;

public class Merge extends BOperation {
	public static final String MERGE_NAME = "Merge";

	public Merge(BJobTicket ticket, String jtName) throws Exception {
		super(ticket, jtName);
	}

	public String getLogicName() {
		return MERGE_NAME;
	}

	public void applyJobSettings(BJobTicket ticket,idlJobSettings jobSettings,idlKeyValuePair[] keyValuePairs,int stepInstance) throws Exception {
		// The step instance and its Merge_dlg child are selected before anything is written, and
		// the later DestDir write goes through this same ticket.
		ticket.setToStep(MERGE_NAME,stepInstance);
		//set to the Merge_dlg
		ticket.setToChild("PrmSet","Merge_dlg",false);
		StringBuffer ticketDirPath = new StringBuffer();
		ticketDirPath.append(ReportingServer.convert2LocalPath(Util.idlWStringToString(jobSettings.jobRootPath)));
		// Without a page output path value the directory is the converted job root itself; with
		// one, e.g. value out under root /jobs/B, it becomes /jobs/B/out.
		String str = BOperation.getValueByKey(keyValuePairs,idlKeyTypes.KeyType_PageOutputPath);
		if (str != null) {
			ticketDirPath.append(File.separatorChar).append(str);
		}
		BOperation.normalizeJobPath(ticketDirPath);
		File f = new File(ticketDirPath.toString());
        // The directory is created only when missing; if creation fails an exception stops the
        // method before DestDir is set.
        if (!f.exists() && !f.mkdirs()) {			
			throw new RuntimeException("failed to create the "+f.getAbsolutePath());
		}
		ticket.getAttrHandler().setText("DestDir",f.getAbsolutePath(),false);
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that Merge app created pages. Names of pages 
 		// equal to names of output files of the step being done
		String[] outs = getStepOutputFiles(ap);
		for (int i=0;i<outs.length;i++) {
			BOperation.reportAboutCreatedPages(ap, outs[i]);
		}
	}
}
