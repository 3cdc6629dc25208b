/*
 * Holds one dialog's PDF2GoParams; either constructor loads them from the job ticket at once, and
 * saveParams writes them back.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class PDF2GoLogic {

	PDF2GoParams pdf2goParams;

	public PDF2GoLogic(BJobTicket bjt,JTEUtils jteUtils, int appInstance){
		pdf2goParams = new PDF2GoParams(bjt,jteUtils,appInstance );
		pdf2goParams.load();
	}

	public PDF2GoLogic(BJobTicket bjt, String serverName, int appInstance){
		pdf2goParams = new PDF2GoParams(bjt,serverName,appInstance );
		pdf2goParams.load();
	}

	public void saveParams() {
		pdf2goParams.save();
	}
}
