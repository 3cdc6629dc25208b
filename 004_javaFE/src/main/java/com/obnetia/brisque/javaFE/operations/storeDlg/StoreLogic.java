package com.obnetia.brisque.javaFE.operations.storeDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.ResourceBundle;

/**
 * This class acts as a BLogic unit for the Store dialog. It's a container
 * for StoreParams class which actually implements a data model for the store dialog.
 */

public class StoreLogic
{
	protected StoreParams storeParams;
	protected JTEUtils jteUtils;
	protected ResourceBundle messages;

	public StoreLogic(BJobTicket bJobTicket, JTEUtils jte_utils, int instance)
	{
		// The bundle is looked up at construction, so a missing MessageBundleDesktop makes the
		// constructor throw before any parameters load.
		messages = ResourceBundle.getBundle("MessageBundleDesktop");

		jteUtils = jte_utils;
		storeParams = new StoreParams(bJobTicket, instance);

		// Load runs before the panels exist, so they see ticket values or the defaults when the
		// PrmSet is absent.
		storeParams.load();
		
	}

	public void saveParams()
	{
		storeParams.save();
	}

	protected void reload(BJobTicket bJobTicket, int instance)
	{
		// Reuses the same StoreParams object, so panels holding this logic see the new ticket's
		// values without being rebuilt.
		storeParams.reload(bJobTicket, instance);
	}

	
}
