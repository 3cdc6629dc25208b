/*
 * Adds proof natives over the same int handle; loading it first initializes OutputPrefJNI, which
 * loads that library.
 */
package com.obnetia.brisque.common.jni.OutputPrefJNI;

public class OutputPrefProofJNI extends OutputPrefJNI {

	public synchronized native int CreateProofObj();

	public synchronized native void DeleteProofObj(int ptrOutPrefObj);

	public synchronized native int GetQuality(int ptrOutPrefObj);

	public synchronized native int GetFitting(int ptrOutPrefObj);
}
