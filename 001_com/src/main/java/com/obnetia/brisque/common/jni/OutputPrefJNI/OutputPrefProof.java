/*
 * Proof preferences: swaps in a proof binding and a handle from CreateProofObj, and adds quality
 * and fitting reads.
 */
package com.obnetia.brisque.common.jni.OutputPrefJNI;

public class OutputPrefProof extends OutputPref {

	public OutputPrefProof() {
		// The int constructor skips CreateObj, so no base handle is made.
		super(1); // use it as a trick to prevent double creation of outputPrefJNI, ptrOutPrefObj.
		outputPrefJNI = new OutputPrefProofJNI();
		ptrOutPrefObj = ((OutputPrefProofJNI)outputPrefJNI).CreateProofObj();
	}

	public int GetQuality() {
		return ((OutputPrefProofJNI)outputPrefJNI).GetQuality(ptrOutPrefObj);
	}

	public int GetFitting() {
		return ((OutputPrefProofJNI)outputPrefJNI).GetFitting(ptrOutPrefObj);
	}

	/**
	 * Class Destructor
	 */
	protected void finalize() throws Throwable {

		if (ptrOutPrefObj != 0) {
			((OutputPrefProofJNI)outputPrefJNI).DeleteProofObj(ptrOutPrefObj);
			// Zeroing first makes the base finalize skip DeleteObj.
			ptrOutPrefObj = 0;
		}
		super.finalize();
	}

}
