package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.jni.io.BMount;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Mounts volumes and devices on the server, where BAppServer executes it.
 * Commands: 0 hosts, 1 volumes of a host, 2 devices, 3 mount volume, 4 mount device, 5 unmount.
 * The lists come back in data, one record a string; for a host, `isBrisque` tells whether it is a
 * station that runs the servers.
 */
public class BCmdMount implements ExecutionInterface {

	public int      command;
	public String   host;
	public String   name;
	public String   logicalName;
	public boolean  readOnly;
	public boolean  autoMount;

	public String[] data;
	public boolean  isBrisque;
	public boolean  result;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		BMount bMount = new BMount();
		// Cleared so commands 3 to 5 and unknown commands return no list.
		data = null;
		switch (command) {
			case 0:
				data = bMount.getHosts();
				break;
			case 1:
				data = bMount.getVolumes(host);
				// isBrisque is set only for command 1 and keeps its previous value otherwise.
				isBrisque = bMount.isBrisque(host);
				break;
			case 2:
				data = bMount.getDevices();
				break;
			case 3:
				result = bMount.mountVolume(host, name, logicalName, readOnly, autoMount);
				// Returns here so the list check below does not overwrite the mount result.
				return;
			case 4:
				result = bMount.mountDevice(name);
				return;
			case 5:
				result = bMount.unmount(name);
				return;
		}
		// Unknown commands leave data null and report false.
		result = (data != null);
	}
}
