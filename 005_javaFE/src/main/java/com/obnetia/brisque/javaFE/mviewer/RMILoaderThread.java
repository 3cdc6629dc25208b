/*
 * Sends one MHConnectorParams request through a connector on its own thread and replaces params
 * with the reply. The constructor used decides where the reply's messages go: to a waiter on the
 * Swing event thread, into a shared result vector, or nowhere.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.server.shared.mhandler.MHConnectorParams;

import java.util.Vector;

import javax.swing.SwingUtilities;

class RMILoaderThread extends Thread {

	MHConnectorParams params;
	BConnector connector;
	Vector result;
	AsyncGUIMessagesWaiter waiter;

	public RMILoaderThread( MHConnectorParams params, BConnector conn, Vector result, ThreadGroup tgroup) {
		// Joins the given group under the connector's host name, so a caller can poll the group's
		// active count.
		super( tgroup, conn.getHostName());
		this.params = params;
		connector = conn;
		this.result = result;
	}

	public RMILoaderThread( MHConnectorParams params, BConnector conn, AsyncGUIMessagesWaiter wt )
	{
		this.params = params;
		connector = conn;
		waiter = wt;
	}

	public RMILoaderThread( MHConnectorParams params, BConnector conn )
	{
		this.params = params;
		connector = conn;
	}
		
	public void run()
	{
		try {
			params = (MHConnectorParams)connector.loadParams( params, RemoteMessageLoader.tag );
			if( waiter != null ) {
				Runnable doGUIUpdate = new Runnable() {
					public void run()
					{
						waiter.setMessages( params.messages );
					}
				};
				// invokeAndWait keeps this thread alive until the waiter has taken the messages on
				// the event thread.
				SwingUtilities.invokeAndWait( doGUIUpdate );
			} else if( result != null )
				result.addAll( params.messages );
		} catch( Exception ex ) {
			// Connector and delivery failures are only printed, and no messages are delivered.
			ex.printStackTrace();
		}
	}
}
