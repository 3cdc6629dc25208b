/*
 * Static helpers that talk to the message handler by filling an MHConnectorParams with an
 * operation code and sending it through a BConnector under the "MessageLoader" tag. Filter loads,
 * operation loads and the single-connector message load wait for the reply and return it. Saving
 * or deleting a filter and the waiter-based message load start an RMILoaderThread and return at
 * once, so their failures never reach the caller. Filter and operation requests carry USER as
 * their id, so setUserName must be called first.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.server.shared.mhandler.MHConnectorParams;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;
import com.obnetia.brisque.server.shared.mhandler.MVOperation;

import java.rmi.Naming;
import java.rmi.Remote;
import java.util.Vector;

public class RemoteMessageLoader 
{
	protected final static String tag = "MessageLoader";
	protected static String USER = "VasiaPupkin";

	/**
	 * Sends the load with a null filter.
	 */
	public static Vector loadMessages( BConnector conn ) throws Exception
	{
		return loadMessages( conn, null );
	}

	public static void setUserName( String user )
	{
		USER = user;
	}

	/**
	 * The thread drops the reply, so the caller learns nothing of the outcome.
	 */
	public static void saveFilter( BConnector conn, MHFilter f ) throws Exception
	{
		MHConnectorParams params = new MHConnectorParams( f );
		params.operation = MHConnectorParams.SAVEFILTER;
		params.filter = f;
		params.id = USER;
		RMILoaderThread thread = new RMILoaderThread( params, conn );
		thread.start();
	}

	public static void deleteFilter( BConnector conn, MHFilter f ) throws Exception
	{
		MHConnectorParams params = new MHConnectorParams( f );
		params.operation = MHConnectorParams.DELETEFILTER;
		params.filter = f;
		params.id = USER;
		RMILoaderThread thread = new RMILoaderThread( params, conn );
		thread.start();
	}		

	public static Vector loadMessages( BConnector conn, MHFilter f ) throws Exception 
	{
		MHConnectorParams params = new MHConnectorParams( f );
		params.operation = MHConnectorParams.LOADMESSAGES;
		// Blocks on the connector and returns the message vector from the reply.
		params = (MHConnectorParams)conn.loadParams( params, tag );
		return params.messages;
	}

	/**
	 * Returns at once; the waiter receives the messages later on the Swing event thread.
	 */
	public static void loadMessages( BConnector conn, MHFilter f, AsyncGUIMessagesWaiter wt ) throws Exception
	{
		MHConnectorParams params = new MHConnectorParams( f );
		params.operation = MHConnectorParams.LOADMESSAGES;
		RMILoaderThread thread = new RMILoaderThread( params, conn, wt );
		thread.start();
	}
		

	public static Vector loadMessages( BConnector[] conns, MHFilter f ) throws Exception 
	{
		Vector result = new Vector();
		// The group is named after the current time in milliseconds. The loop polls every 10 ms
		// until no thread in the group is active, then returns the vector.
		ThreadGroup tgroup = new ThreadGroup(String.valueOf(System.currentTimeMillis()));
		loadMessagesFromConnectors( f, conns, result, tgroup );
		while( tgroup.activeCount() != 0 ) {
			try {
				Thread.sleep( 10 );	
			} catch( Exception ex ) {}
		}
		return result;
	}

	public static MHConnectorParams loadFilters( BConnector conn ) throws ConnectorException
	{
		MHConnectorParams param = new MHConnectorParams();
		param.operation = MHConnectorParams.LOADFILTERS;
		param.id = USER;
		return (MHConnectorParams)conn.loadParams( param, tag );
	}

	public static MVOperation[] loadAllOperations( BConnector conn ) throws ConnectorException
	{
		MHConnectorParams param = new MHConnectorParams();
		param.operation = MHConnectorParams.LOADOPERATIONS;
		param.id = USER;
		MHConnectorParams reply = (MHConnectorParams)conn.loadParams( param, tag );
		return reply.operations;

	}
	
	private static void loadMessagesFromConnectors( MHFilter f, BConnector[] conns, 
								Vector result, ThreadGroup tgroup )
	{
		int amount = conns.length;
	}

	private static Remote lookUpServer( String hostName ) 
	{
		StringBuffer buff = new StringBuffer();
		Remote remote = null;
		// Builds an RMI URL such as "//mh1:1199/MessageLoader"; if the lookup throws, the trace is
		// printed and null is returned.
		buff.append("//").append(hostName).append(":1199/").append(tag);
		try {
			remote = Naming.lookup( buff.toString() );
		} catch( Exception ex ) {
			ex.printStackTrace();
		}
		return remote;
	}
}
