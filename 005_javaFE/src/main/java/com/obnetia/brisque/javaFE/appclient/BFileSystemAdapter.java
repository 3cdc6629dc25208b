/*
 * Implements FileSystemInterface for a file system on a server. Each call fills a command object,
 * sends it through a BConnector to the "BAppServer" service, and reads the answer from the command
 * that comes back. The connector may be null, in which case every method returns a fallback
 * without contacting the server. Failures during execute are printed and mapped to the same kind
 * of fallback: null, false, or the filename passed in. Most boolean operations share one BCmdFS
 * command chosen by a numeric code, with small overloads that unbox its result.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdFS;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdFSCopyFiles;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdFSGetUniqueFilename;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdFSReadDir;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdFSReadDir2;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdGetSystemProperties;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.io.File;
import java.util.Properties;

//-----------------------------------------------------------------------------------------
// BFileSystemAdapter
//-----------------------------------------------------------------------------------------
public class BFileSystemAdapter implements FileSystemInterface
{
	/**
	 * Null when the host connection could not be opened; every public method checks it, directly
	 * or through executeBCmdFS.
	 */
	private BConnector connector;

	//--------------------------------------------------------------------------------------
	public BFileSystemAdapter (BConnector connector)
	{
		this.connector = connector;
	}

	//--------------------------------------------------------------------------------------
	public BFileSystemAdapter (String hostName)
	{
		// Open connection to fileserver
		try {
			// A failed connection is not thrown to the caller; it leaves connector null, so later
			// calls return their fallbacks.
			connector = new BConnector (hostName);
		} catch (Exception e) {
			e.printStackTrace ();
			connector = null;
		}
	}

	//--------------------------------------------------------------------------------------
	// Get system properties from the server system
	//--------------------------------------------------------------------------------------
	public Properties getSystemProperties ()
	{
		BCmdGetSystemProperties cmd;

		if (connector == null) {
			return null;
		}
		cmd = new BCmdGetSystemProperties ();
		try {
			// execute returns the answered command, which replaces the request; on an exception
			// cmd still points to the request, so its result field is cleared before it is
			// returned.
			cmd = (BCmdGetSystemProperties) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			cmd.m_Properties = null;
		}
		
		return cmd.m_Properties;
	}	

	//--------------------------------------------------------------------------------------
	// Read directory
	//--------------------------------------------------------------------------------------
	public DirEntry[] readDir (String dirName)
	{
		BCmdFSReadDir cmd;

		if (connector == null) {
			return null;
		}
		cmd = new BCmdFSReadDir ();
		cmd.m_DirName = dirName;
		// This form always asks for file hiding, while the two-argument form lets the caller
		// choose.
		cmd.useFileHiding = true;
		try {
			cmd = (BCmdFSReadDir) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			cmd.m_Data = null;
		}
		return cmd.m_Data;
	}
	
	//--------------------------------------------------------------------------------------
	// Read directory with option to use Brisque file hiding
	//--------------------------------------------------------------------------------------
	public DirEntry[] readDir (String dirName, boolean useFileHiding)
	{
		BCmdFSReadDir cmd;

		if (connector == null) {
			return null;
		}
		cmd = new BCmdFSReadDir ();
		cmd.m_DirName = dirName;
		cmd.useFileHiding = useFileHiding;
		try {
			cmd = (BCmdFSReadDir) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			cmd.m_Data = null;
		}
		return cmd.m_Data;
	}
	
	//--------------------------------------------------------------------------------------
	// Read directory, result as two-dimensional array
	//--------------------------------------------------------------------------------------
	public DirEntry[][] readDir2 (String dirName)
	{
		// Follows the readDir pattern, but the answer is a DirEntry[][]; a missing connector or a
		// failure gives null.
		BCmdFSReadDir2 cmd;

		if (connector == null) {
			return null;
		}
		cmd = new BCmdFSReadDir2 ();
		cmd.m_DirName = dirName;
		cmd.useFileHiding = true;
		try {
			cmd = (BCmdFSReadDir2) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			cmd.m_Data = null;
		}
		return cmd.m_Data;
	}

	//--------------------------------------------------------------------------------------
	// Read directory, result as two-dimensional array, with option to use Brisque file hiding
	//--------------------------------------------------------------------------------------
	public DirEntry[][] readDir2 (String dirName, boolean useFileHiding)
	{
		BCmdFSReadDir2 cmd;

		if (connector == null) {
			return null;
		}
		cmd = new BCmdFSReadDir2 ();
		cmd.m_DirName = dirName;
		cmd.useFileHiding = useFileHiding;
		try {
			cmd = (BCmdFSReadDir2) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			cmd.m_Data = null;
		}
		return cmd.m_Data;
	}

	//--------------------------------------------------------------------------------------
	// Execute commands of type BCmdFS
	//--------------------------------------------------------------------------------------
	private Object executeBCmdFS (int c, String pathname, String newPathname, long[] summary)
	{
		// Shared path for BCmdFS: c is the operation code passed by each public method below,
		// newPathname is used only by rename (10), and summary only by code 7.
		BCmdFS cmd;

		if (connector == null) {
			// Without a connector, code 0 yields null and every other code Boolean.FALSE, so the
			// boolean overloads return false.
			return (c == 0) ? null : Boolean.FALSE;
		}
		// Command 7 is the folder summary
		if (c == 7 && summary == null) {
			summary = new long[7];
		}
		cmd = new BCmdFS ();
		cmd.command = c;
		cmd.pathname = pathname;
		cmd.newPathname = newPathname;
		cmd.summary = summary;
		try {
			cmd = (BCmdFS) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			// Clearing summary on failure skips the copy below and leaves the caller's array
			// untouched.
			cmd.result = false;
			cmd.newFolder = null;
			cmd.summary = null;
		}

		// Copy the result from cmd.summary so that the caller does not need look into cmd
		if (c == 7 && cmd.summary != null) {
			// Copies the answer into the array the caller passed, which is how folderSummary hands
			// its values back; the caller's array length sets how many values are copied.
			System.arraycopy (cmd.summary, 0, summary, 0, summary.length);
		}

		// CreateNewFolder (command 0) returns a Object, all other not
		if (c == 0) {
			// Only code 0 returns an object, the new folder, which createNewFolder casts to File.
			return cmd.newFolder;
		} else {
			return new Boolean (cmd.result);
		}
	}

	//--------------------------------------------------------------------------------------
	// Convenient routine to execute BCmdFS with result true or false
	//--------------------------------------------------------------------------------------
	private boolean executeBCmdFS (int c, String pathname)
	{
		// Valid only for codes other than 0, whose result is a File and would not cast to Boolean.
		return ((Boolean) executeBCmdFS (c, pathname, null, null)).booleanValue ();
	}

	//--------------------------------------------------------------------------------------
	// Convenient routine to execute BCmdFS with result true or false
	//--------------------------------------------------------------------------------------
	private boolean executeBCmdFS (int c, String filename, String newFilename)
	{
		// Used only by rename, the one operation that needs two names.
		return ((Boolean) executeBCmdFS (c, filename, newFilename, null)).booleanValue ();
	}

	//--------------------------------------------------------------------------------------
	// Convenient routine to execute BCmdFS with result true or false
	//--------------------------------------------------------------------------------------
	private boolean executeBCmdFS (int c, String pathname, long[] summary)
	{
		// Create summary if it does not exist
		if (c == 7 && summary == null) {
			// When the caller passes null, the summary is filled only into this local array, so
			// just the boolean reaches the caller.
			summary = new long[7];
		}

		return ((Boolean) executeBCmdFS (c, pathname, null, summary)).booleanValue ();
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public File createNewFolder (String containingDir)
	{
		// Returns the folder the server created inside containingDir, or null on any failure.
		return (File) executeBCmdFS (0, containingDir, null, null);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean createFolder (String pathname)
	{
		return executeBCmdFS (1, pathname);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean delete (String pathname)
	{
		return executeBCmdFS (2, pathname);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean deleteFolder (String pathname)
	{
		return executeBCmdFS (3, pathname);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean rename (String oldFilename, String newFilename)
	{
		return executeBCmdFS (10, oldFilename, newFilename);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean exists (String fileName)
	{
		return executeBCmdFS (4, fileName);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean fileExists (String fileName)
	{
		return executeBCmdFS (5, fileName);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean folderExists (String folderName)
	{
		return executeBCmdFS (6, folderName);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean canRead (String filename)
	{
		return executeBCmdFS (11, filename);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean canWrite (String filename)
	{
		return executeBCmdFS (12, filename);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean hasSubFolders (String folderName)
	{
		return executeBCmdFS (8, folderName);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean isEmptyFolder (String folder)
	{
		return executeBCmdFS (9, folder);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean folderSummary (String folder, long[] summary)
	{
		// On success the caller's summary array is filled in place with the server's values and
		// true is returned.
		return executeBCmdFS (7, folder, summary);
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public String getUniqueFilename (String folder, String filename)
	{
		BCmdFSGetUniqueFilename cmd;

		if (connector == null) {
			// The requested name is returned unchanged here and when the command fails.
			return filename;
		}
		cmd = new BCmdFSGetUniqueFilename ();
		cmd.folder = folder;
		cmd.filename = filename;
		try {
			cmd = (BCmdFSGetUniqueFilename) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			cmd.uniqueFilename = filename;
		}

		return cmd.uniqueFilename;
	}

	//--------------------------------------------------------------------------------------
	// FileSystemInterface method
	//--------------------------------------------------------------------------------------
	public boolean copyFiles (String srcFolder, String dstFolder, DirEntry[] files)
	{
		BCmdFSCopyFiles cmd;
		int i;

		if (connector == null) {
			return false;
		}
		cmd = new BCmdFSCopyFiles ();
		cmd.srcFolder = srcFolder;
		cmd.dstFolder = dstFolder;
		// Each entry is rebuilt from its name, type, size, modification time and directory flag,
		// so only those values go into the command; files must not be null.
		cmd.files = new DirEntry[files.length];
		for (i = 0; i < files.length; i++) {
			cmd.files[i] = new DirEntry (files[i].getName (), files[i].getType (), 
				files[i].getSize (), files[i].getLastModified (), files[i].isDirectory ());
		}
		try {
			cmd = (BCmdFSCopyFiles) connector.execute (cmd, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace ();
			// Any failure reports false.
			cmd.result = false;
		}

		return cmd.result;
	}
}
