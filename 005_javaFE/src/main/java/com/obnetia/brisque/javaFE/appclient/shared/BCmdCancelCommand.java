/*
 * Cancels a running BCmdCopyFiles by removing its id from the shared BAppServer.services map,
 * which the copy loops check between blocks and items; result is always set true.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppServer;

public class BCmdCancelCommand implements ExecutionInterface {

	public boolean result;
	public String  id;

	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		BAppServer.services.remove(id);
		result = true;
	}
}
