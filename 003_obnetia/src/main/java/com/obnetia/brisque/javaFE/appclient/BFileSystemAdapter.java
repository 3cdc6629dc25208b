package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.FileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;

/**
 * File system adapter.
 */
public class BFileSystemAdapter extends FileSystemAdapter  {
	
	/**
	 * Instantiates this adapter.
	 * @param hostName target host for this adapter
	 */
	public BFileSystemAdapter(String hostName) {
	}

	/**
	 * Instantiates this adapter.
     * @param connector the connector
	 */
	public BFileSystemAdapter(BConnector connector) {
	}
   
}
