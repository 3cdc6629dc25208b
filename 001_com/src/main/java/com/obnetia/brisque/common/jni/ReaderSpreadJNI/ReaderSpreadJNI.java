package com.obnetia.brisque.common.jni.ReaderSpreadJNI;

/**
 * Holds no state; only the library load and a static validity check.
 */
public class ReaderSpreadJNI
{

	static 
	{
        try 
        {
            // If loading fails, IsRSValid throws UnsatisfiedLinkError when it is called.
            System.loadLibrary("ReaderSpreadJNIDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	System.out.println("Can not load ReaderSpreadJNIDLL lib");
        	e.printStackTrace();
        }
	}	
  
	/**
	 * 
	 * @param eutPathFileName - full file name of the RS file
	 * @return 1 if RS is valid, 0 is not valid
	*/
	public static native int IsRSValid(String eutPathFileName);
		
}
