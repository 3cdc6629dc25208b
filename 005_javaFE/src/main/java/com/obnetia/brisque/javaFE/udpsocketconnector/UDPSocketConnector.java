/*
 * Connector contract that hands out named SocketServerStubs and activates or deactivates them;
 * portPreffix begins the system property name holding each stub's port.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import com.obnetia.brisque.server.shared.Filter;

public interface UDPSocketConnector	{
	public static final String portPreffix = "UDPSocketConnector.port.";
	public static final String holderPreffix = "UDPSocketConnector.updateHolder.";

	SocketServerStub getSocketServerStub(String name) throws Exception;

	void	activate(Filter f) throws Exception;
	void	deactivate() throws Exception;

}
