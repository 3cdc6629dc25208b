/*
 * Parameter holder passed through the connector interface. Each constructor sets only one payload
 * (operations, filter or messages) and leaves the others null. The static strings hold request
 * keywords.
 */
package com.obnetia.brisque.server.shared.mhandler;

import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.util.Vector;

public class MHConnectorParams implements ParamsInterface {
	/**
	 * These keywords are public static but not final, so any code can reassign them.
	 */
	public static String LOADMESSAGES	= "LOADMSGS";
	public static String LOADFILTERS	= "LOADFILTERS";
	public static String SAVEFILTER		= "SAVEFILTER";
	public static String DELETEFILTER	= "DELETEFILTER";
	public static String LOADOPERATIONS	= "LOADOPERATIONS";

	public Vector
		messages;
		
	public MHFilter
		filter;
		
	public Vector
		filters;

	public String
		id;
	
	public String
		operation;

	public MVOperation [] operations;
	
///////////////////////////////////////////////////////////////////////////////
	public MHConnectorParams (MVOperation [] ops) {
		operations = ops;
	}

	
///////////////////////////////////////////////////////////////////////////////
	public MHConnectorParams (MHFilter f) {
		filter = f;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public MHConnectorParams (Vector m) {
		messages = m;
	}

///////////////////////////////////////////////////////////////////////////////
	public MHConnectorParams () {
	}

///////////////////////////////////////////////////////////////////////////////
	public void load () {
	}

///////////////////////////////////////////////////////////////////////////////
	public void save () {
	}
}
