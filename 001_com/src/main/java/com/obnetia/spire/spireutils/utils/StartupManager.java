package com.obnetia.spire.spireutils.utils;

import javax.swing.JFrame;

/**
 * Thin wrapper over the native StartupManager library, loaded once when this class is first used.
 */
public class StartupManager
{
	static {
		try {
			System.loadLibrary("StartupManager");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static native boolean BringToFront(int nProcessID);
	public static native boolean BringToFrontByWindowHandle(JFrame jframe);
	public static native boolean BringToFrontByTitle(String pTitle);
	public static native boolean IsInstancePresent(String szInstanceName);
	public static native boolean SavePortNumber(String szPortNumber, int nTimeout);
	public static native int  StartProcess(String pszCmdline, String pszProcName);
	public static native boolean CloseApplication(int nProcessID);
	public static native boolean IsProcessExists(int nProcessID);

	/**
	 * Waits until the specified process has quit or until the timeout expires
	 * @param plProcessID ID of a process to be polled
	 * @param nTimeout Period in seconds during which the process is checked to be running
	 * @return 0 if the process has exited, 1 if it is still running, -1 on error
	 */
	public static int waitForProcessExit(int plProcessID, int nTimeout)
	{
		// A zero or negative timeout means one immediate check with no waiting: 1 if the process
		// still exists, 0 if not.
		if(nTimeout <= 0) {
			return (IsProcessExists(plProcessID)?+1:0);
		}

		// Polls once a second. A timeout of 3 gives at most 3 checks over about 3 seconds, and the
		// process is not checked again after the last sleep.
		while(nTimeout-- > 0) {
			if(!IsProcessExists(plProcessID)) {
				return 0;
			}

			try {
				Thread.sleep(1000);
			} catch(Exception e) {
				e.printStackTrace();
				// An interrupted or failed sleep ends the wait with -1, whatever state the process
				// is in.
				return -1;
			}
		}

		return +1;
	}

	public static void main(String[] args) {}
}
