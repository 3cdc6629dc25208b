/*
 * Binds to a native preferences library: CreateObj returns an int handle, every other native
 * method takes that handle, and DeleteObj releases it, so a handle must be created first and not
 * used after deletion.
 */
package com.obnetia.brisque.common.jni.OutputPrefJNI;

import java.io.Serializable;

public class OutputPrefJNI implements Serializable {

	static {
		// A load failure is only printed; the class still loads and each native call then throws
		// UnsatisfiedLinkError.
		try {
			System.loadLibrary("OutputPref_JNIDLL");
			System.out.println("OutputPref_JNIDLL loaded!!!!");
		}
		catch(UnsatisfiedLinkError er) {
			System.out.println("Can't load JNI OutputPref_JNIDLL");
			er.printStackTrace();
		}
	}
	/**
	 * Synchronized, so calls on one instance never overlap.
	 */
	public synchronized native int CreateObj();

	public synchronized native void DeleteObj(int ptrOutPrefObj);

	public synchronized native void Load(int ptrOutPrefObj);

	public synchronized native void Save(int ptrOutPrefObj);

	public synchronized native int GetData(int ptrOutPrefObj, String key, boolean bDefault);

	public synchronized native String GetStrData(int ptrOutPrefObj, String key, boolean bDefault);

	public synchronized native void SetData(int ptrOutPrefObj, String key, int attr);

	public synchronized native void SetStrData(int ptrOutPrefObj, String key, String attr);

	/**
	 * Main class.  Used for standalone testing.
	 * 
	 * @param argv arguments passed to this class.
	 */
	public static void main(String argv[]) {
		OutputPrefJNI outputPrefJNI = new OutputPrefJNI();
		int ptrOutPrefObj;
		ptrOutPrefObj = outputPrefJNI.CreateObj();
		outputPrefJNI.Load(ptrOutPrefObj);
		int res = outputPrefJNI.GetData(ptrOutPrefObj, "exposeImageAreaExceeds", false);

		System.out.println(res);
	}
}
