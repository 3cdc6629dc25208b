/*
 * Receives updates; when performInEventQueue returns true, onUpdate is queued to the Swing event
 * thread, otherwise it is called directly.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import com.obnetia.brisque.server.shared.UpdateHolder;

//---------------------------------------------------------------------------------------------------------------------
public interface UDPSocketConnectorListener {

	public void onUpdate(UpdateHolder holder);
	public boolean performInEventQueue();
}
