/*
 * Queues outgoing data and broadcasts each queued item, on its own thread, to the clients that the
 * loaded service accepts. sendData turns an object into bytes and appends it to the queue. run
 * polls every 100 ms and writes the head item to each accepting client as a 4-byte length followed
 * by the bytes. A client whose write fails is removed from both the caller's client list and the
 * stream table.
 */
package com.obnetia.brisque.server.appserver;

import com.obnetia.brisque.common.util.BUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

public class BAppDataHandler extends Thread
{
	private String serviceID;
	private BAppServiceInterface service;
	private Vector clients;
	private Hashtable streams;
	private Vector dataVector;
	private boolean bFormat;

	public BAppDataHandler(String serviceID, String format, String className,
			Vector clients, Hashtable streams)
	{
		this.serviceID = serviceID;
		// A "ByteArray" format, in any case, makes sendData take byte arrays as they are; any
		// other format has its objects serialized by BUtils.
		this.bFormat = format.equalsIgnoreCase("ByteArray");

		try
		{
			Class serviceClass = Class.forName(className);
			service = (BAppServiceInterface)serviceClass.newInstance();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			service = null;
		}
		
		this.clients = clients;
		this.streams = streams;
		
		dataVector = new Vector();
		
		// The thread starts only when the service class could be loaded and instantiated.
		if(service != null) this.start();
	}

	public synchronized void sendData(Object obj)
	{
		byte[] ba = (bFormat)?(byte[])obj:BUtils.writeObjectToByteArray(obj);
		if(ba != null) dataVector.addElement(ba);
	}

	public void run()
	{
		byte[] ba;
		DataOutputStream out = null;
		Socket client;
		for(;;)
		{
			try { Thread.currentThread().sleep(100); } catch (InterruptedException ie) {}
			if(dataVector.size() > 0)
			{
				ba = (byte[])(dataVector.elementAt(0));
				// An empty array is removed from the queue without being sent.
				if(ba.length > 0)
				{
					// The loop walks backwards so that removing index i does not shift the clients
					// still to be visited.
					for (int i = clients.size() - 1; i >= 0; i--)
					{
						client = (Socket)(clients.elementAt(i));
						if(service.accept(ba,client.toString()))
						{
							out = (DataOutputStream)(streams.get(client));
							try
							{
								out.writeInt(ba.length);
								out.write(ba);
								out.flush();
							}
							catch (IOException ioe)
							{
								streams.remove(clients.elementAt(i));
								clients.removeElementAt(i);
								System.out.println("Remove client # " + i + ". Total "
										+ clients.size());
							}				
						}
					}
				}
				dataVector.removeElementAt(0);
			}
		}
	}
}
