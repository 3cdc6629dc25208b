/*
 * Owns the PDFTrapperParams that the dialog and panel reach through the package-private trapParams
 * field. Each constructor loads the parameters at once, and load or save failures are only
 * printed, so callers carry on with whatever the parameters hold.
 */
package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class PDFTrapperLogic {

	PDFTrapperParams trapParams = null;

	public PDFTrapperLogic(BJobTicket bjt, BConnector bConnector, int appInst) {
		trapParams = new PDFTrapperParams(bjt, appInst);
		try {
			trapParams.load();
		} catch (Exception e) {
            System.err.println("PDFTrapperLogic: Failed to load PDFTrapper params!!!");
            e.printStackTrace(System.err);
		}
	}

	public PDFTrapperLogic(BJobTicket bjt, JTEUtils jteUtils, int appInst) {
		trapParams = new PDFTrapperParams(bjt, jteUtils, appInst);
		try {
			trapParams.load();
		} catch (Exception e) {
            System.err.println("PDFTrapperLogic: Failed to load PDFTrapper params!!!");
            e.printStackTrace(System.err);
		}
	}

	/**
	 * Exceptions from saving stop here, so callers cannot tell success from failure.
	 */
	public void saveParams() {
		try {
			trapParams.save();
		} catch (Exception e) {
			System.out.println("Failed to save PDFTrapper params");
			e.printStackTrace();
		}
	}
}
