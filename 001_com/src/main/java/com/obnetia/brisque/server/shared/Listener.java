/*
 * Holds one registered subscriber's address, UDP port and optional Filter, and sends packets to
 * it. Callers pass a shared packet, and both send paths overwrite its destination before each
 * send. attempt counts consecutive missed liveness queries and is reset when a query succeeds. Two
 * listeners are equal when their host address and port match, so a filterless instance can stand
 * in for one to be removed.
 */
package com.obnetia.brisque.server.shared;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class Listener
{
	private int port;
	private InetAddress inAddr;
	private Filter filter;
	private int attempt = 0;
	Logger logger;

	public Listener(InetAddress addr, int port)
	{
		this.port = port;
		inAddr = addr;
	}
	
	public Listener(Logger logger, InetAddress addr, int port, Filter filter)
	{
		this.port = port;
		inAddr = addr;
		this.filter = filter;
		this.logger = logger;
	}
	
	public Listener(Logger logger, String host, int port, Filter filter)
	{
		try
		{
			inAddr = InetAddress.getByName(host);
			this.port = port;
			this.filter = filter;
			this.logger = logger;
		}
		catch(Exception e)
		{
			logger.log(e);
		}		
	}// end ctor

    public void resetAttempt()
    {
        attempt = 0;
    }
    
	public void incrementAttempt()
	{
		attempt++;
	}
    
    public int getAttempt()
    {
    	return attempt;
	}
	
    public void setFilter(Filter f)
	{
        filter = f;
    }
    
    public Filter getFilter()
    {
        return filter;
    }
	
	public void send(DatagramPacket dp, DatagramSocket sock)
	{
		dp.setPort(port);
		dp.setAddress(inAddr);
		try			{sock.send(dp);				}
		catch(Exception e)	{logger.log(e);		}
	}
		

	/**
	 * A null filter accepts every update; otherwise the update decides through isSatisfied. A
	 * failed send is logged, not thrown.
	 */
	public void filterAndSend(UpdateHolder uh, DatagramPacket dp, DatagramSocket sock)
	{
		if(filter == null || uh.isSatisfied(filter))
		{
			dp.setPort(port);
			dp.setAddress(inAddr);
			try				{sock.send(dp);				}
			catch(Exception e)		{logger.log(e);		}
		}
	}
	
	public String getHostName()
	{
		return inAddr.getHostName();
	}
	
	public String getHostAddress()
	{
		return inAddr.getHostAddress();
	}
    
	public int getPort()
	{
		return port;
	}  	
	
	/**
	 * Compares the textual host address and the port only; the filter and the attempt count play
	 * no part.
	 */
	public boolean equals(Object obj)
	{
		if(obj != null && obj instanceof Listener)
		{
			if(getHostAddress().equals(((Listener)obj).getHostAddress()) && 
			   getPort() == ((Listener)obj).getPort())
				return true;
		}
		return false;
	}
	
 }// end Listener class
