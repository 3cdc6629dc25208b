/*
 * Receives UDP datagrams on a port and forwards each non-empty payload to every client the loaded
 * service accepts, framed as a 4-byte length and the bytes. The socket is bound in the
 * constructor, so a load or bind failure leaves the thread unstarted. A receive failure ends the
 * loop and closes the socket.
 */
package com.obnetia.brisque.server.appserver;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class BAppDatagramHandler extends Thread
{
	private int port, bufferSize;
	private BAppServiceInterface service;
	private Vector clients;
	private Hashtable streams;

	private DatagramSocket datagramSocket;
	
	public BAppDatagramHandler(int port, int bufferSize, String className,
			Vector clients, Hashtable streams)
	{
		this.port = port;
		// A non-positive size falls back to 2048 bytes; datagrams longer than the buffer are
		// truncated by DatagramPacket.
		this.bufferSize = (bufferSize > 0)?bufferSize:2048;

		try
		{
			Class serviceClass = Class.forName(className);
			service = (BAppServiceInterface)serviceClass.newInstance();
			datagramSocket = new DatagramSocket(port);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			service = null;
			datagramSocket = null;
		}
		
		this.clients = clients;
		this.streams = streams;
		
		if(service != null && datagramSocket != null) this.start();
	}

	public void run()
	{
		byte[] ba;
		DataOutputStream out = null;
		DatagramPacket datagram;
		Socket client;
		
		byte[] buffer = new byte[bufferSize];
		try
		{
			for(;;)
			{
				Arrays.fill(buffer,(byte)0);
				datagram = new DatagramPacket(buffer,buffer.length);
				datagramSocket.receive(datagram);

				if(datagram.getLength() > 0)
				{
					// Copies exactly getLength bytes from the packet's offset, so the payload does
					// not change when the buffer is reused for the next receive.
					ba = new byte[datagram.getLength()];
					System.arraycopy(datagram.getData(),datagram.getOffset(),ba,0,ba.length);

					// The loop runs backwards so that a removed client does not shift the ones not
					// yet visited.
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
			}
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
			if (datagramSocket != null) datagramSocket.close();
		}
		finally
		{
			if (datagramSocket != null) datagramSocket.close();
		}
	}
}
