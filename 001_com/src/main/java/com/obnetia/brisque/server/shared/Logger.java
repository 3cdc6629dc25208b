/*
 * Writes timestamped lines prefixed with logName to logStream, flushing after each, or to standard
 * output while logStream is null. String messages are dropped when DEBUG is false. Throwables are
 * written with their stack trace whatever DEBUG is.
 */
package com.obnetia.brisque.server.shared;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger
{
	protected PrintStream logStream;
	protected String logName = "stam";
	/**
	 * Day/month/year, then time down to milliseconds, ending in '>'.
	 */
	private static final SimpleDateFormat logTimeFormat = new SimpleDateFormat("dd/MM/yy H:mm:ss:S>");//formatTime to print
	protected boolean DEBUG = true;
	


	public synchronized void log(String msg)
	{
		if(!DEBUG) return;
		
		StringBuffer strb = new StringBuffer(logName);
		strb.append(' ').append(logTimeFormat.format(new Date(System.currentTimeMillis())));
		strb.append(" ").append(msg);
	

		if(logStream== null)
		{
			System.out.println(strb.toString());
		}
		else
		{
			logStream.println(strb.toString());
			logStream.flush();			
		}
	}
	
	public synchronized void log(Throwable e)
	{
		StringBuffer strb = new StringBuffer(logName);
		strb.append(' ').append(logTimeFormat.format(new Date(System.currentTimeMillis())));
		
		if(logStream== null)
		{
			System.out.println(strb.toString());
			e.printStackTrace();
		}
		else
		{
			logStream.println(strb.toString());
			e.printStackTrace(logStream);
			logStream.flush();			
		}
	}
		
}
