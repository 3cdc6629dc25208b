/*
 * Lists m_DirName on the server with BFSUtils.readDir, using the server's BAppServer.fileTypes,
 * and sends the entries back in m_Data. Begin and end lines are printed to standard output.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppServer;

public class BCmdFSReadDir implements ExecutionInterface {

	public String    m_DirName;
	/**
	 * Passed to readDir unchanged.
	 */
	public boolean   useFileHiding;
	public DirEntry[] m_Data;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
System.out.println("BCmdFSReadDir.execute - begin : " + m_DirName);
		m_Data = BFSUtils.readDir(m_DirName, useFileHiding, BAppServer.fileTypes);
System.out.println("BCmdFSReadDir.execute - end   : " + m_DirName);
	}
}
