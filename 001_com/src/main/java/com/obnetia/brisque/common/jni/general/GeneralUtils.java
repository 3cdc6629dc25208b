package com.obnetia.brisque.common.jni.general;

/**
 * JNI layer to general native utilities
 */
public class GeneralUtils {
	// load our DLL
	static {
		// The library loads once when the class is first used, so a missing library fails that
		// first use, not later native calls.
		System.loadLibrary("GeneralUtils_JNIDLL");
	}
	
	/** not instantiable */
	private GeneralUtils(){}
	
	public static native void forceToFront(String applicationName);
}
