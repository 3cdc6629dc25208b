/*
 * Copies a folder with FSUtilities.copyFolder wherever execute runs. The static exec methods build
 * the command on the client, run it through the connector on "BAppServer", and return result from
 * the executed copy. The two-path form splits full paths into parent folder and last name first.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;

public class BCmdCopyFolder implements ExecutionInterface {

	public boolean result;
	public String srcFolder;
	public String dstFolder;
	public String folder;
	public String newFolder;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		result = FSUtilities.copyFolder(srcFolder, dstFolder, folder, newFolder);
	}


	// ----------------------------------------------------------------------------
	// execute on server 'BAppServer'

	public static boolean exec(BConnector connector, String srcFolder, String dstFolder, String folder, String newFolder) {
		if (connector == null) {
			return false;
		}
		BCmdCopyFolder cmd = new BCmdCopyFolder();
		cmd.srcFolder  = srcFolder;
		cmd.dstFolder  = dstFolder;
		cmd.folder     = folder;
		cmd.newFolder  = newFolder;
		cmd.result     = false;
		try {
			// On an exception cmd stays the local object, so the preset false is returned.
			cmd = (BCmdCopyFolder) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cmd.result;
	}

	/**
	 * Example: "/a/b/Job" and "/c/Copy" become exec(connector, "/a/b", "/c", "Job", "Copy"); a
	 * path without a parent yields a null folder.
	 */
	public static boolean exec(BConnector connector, String srcFolderName, String dstFolderName) {
		File fs = new File(srcFolderName);
		File fd = new File(dstFolderName);
		return exec(connector, fs.getParent(), fd.getParent(), fs.getName(), fd.getName());
	}
}
