/*
 * Runnable that delivers one UpdateHolder to one listener, so processDatagram can hand the call to
 * SwingUtilities.invokeLater.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import com.obnetia.brisque.server.shared.UpdateHolder;

class Updater implements Runnable{
	UDPSocketConnectorListener listener;
	UpdateHolder update;

	public Updater(UDPSocketConnectorListener lstr, UpdateHolder upd)	{
		listener = lstr;
		update = upd;
	}

	public void run()	{
		listener.onUpdate(update);
	}
}
