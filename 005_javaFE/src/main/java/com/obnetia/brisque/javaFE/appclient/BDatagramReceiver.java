/*
 * Receives UDP datagrams on a socket bound to a free local port and passes each one, as text
 * tagged with the service id, to the registered BAppClientListener objects. The receiving thread
 * starts in the constructor only when a first listener is given; otherwise the caller adds
 * listeners and calls start itself. getPort tells peers where to send. When the loop stops, the
 * socket is closed, every listener gets end, and the list is emptied.
 */
package com.obnetia.brisque.javaFE.appclient;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Vector;

//-------------------------------------------------------------------------------------
// BDatagramReceiver
//-------------------------------------------------------------------------------------
public class BDatagramReceiver extends Thread
{
	private static final int BUF_SIZE = 2048;

	private Vector listeners;
	private int bufferSize;
	private DatagramSocket ds;
	private String serviceID;
	private int port;
	private boolean finish;

	//-------------------------------------------------------------------------------------
	public BDatagramReceiver (String serviceID, BAppClientListener listener, int bufferSize)
	{
		this.serviceID = serviceID;
		this.bufferSize = bufferSize;
		try {
			ds = new DatagramSocket ();
		} catch (Exception e) {
			ds = null;
			finish = true;
		}
		// A port of -1 marks a socket that could not be created.
		port = (ds != null) ? ds.getLocalPort () : -1;
		finish = false;
		listeners = new Vector ();
		if (listener != null) {
			listeners.addElement (listener);
			start ();
		}
	}

	//-------------------------------------------------------------------------------------
	public BDatagramReceiver (String serviceID, BAppClientListener listener)
	{
		this (serviceID, listener, BUF_SIZE);
	}

	//-------------------------------------------------------------------------------------
	public BDatagramReceiver (String serviceID)
	{
		// Create a receiver without a listener (the thread is not started)
		this (serviceID, null, BUF_SIZE);
	}

	//-------------------------------------------------------------------------------------
	public void finish ()
	{
		finish = true;
	}

	//-------------------------------------------------------------------------------------
	public int getPort ()
	{
		return port;
	}

	//-------------------------------------------------------------------------------------
	public void addBAppClientListener (BAppClientListener listener)
	{
		listeners.addElement (listener);
	}

	//-------------------------------------------------------------------------------------
	public void removeBAppClientListener (BAppClientListener listener)
	{
		listeners.removeElement (listener);
	}

	//-------------------------------------------------------------------------------------
	public void run ()
	{
		byte[] b;
		DatagramPacket packet;
		String s;
		int i;

		b = new byte[bufferSize];
		// The flag is read only here, so after finish() a thread blocked in receive keeps waiting
		// until the next packet arrives or receive throws.
		while (!finish) {
			try {
				packet = new DatagramPacket (b, b.length);
				ds.receive (packet);
				b = packet.getData ();
				// Only the received length is decoded, using the platform default charset; bytes
				// left in the reused buffer from earlier, longer packets are ignored.
				s = new String (b, 0, packet.getLength ());
				// Walking from the end lets a listener remove itself inside next without another
				// listener being skipped.
				for (i = listeners.size () - 1; i >= 0; i--) {
					((BAppClientListener) listeners.elementAt (i)).next (serviceID, s);
				}
			} catch (Exception e2) {
				e2.printStackTrace ();
				// Any failure, in receive or in a listener, ends the loop.
				finish = true;
			}
		}
		ds.close ();
		for (i = listeners.size () - 1; i >= 0; i--) {
			((BAppClientListener) listeners.elementAt (i)).end (serviceID);
		}
		listeners.removeAllElements ();
	}
}
