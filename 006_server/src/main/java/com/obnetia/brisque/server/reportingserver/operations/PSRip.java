/*
 * Operation for the psrip step, typed as RIPing. Before a run it writes the page output directory
 * into the step dialog. It then rebuilds the high-resolution image path list in the common job
 * ticket step, placing the job's image paths ahead of the stored ones. After the step, pages go to
 * a parent process when one exists and are otherwise reported directly.
 */
package com.obnetia.brisque.server.reportingserver.operations;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResPath;
import com.obnetia.brisque.server.reportingserver.ActiveProcess;
import com.obnetia.brisque.server.reportingserver.BOperation;
import com.obnetia.brisque.server.reportingserver.ReportingServer;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyTypes;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.DFEI.idlOperationType;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.util.ArrayList;

public class PSRip extends BOperation {
	public static final String PSRIP_NAME = "psrip";

	public PSRip(BJobTicket ticket,String jtName) throws Exception {
		super(ticket,jtName);
	}

	public String getLogicName() {
		return PSRIP_NAME;
	}

	public void applyJobSettings(BJobTicket ticket,idlJobSettings jobSettings,idlKeyValuePair[] keyValuePairs,int stepInstance) throws Exception {
		// psrip
		ticket.setToStep(PSRIP_NAME,stepInstance);
		//set to the DLGpsrip
		ticket.setToChild("PrmSet","DLGpsrip",false);
		StringBuffer ticketDirPath = new StringBuffer();
		ticketDirPath.append(ReportingServer.convert2LocalPath(Util.idlWStringToString(jobSettings.jobRootPath)));
		String str = BOperation.getValueByKey(keyValuePairs,idlKeyTypes.KeyType_PageOutputPath);
		if (str != null) {
			ticketDirPath.append(File.separatorChar).append(str);
		}
		BOperation.normalizeJobPath(ticketDirPath);
		File f = new File(ticketDirPath.toString());
        if (!f.exists() && !f.mkdirs()) {			
			throw new RuntimeException("failed to create the "+f.getAbsolutePath());
		}
		// TB_JobPath is set true alongside the output directory written above.
		ticket.getAttrHandler().setText("TF_DesOutput", f.getAbsolutePath(),false);
		ticket.getAttrHandler().setBoolean("TB_JobPath",true,false);

		// set high-resolution image paths for current job.
		ticket.setToStep("JobTicketCommonAppl",0);
		ticket.setToChild("PrmSet","JobTicketCommonDialog",false);
		String[] arr = new String[jobSettings.jobImagePaths.length];
		for (int i = 0 ; i < arr.length; i++) {
			arr[i] = Util.idlWStringToString(jobSettings.jobImagePaths[i]); 
		}
		// Job image paths are converted to local form and each is wrapped with all three flags
		// true.
		arr = ReportingServer.templateServer.convert2BrisqueLocalPaths(arr);
		ArrayList al = new ArrayList();
		for (int i=0;i<arr.length;i++) {
			HiResPath resPath = new HiResPath(arr[i],true,true,true);
			al.add(resPath);
		}
		// append here librararies initially given in template...
		ArrayList al1 = loadHiResPathList(ticket.getAttrHandler());
		
		// Inserting at index 0 puts job paths first, e.g. two job paths and three stored ones save
		// as five entries with the job paths at indexes 0 and 1; a path in both lists is kept
		// twice.
		al1.addAll(0,al);
		saveHiResPathList(al1,ticket.getAttrHandler());
	}
	private void saveHiResPathList(ArrayList path_list,JTAttrHandler jtAttrHandler) {
		// Layout is a count in Apr_Nums followed by per-index name, disable and depth attributes;
		// the disable flag stores the inverse of the use flag.
		jtAttrHandler.setValidInt("Apr_Nums",path_list.size(),0,false);
		for ( int i = 0; i < path_list.size(); i++) {
			jtAttrHandler.setText("PB_Path_Name_"+i,((HiResPath)path_list.get(i)).getPathName(),false);
			jtAttrHandler.setBoolean("TB_Disable_"+i,!((HiResPath)path_list.get(i)).getUseFlag(),false);
			jtAttrHandler.setBoolean("TB_Depth_"+i,((HiResPath)path_list.get(i)).getSubs(),false);
		}
	}
	/**
	 * Reads the count-plus-indexed layout that saveHiResPathList writes, turning each stored
	 * disable flag back into a use flag.
	 */
	private ArrayList loadHiResPathList(JTAttrHandler jtAttrHandler) {
		int size = jtAttrHandler.getValidInt("Apr_Nums",0,false);
		ArrayList res = new ArrayList();
		HiResPath resPath = null;
		for (int i=0;i<size;i++) {
			boolean useFlag,sub;
			String tmp = jtAttrHandler.getText("PB_Path_Name_"+i,false);
			useFlag = !jtAttrHandler.getBoolean("TB_Disable_"+i,false);
			sub = jtAttrHandler.getBoolean("TB_Depth_"+i,false);
			resPath = new HiResPath(tmp,useFlag,sub,false);
			res.add(resPath);
		}
		return res;
	}

	public void finalizeStep(ActiveProcess ap) {
		// report to server that psrip app created pages. Names of pages 
 		// equal to names of output files of the step being done
		String[] outs = getStepOutputFiles(ap);
		for (int i=0;i<outs.length;i++) {
			// With a parent, pages are collected on that parent for it to report later rather than
			// reported here one by one.
			if (ap.getParent() != null) {//part of PipeMngr's job. 
				ap.getParent().addPageCreatedByPipeManageredProcess(outs[i]);
			}
			else {
				BOperation.reportAboutCreatedPages(ap, outs[i]);
			}
		}
	}
	
	protected idlOperationType getOperationType() {
		return idlOperationType.OperationType_RIPing;
	}		
}
