/*
 * Operation for the JoBit step. Before a run it points the step's dialog at an output directory
 * built from the job settings, creating the directory when it is absent. After the step it reports
 * each output file separately as a created page.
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

public class JobIt extends BOperation {
	public static final String JOBIT_NAME = "JoBit";

	public JobIt(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return JOBIT_NAME;
	}

	public void applyJobSettings(BJobTicket ticket,idlJobSettings jobSettings,idlKeyValuePair[] keyValuePairs,int stepInstance) throws Exception {
		// The ticket is positioned on this step instance's dialog first, and the DestDir write at
		// the end goes through the same ticket.
		ticket.setToStep(JOBIT_NAME,stepInstance);
		//set to the JoBit_dlg
		ticket.setToChild("PrmSet","JoBit_dlg",false);
		StringBuffer ticketDirPath = new StringBuffer();
		ticketDirPath.append(ReportingServer.convert2LocalPath(Util.idlWStringToString(jobSettings.jobRootPath)));
		// When a page output path value is present it becomes a subdirectory of the local job
		// root, e.g. root /jobs/A with value pages gives /jobs/A/pages before normalization.
		String str = BOperation.getValueByKey(keyValuePairs,idlKeyTypes.KeyType_PageOutputPath);
		if (str != null) {
			ticketDirPath.append(File.separatorChar).append(str);
		}
		BOperation.normalizeJobPath(ticketDirPath);
		File f = new File(ticketDirPath.toString());
        // A failed directory creation ends the method with an exception, so DestDir is not written
        // with a path that does not exist.
        if (!f.exists() && !f.mkdirs()) {			
			throw new RuntimeException("failed to create the "+f.getAbsolutePath());
		}
		ticket.getAttrHandler().setText("DestDir",f.getAbsolutePath(),false);
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that JoBit app created pages. Names of pages 
 		// equal to names of output files of the step being done
		String[] outs = getStepOutputFiles(ap);
		for (int i=0;i<outs.length;i++) {
			BOperation.reportAboutCreatedPages(ap, outs[i]);
		}
	}
}
