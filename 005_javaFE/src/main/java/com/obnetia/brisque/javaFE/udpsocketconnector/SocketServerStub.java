/*
 * Operations a connector group member offers: activation with a filter, deactivation, replies via
 * UpdateHolder, filter and server host changes, and listener registration.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;

public interface SocketServerStub	{

	boolean isActive();
	void	activate(Filter filter) throws Exception;
	void	deactivate() throws Exception;
	void	sendResponse(UpdateHolder holder) throws Exception;
	void	changeFilter(Filter filter) throws Exception;
	void 	setServerHost(String serverHost) throws Exception;
	Filter	getFilter();

	void	addListener(UDPSocketConnectorListener lstr);
	void	removeListener(UDPSocketConnectorListener lstr);
}
