/*
 * Package-private callback that receives a single integer result.
 */
package com.obnetia.spire.rmttools.rfchooser;

interface ResultHandler {
	//====================================================
	public void setResult(int result);
	//====================================================
}
