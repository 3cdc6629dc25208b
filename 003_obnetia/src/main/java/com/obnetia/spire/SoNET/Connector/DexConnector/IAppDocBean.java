package com.obnetia.spire.SoNET.Connector.DexConnector;

import com.obnetia.spire.SoNET.Connector.IConnector;

/**
 * Callback contract for a document bean that learns about connectors as they arrive and leave.
 */
public interface IAppDocBean{
	
	// When a new connector arrives, this method will be called and return success 
	// if everything went good. The connector object will be available
	// to call the methods on this implementation of the doc bean class.
	boolean RegisterNewConnector(IConnector con);
	/**
	 * The return value reports whether the connector was removed.
	 */
	boolean UnRegisterConnector(IConnector con);
}
