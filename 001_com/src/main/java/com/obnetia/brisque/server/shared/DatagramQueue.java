/*
 * Blocking first-in first-out handoff of packets between threads: enqueue appends and wakes one
 * waiter, and dequeue waits while empty, then removes the oldest packet.
 */
package com.obnetia.brisque.server.shared;

import java.net.DatagramPacket;
import java.util.Vector;

public class DatagramQueue
{
	public Vector datagrams = new Vector();
	

	public synchronized void enqueueDatagram(DatagramPacket dp)
	{
		datagrams.addElement(dp);
		notify();
	}// end enqueueDatagram(DatagramPacket dp)


	public synchronized DatagramPacket dequeueDatagram() throws InterruptedException
	{
		while(datagrams.size() == 0)
			wait();
		
		DatagramPacket dp = (DatagramPacket)datagrams.get(0);
		datagrams.removeElementAt(0);
		return dp;
	}
}// end DatagramQueue
