/*
 * Reads or writes the message handler's maximum messages-file size and timeout in
 * multiServer.config under the server path. setLoad picks the direction before execute(). A save
 * also reads the handler's port from the same file and then signals the local handler over a
 * socket.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.net.Socket;
import java.util.Properties;

public class BCmdGetSetMessages extends BPreferencesCmd 
{
	private static final String m_MesagesFileName = "multiServer.config";
	private static final String m_MesagesKey = "brisque.server.mh.";//.port=5990
	private static final int m_MesagesDefaultPort = 5990;
	private static final String m_MesagesPortKey = m_MesagesKey+"port";
	private static final String m_MaxMessagesKey = m_MesagesKey+"messages.file.maxSize";
	private static final String m_TimeOutKey = m_MesagesKey+"messages.timeout";
	
	private int maxMessages=0;
	private int timeOut=0;
	private boolean isLoad=false;
	/**
	 * Starts at 5990 and is refreshed from the file on each save.
	 */
	private int mhPort = m_MesagesDefaultPort;

	public BCmdGetSetMessages(String userName) 
	{
		super(userName);
	}
	
	public void execute() throws Exception 
	{
		Properties prop = BAAUtils.loadProperties(getMessagesFileFullPath());		
		if (isLoad)
		{
			// A missing key gives 0, and a non-numeric value throws NumberFormatException out of
			// execute().
			maxMessages = Integer.parseInt(prop.getProperty(m_MaxMessagesKey,"0"));
			timeOut = Integer.parseInt(prop.getProperty(m_TimeOutKey,"0"));
			timeOut = timeOut;
		}
		else
		{
			try
			{
				 // If the value is unreadable, the previous port stays in use, which is 5990
				 // before any save.
				 mhPort = Integer.parseInt(prop.getProperty(m_MesagesPortKey,Integer.toString(m_MesagesDefaultPort)));
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}

			
			prop.setProperty(m_MaxMessagesKey,String.valueOf(maxMessages));
			prop.setProperty(m_TimeOutKey,String.valueOf(timeOut));
			BUtils.propertiesToFile(prop,getMessagesFileFullPath());
			// Runs only after the file is written.
			activate();
		}
				
	}
	
	// Notifies the local message handler that its settings changed.
	private void activate()
	{
		try
		{
			Socket s = new Socket("localhost",mhPort);
			// Sends one byte, and any connection failure is printed, not thrown.
			s.getOutputStream().write(48);
			s.getOutputStream().flush();
			s.close();
		}
		catch (Exception iex) 
		{
			iex.printStackTrace();
		}
	}

	public int getMaxMessages() {
		return maxMessages;
	}

	public int getTimeOut() {
		return timeOut;
	}
	
	public void setMaxMessages(int max) {
		// Negative values are clamped, so setMaxMessages(-5) stores 0, and setTimeOut behaves the
		// same way.
		if (max>=0)
			maxMessages  = max;
		else
			maxMessages  = 0;
	}

	public void setTimeOut(int to) {
		if (to>=0)
			timeOut  = to;
		else
			timeOut  = 0;
	}
	
	private String getMessagesFileFullPath()
	{
		return super.getServerPath()+BCmdGetSetMessages.m_MesagesFileName;
	}

	/**
	 * @return Returns the isLoad flag.
	 */
	public boolean isLoad() {
		return isLoad;
	}
	/**
	 * @param b The isLoad flag to set.
	 */
	public void setLoad(boolean b) {
		isLoad = b;
	}
}
