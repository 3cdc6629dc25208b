/*
 * Holds the SendParams for one job-ticket step together with the JTEUtils it was given, loads the
 * parameters when constructed, and passes save and reload calls on to them.
 */
package com.obnetia.brisque.javaFE.operations.sendDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class SendLogic
{
	protected SendParams sendParams;
	protected JTEUtils jteUtils;

	public SendLogic(BJobTicket bJobTicket, JTEUtils jte_utils,
					  int step_instance)
	{
		jteUtils = jte_utils;
		sendParams = new SendParams(bJobTicket, step_instance);
		sendParams.load();
	}
	
	public void saveParams()
	{
		sendParams.save();
	}

	protected void reload(BJobTicket jt, int step_instance)
	{
		sendParams.reload(jt, step_instance);
	}
}
