/*
 * Owns the NormalizerParams for one job ticket. Either constructor builds them from the ticket
 * plus a JTEUtils, or from a BConnector with a dimension, and loads them at once so the panels can
 * read them. saveParams writes them back after the panels have stored their edits.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class NormalizerLogic {

	NormalizerParams normalizerParams;
	
	public NormalizerLogic(BJobTicket bJobTicket,JTEUtils jteUtils, int appInstance)
	{
		normalizerParams = new NormalizerParams(bJobTicket,jteUtils,appInstance);
		normalizerParams.load();
	}

	public NormalizerLogic(BJobTicket bJobTicket,BConnector connector, int appInstance,int dimension)
	{
		normalizerParams = new NormalizerParams(bJobTicket,connector,appInstance,dimension);
		normalizerParams.load();
	}
	
	public void saveParams()
	{
		normalizerParams.save();
	}
	
}
