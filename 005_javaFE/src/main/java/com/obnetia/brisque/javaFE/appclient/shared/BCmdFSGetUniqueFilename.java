/*
 * Runs FSUtilities.getUniqueFilename for folder and filename on the server and returns its answer
 * in uniqueFilename; BCmdCopyFiles and BCmdFSCopyFiles make the same call to name copies made
 * inside their own source folder.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdFSGetUniqueFilename implements ExecutionInterface {

	public String  folder;
	public String  filename;

	public String  uniqueFilename;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() { uniqueFilename = FSUtilities.getUniqueFilename(folder, filename); }
}
