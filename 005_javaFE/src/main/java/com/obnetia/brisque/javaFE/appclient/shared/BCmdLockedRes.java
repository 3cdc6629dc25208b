/*
 * A command object: the constructor fills the request fields, and execute looks up the
 * locked-resource handler among BAppServer's services and runs the operation chosen by
 * operationType. The caller then reads result and ownerProperties.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppLockedResourceHandler;
import com.obnetia.brisque.server.appserver.BAppServer;

import java.util.Properties;

/**
 * Locks and unlocks resources in the B_LOCKED_RES service of BAppServer, where it is executed.
 * Operation types: 0 lock one resource, 1 unlock it, 2 lock several, 3 unlock them, 4 unlock all
 * the resources of the owner.
 */
public class BCmdLockedRes implements ExecutionInterface {

	public int        operationType;
	public String     group;
	public String     resource;
	public String[]   resources;
	public String     ownerID;
	public String     hostName;
	public String     userName;

	/**
	 * Outputs, written only by execute.
	 */
	public boolean    result;
	public Properties ownerProperties;

	public BCmdLockedRes(int operationType, String group, String resource, String[] resources,
			String ownerID, String hostName, String userName) {
		this.operationType = operationType;
		this.group         = group;
		this.resource      = resource;
		this.resources     = resources;
		this.ownerID       = ownerID;
		this.hostName      = hostName;
		this.userName      = userName;
	}


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		BAppLockedResourceHandler handler = (BAppLockedResourceHandler)
			BAppServer.services.get(BAppLockedResourceHandler.SERVICE_ID);
		// Both outputs are reset first, so a missing handler or an operationType outside 0 to 4
		// leaves result false and ownerProperties null.
		result = false;
		ownerProperties = null;
		if (handler == null) {
			return;
		}
		switch (operationType) {
			case 0:
				// lock returns null on success; a non-null return is kept in ownerProperties and
				// makes result false. The same holds for case 2.
				ownerProperties = handler.lock(group, resource, ownerID, hostName, userName);
				result = (ownerProperties == null);
				break;
			case 1:
				result = handler.unlock(group, resource, ownerID);
				break;
			case 2:
				ownerProperties = handler.lock(group, resources, ownerID, hostName, userName);
				result = (ownerProperties == null);
				break;
			case 3:
				result = handler.unlock(group, resources, ownerID);
				break;
			case 4:
				// unlockAll gives no answer that is used here, so result is set to true once it
				// returns.
				handler.unlockAll(ownerID);
				result = true;
				break;
		}
	}
}
