/*
 * Holds the parameters of one hi-res loader request: input files, client host and port, marker
 * flag, name, instance and next step. It also holds public sockets and data streams that other
 * code sets directly. The setters store values without checking them, and the getters return them
 * unchanged.
 */
package com.obnetia.brisque.server.hiresServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.Socket;

/**
 *<code>LoaderRequest</code> is container of HiResLoader input commands
 *
 */

public class LoaderRequest implements Serializable
{

	// Container for results
	private String jobPath[] = null;
	private int clientPort = 0;
	private InetAddress clientHost = null;
	private boolean isMarker = false;
	private String jtName = "";
	private int jtInstance = 0;
	private String nextStep = "";

	// sockets
	public Socket jtlSocket = null;
	public Socket cltSocket = null;
	
	// streams
	public DataOutputStream toClientStream = null;
	public DataInputStream fromClientStream = null;
	public DataOutputStream toCallingSocketStream = null;
	public DataInputStream fromCallingSocketStream = null;

	/*****************************************************************
	 * setInputFile
	 *
	 * Make private copy of String array
	 *****************************************************************/
	public void setInputFile(String objArr[])
	{
		int i;

		if (objArr != null)
		{
			// Copies the array itself but not the strings. A null argument leaves the earlier list
			// in place.
			jobPath = new String[objArr.length];
			System.arraycopy(objArr, 0, jobPath, 0, objArr.length);

			for (i=0; i<jobPath.length; i++)
			{
				System.out.println("InputFile = " + jobPath[i]);
			}
		}
	}

	public void setClientPort(int val)
	{
		clientPort = val;
	}

	public void setClientHost(String val)
	{
		try
		{
			// A failed lookup is printed and leaves clientHost at its previous value, which starts
			// as null.
			clientHost = InetAddress.getByName(val);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setMarkerFlag(boolean val)
	{
		isMarker = val;
	}

	public void setJtName(String val)
	{
		jtName = val;
	}

	public void setJtInstance(int val)
	{
		jtInstance = val;
	}

	public void setNextStep(String val)
	{
		nextStep = val;
	}


	public String [] getInputFile()
	{
		// Returns the internal array, so changes a caller makes to it show up in this request. It
		// stays null until setInputFile receives a non-null array.
		return jobPath;
	}

	public int getClientPort()
	{
		return clientPort;
	}
	
	public InetAddress getClientHost()
	{
		return clientHost;
	}

	public boolean getMarkerFlag()
	{
		return isMarker;
	}

	public String getJtName()
	{
		return jtName;
	}

	public int getJtInstance()
	{
		return jtInstance;
	}

	public String getNextStep()
	{
		return nextStep;
	}


}
