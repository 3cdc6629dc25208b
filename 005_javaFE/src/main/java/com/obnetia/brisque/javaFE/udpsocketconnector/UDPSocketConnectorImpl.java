/*
 * Keeps one SocketConnectorGroupMember per name, created on first request in getSocketServerStub
 * and stored in servers. activate and deactivate apply to every stored member and record the
 * filter and active state, so a member created later while the connector is active starts with
 * that filter.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import com.obnetia.brisque.server.shared.Filter;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;

public class UDPSocketConnectorImpl implements UDPSocketConnector	{
	private InetAddress hostAddr;
	private Hashtable servers = new Hashtable();
	private boolean active = false;
	private Filter filter;

	protected UDPSocketConnectorImpl(InetAddress addr)	{
		this.hostAddr = addr;
	}

	public SocketServerStub getSocketServerStub(String name) throws Exception{
		SocketServerStub server;
		server = (SocketConnectorGroupMember)servers.get(name);

		if (server == null) {
			server = new SocketConnectorGroupMember(hostAddr, name);
			servers.put(name, server);
			if (active) {
				// A member created while the connector is active is activated with the connector's filter.
				server.activate(filter);
            }
		}

		return server;
	}

	public synchronized void activate(Filter f) throws Exception{
		// If one member's activate throws, the loop stops, later members stay inactive, and filter
		// and active are not updated.
		for(Enumeration e = servers.elements(); e.hasMoreElements();){
			((SocketConnectorGroupMember)e.nextElement()).activate(f);
        }

		filter = f;
		active = true;
    }

	public synchronized void deactivate() throws Exception{
		for(Enumeration e = servers.elements(); e.hasMoreElements();){
			((SocketConnectorGroupMember)e.nextElement()).deactivate();
		}

		active = false;
    }

	public boolean isActive(){

		return active;
    }
}
