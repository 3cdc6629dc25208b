package com.obnetia.brisque.common.jni.PrecisionSetsJNI;

/**
 * Handles returned by createIrisDataBase are plain ints and must be handed back to
 * deleteIrisDataBase by the caller.
 */
public class PrecisionSetsJNI  
{

	static 
	{
        try 
        {
            // If loading fails, the error is only printed and each native call fails later when it
            // is used.
            System.loadLibrary("PrecisionSetsJNIDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	System.out.println("Can not load PrecisionSetsJNIDLL lib");
        	e.printStackTrace();
        }
	}	
  
	/**
	 * Creates the iris data base object
	 * @param dataBasePath - path of the data base
	 * @param timeoutSec timeout in seconds
	 * @return pointer to the iris data base object
	*/
	public native int createIrisDataBase(String dataBasePath, int timeoutSec);
		
	/**
	 * 
	 * @param dbPtr pointer to the iris data base object
	*/
	public native void deleteIrisDataBase(int dbPtr);

	/**
	 * @param dbPtr pointer to the iris data base object
	 * @return precision sets reg names 
	*/
	public native String[] getPrecisionSets(int dbPtr);


	
	/**
	 * 
	 * @param dbPtr pointer to the iris data base object
	 * @param setName name of the set
	 * @return array of the profile name strings
	 */
	public native String[] getCalibrationList(int dbPtr, String setName);
	
}
