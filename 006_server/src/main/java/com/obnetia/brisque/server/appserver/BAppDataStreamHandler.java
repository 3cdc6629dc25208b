/*
 * Reads a stream of items through a loaded service from one socket connection and broadcasts each
 * item to the accepting clients as a 4-byte length followed by its bytes. With a host, it connects
 * out to host:port once. Without a host, it listens on port, handles one accepted connection at a
 * time, and listens again after each one ends. A client whose write fails is dropped from the
 * shared client list and stream table.
 */
package com.obnetia.brisque.server.appserver;

import com.obnetia.brisque.common.util.BUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

public class BAppDataStreamHandler extends Thread
{
	private String host;
	private int port;
	private BAppServiceInterface service;
	private Vector clients;
	private Hashtable streams;
	private boolean bFormat;

	public BAppDataStreamHandler(String host, int port, String format, String className,
			Vector clients, Hashtable streams)
	{
		this.host = host;
		this.port = port;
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

		if(service != null) this.start();
	}

	public void run()
	{
		byte[] ba;
		ServerSocket ss = null;
		Socket s = null;
		Socket client;
		DataOutputStream out;
		Object obj;

		try
		{
			for(;;)
			{
				s = null; ss = null;
				try
				{
					// A null host selects listening mode; the ServerSocket is re-created for each
					// connection and closed along with it.
					if(host != null) s = new Socket(host, port);
					else
					{
						ss = new ServerSocket(port);
						System.out.println("BAppDataStreamHandler : new ServerSocket");
						s = ss.accept();
						System.out.println("BAppDataStreamHandler : accept");
					}
					
					final DataInputStream in = new DataInputStream(
							new BufferedInputStream(s.getInputStream(),4096));

					out = null;
					for(;;)
					{
						// A null item ends this connection; for BAppDefaultService this happens on
						// a negative length or a read failure.
						obj = service.get(in);
						ba = (bFormat)?(byte[])obj:BUtils.writeObjectToByteArray(obj);
						System.out.println("BAppDataStreamHandler : data = " + ba);
						if(ba == null) break;
						
						System.out.println("BAppDataStreamHandler : data.length = " + ba.length);
						if(ba.length > 0)
						{
							// The backward walk keeps a removal from shifting the clients not yet
							// visited.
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
					if(s != null) s.close();
					if(ss != null) ss.close();
				}
				finally
				{
					if(s != null) s.close();
					if(ss != null) ss.close();
				}
				// In server mode keep accepting new connections
				if(host != null) break;
			}
		}
		catch (IOException ioe)
		{
			// An IOException thrown while closing a socket ends the thread.
			ioe.printStackTrace();
		}	
	}
}
