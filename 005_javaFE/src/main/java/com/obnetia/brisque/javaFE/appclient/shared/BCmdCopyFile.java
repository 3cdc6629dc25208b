/*
 * Copies one file with FSUtilities.copyFile wherever execute runs. The static exec builds the
 * command on the client, sends it through the connector to "BAppServer", and reads result from the
 * object that comes back.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdCopyFile implements ExecutionInterface {

	public boolean result;
	public String srcFilename;
	public String dstFilename;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() { result = FSUtilities.copyFile(srcFilename, dstFilename); }


	// ----------------------------------------------------------------------------
	// execute on server 'BAppServer'

	public static boolean exec(BConnector connector, String srcFilename, String dstFilename) {
		// Without a connector there is nothing to run the command on, so failure is reported
		// directly.
		if (connector == null) {
			return false;
		}
		BCmdCopyFile cmd = new BCmdCopyFile();
		cmd.srcFilename = srcFilename;
		cmd.dstFilename = dstFilename;
		cmd.result      = false;
		try {
			// If execute throws, cmd still points at the local object whose result was preset to
			// false, so false is returned.
			cmd = (BCmdCopyFile) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.result;
	}
}
