/*
 * Owns the MergeParams for one Merge step instance and loads them from the job ticket as soon as
 * it is built; saveParams writes them back. jteUtils stays null when MergeLogic is built from a
 * bare connector, and MergePanel passes it on to the path widget.
 */
package com.obnetia.brisque.javaFE.operations.mergeDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class MergeLogic {

	MergeParams mergeParams;
	JTEUtils jteUtils;
	
	//In case we use JTEUtils
	public MergeLogic(BJobTicket bJobTicket, JTEUtils utils, int appInstance) {
		mergeParams = new MergeParams(bJobTicket, utils.getConnector(), appInstance);
		jteUtils = utils;
		mergeParams.load();
	}
	//In case we don't use JTEUtils
	public MergeLogic(BJobTicket bJobTicket, BConnector connector, int appInstance) {
		mergeParams = new MergeParams(bJobTicket, connector, appInstance);
		mergeParams.load();
	}
	
	public void saveParams() {
		mergeParams.save();
	}	
}
