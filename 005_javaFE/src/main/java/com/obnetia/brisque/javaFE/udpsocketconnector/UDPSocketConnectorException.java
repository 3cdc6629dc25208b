/*
 * Unchecked exception for connector setup and registration errors, carrying only a message.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

public class UDPSocketConnectorException extends RuntimeException	{

	public UDPSocketConnectorException(String msg)	{
		super(msg);
	}
}
