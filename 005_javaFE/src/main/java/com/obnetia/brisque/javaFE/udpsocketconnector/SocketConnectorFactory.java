/*
 * Resolves a host name to an address and wraps it in a new UDPSocketConnectorImpl; a name that
 * cannot be resolved raises UnknownHostException.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import java.net.InetAddress;
import java.net.UnknownHostException;

//--------------------------------------------------------
public class SocketConnectorFactory{

	public static UDPSocketConnector getUDPSocketConnector(String host) throws UnknownHostException	{
		InetAddress addr = InetAddress.getByName(host);
		return new com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorImpl(addr);
	}
}
