/*
 * Declares the native calls behind ColorDbPref and loads their library once, when the class
 * initializes. Every method except CreateObj takes the handle that CreateObj returned.
 */
package com.obnetia.brisque.common.jni.ColorDbPrefJNI;

import java.io.Serializable;

public class ColorDbPrefJNI implements Serializable {

    // dll loader
	static {
		try {
			// A load failure is only printed, so the class still initializes, and later native
			// calls then throw UnsatisfiedLinkError.
			System.loadLibrary("ColorDbPref_JNIDLL");
		}
		catch (UnsatisfiedLinkError er) {
			System.out.println("Can't load JNI ColorDbPref_JNIDLL");
			er.printStackTrace();
		}
	}


    // native functions
   public synchronized native int     CreateObj();
   /**
    * All of these methods are synchronized on the instance, so calls made from different threads
    * through one ColorDbPrefJNI run one at a time.
    */
   public synchronized native void    DeleteObj(int objPtr);
   public synchronized native int     GetStatus (int objPtr);
   public synchronized native String  GetStatusStr (int objPtr);
   public synchronized native String  GetDataString(int objPtr, String key);   
   public synchronized native int     GetDataToggle(int objPtr, String key);  
   public synchronized native String  GetHostListStr(int objPtr, boolean showLocalHost);
   public synchronized native int     CheckSelectedHost(int objPtr, String hostName);
   public synchronized native void    DoBackUpNow(int objPtr);
   public synchronized native void    RunUpdaterOnExit(int objPtr, boolean doBackUp);
   public synchronized native void    SetDataString(int objPtr, String key, String attr);   
   public synchronized native void    SetDataToggle(int objPtr, String key, int attr);   
   public synchronized    native void    Save( int objPtr);

}
