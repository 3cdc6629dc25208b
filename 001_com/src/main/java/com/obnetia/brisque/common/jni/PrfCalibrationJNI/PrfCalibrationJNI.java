/*
 * Loads a native calibration library and exposes one native call returning an array of target set
 * names.
 */
package com.obnetia.brisque.common.jni.PrfCalibrationJNI;

public class PrfCalibrationJNI  
{

	static 
	{
        try 
        {
            System.loadLibrary("PrfCalibrationJNIDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	// Failure is only printed.
        	System.out.println("Can not load PrfCalibrationJNIDLL dll");
        	e.printStackTrace();
        }
	}

	/**
	 * @return reg names of target sets
	 */
	public native String[] getTargetsForImproof();
	
}
