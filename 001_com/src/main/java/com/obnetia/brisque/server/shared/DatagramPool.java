/*
 * Preallocates a fixed number of receive packets, each with its own MAX_MSG_SIZE byte buffer, and
 * lends them out under the pool's monitor. use() blocks while none is free, and release() puts one
 * back and wakes one waiter.
 */
package com.obnetia.brisque.server.shared;

import java.net.DatagramPacket;
import java.util.Vector;

public class DatagramPool
{
	Vector freeDatagramList = new Vector();
	int size;
	
	public DatagramPool(int maxAmount)
	{
		size = maxAmount;
		freeDatagramList.ensureCapacity(maxAmount);
		for(int i = 0; i < size; i++)
		{
			byte [] data = new byte[UDPSocketConnectorServer.MAX_MSG_SIZE];
			DatagramPacket dp = new DatagramPacket(data,data.length);
			freeDatagramList.addElement(dp);
		}
	}// end ctor
	

	/**
	 * Takes the last free packet, so the pool hands packets out in stack order.
	 */
	public synchronized DatagramPacket use() throws InterruptedException
	{
		while(freeDatagramList.size() == 0)
			wait();

		DatagramPacket dp =	(DatagramPacket)freeDatagramList.lastElement();
		freeDatagramList.removeElement(dp);
		return dp;
	}// end use()


	public synchronized void release(DatagramPacket dp)
	{
		// A receive shrinks the packet length to the datagram's size, e.g. 200. Resetting it to
		// 1400 lets the next receive take a full-size message again.
		if((dp.getLength() < UDPSocketConnectorServer.MAX_MSG_SIZE))
		{
			dp.setLength(UDPSocketConnectorServer.MAX_MSG_SIZE);
		}
		
		freeDatagramList.addElement(dp);
		notify();
	}// end release(DatagramPacket dp)


	public synchronized int availableSize()
	{
		return freeDatagramList.size();
	}
}// end DatagramPool
