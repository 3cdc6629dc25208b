package com.obnetia.spire.spireutils.utils;

public class StartupManager {
    static {
    try {
            // If loading fails the error is only printed, and later native calls throw
            // UnsatisfiedLinkError.
            System.loadLibrary("StartupManager");
    } catch (Exception e) { e.printStackTrace(); }
    }

    public native static boolean BringToFront(int processId);
    // will look for window by title name
    public native static boolean BringToFrontByTitle(String windowCLassName);
    // startup tool
    public native static boolean IsInstancePresent(String appName);

    public native static boolean CloseApplication(int processId);

    public native static int StartProcess(String exePath, String arguments);

    public native static boolean IsProcessExists(int processId);

    public native static boolean SavePortNumber(String fileName, int portNumber);

    // timeoutSec: how much to wait for process exit
    // if ZERO - will only check for exit immidiattelly (will not wait))
    public static int waitForProcessExit(int processID, int timeoutSec) {
        if(timeoutSec<=0)
         return IsProcessExists(processID)? 1:0;
        // Checks about once a second, so timeoutSec 5 means at most five checks, roughly five
        // seconds.
        while(timeoutSec-->0) {
            if(IsProcessExists(processID)==false) { return 0; }
	try {   Thread.sleep(1000);
            } catch(Exception ex) { ex.printStackTrace(); return -1; }
        }
        return 1;
    }

    public static void main(String[] args) {
    }
}
