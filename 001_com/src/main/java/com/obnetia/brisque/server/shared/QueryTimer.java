/*
 * Background liveness check over the server's listener list. After each query-timeout interval it
 * sends a QUERY_MEMBER datagram to every listener and waits up to one second for a reply on its
 * own socket. A reply resets that listener's attempt count. A timeout increments the count and
 * opens a fresh socket; once the count has reached 5, the listener is deleted from the registry
 * and removed from the list.
 */
package com.obnetia.brisque.server.shared;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

class QueryTimer extends Thread
{
	DatagramSocket query_socket;
	DatagramPacket query_reply;
	DatagramPacket query_request;
	byte[] reply;
	UDPSocketConnectorServer server;
	
	public QueryTimer(UDPSocketConnectorServer server)
	{
		this.server = server;
				
		try
		{
			// The request body is the command number as decimal text, "3". The address is left
			// null because Listener.send sets the address and port for each target.
			query_request = new DatagramPacket(Integer.toString(Registrator.QUERY_MEMBER).getBytes(UDPSocketConnectorServer.enc),
											  Integer.toString(Registrator.QUERY_MEMBER).getBytes(UDPSocketConnectorServer.enc).length,
											  null,0);
			query_socket = new DatagramSocket();
			query_socket.setSoTimeout(1000);//msec.
		}
		catch(Exception e){} 
		reply = new byte[100];
		query_reply = new DatagramPacket(reply,reply.length);
	}// end ctor
	

	public void run()
	{
		Listener listener;
		while(true)
		{
			try
			{
				Thread.sleep(server.getQueryTimeout());
				System.gc();
				System.gc();
				System.gc();
				for(int i = 0; i < server.listeners.size(); i++)
				{
					listener = ((Listener)server.listeners.get(i));
					listener.send(query_request, query_socket);
					try
					{	
						query_socket.receive(query_reply);
						listener.resetAttempt();
					}
					catch(Exception e)
					{
						if(listener.getAttempt() < 5) //dropping it after at least 5 attempts
						{
							listener.incrementAttempt();
							query_socket.close();
							query_socket = new DatagramSocket();
							query_socket.setSoTimeout(1000);								
						}
						else
						{
							server.registry.deleteListenerRecord(listener);
							server.listeners.remove(i);
							server.log("after " + (listener.getAttempt() + 1) + 
									   " attempts removed:\t" + listener.getHostAddress() + 
									   ":" + listener.getPort());						
						}
					}// end catch
				}// end for
			}// end try
			catch(Exception e)
			{
				server.log(e);
			}
		}// end while			
	}// end run()	
}// end QueryTimer
