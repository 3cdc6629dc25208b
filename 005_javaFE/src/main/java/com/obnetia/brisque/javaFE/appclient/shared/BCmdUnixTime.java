package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.BUnixTime;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.mhandler.MHServer;

import java.util.Calendar;

/** Reads the time of the server: executed by BAppServer on the server host. */
public class BCmdUnixTime implements ExecutionInterface {

	public static final int GET_OFFSET          = 0;
	public static final int GET_TIME            = 1;
	public static final int CURRENT_TIME_MILLIS = 2;

	public int  command;
	public long result;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		// An unknown command leaves result unchanged.
		switch (command) {
			case GET_OFFSET:
				result = BUnixTime.getOffset();
				break;
			case GET_TIME:
				result = BUnixTime.getTime();
				break;
			case CURRENT_TIME_MILLIS:
				result = System.currentTimeMillis();
				break;
		}
	}

	// Without a connection or when the call fails, the local value is returned (offset 0).
	private static long exec(BConnector connector, int command, long local) {
		if (connector == null) {
			return local;
		}
		BCmdUnixTime cmd = new BCmdUnixTime();
		cmd.command = command;
		try {
			// The result is read from the object execute returns, not from the one sent.
			cmd = (BCmdUnixTime) connector.execute(cmd, "BAppServer");
		}
		catch (Exception e) {
			e.printStackTrace();
			return local;
		}
		return cmd.result;
	}

	public static long getOffset(BConnector connector) {
		return exec(connector, GET_OFFSET, 0);
	}

	/**
	 * Falls back to the local clock, so without a server the caller still gets a time.
	 */
	public static long getTime(BConnector connector) {
		return exec(connector, GET_TIME, System.currentTimeMillis());
	}

	public static long currentTimeMillis(BConnector connector) {
		return exec(connector, CURRENT_TIME_MILLIS, System.currentTimeMillis());
	}

	/**
	 * Built locally by BUnixTime, with no server call.
	 */
	public static Calendar getCalendar() {
		return BUnixTime.getCalendar();
	}

	/** The local unix time as the 'date' command prints it (the client runs on the server host). */
	public static long execDateAndGetTime() {
		return MHServer.execDateAndGetTime();
	}
}
