package com.obnetia.brisque.common.jni.colorStripJNI;

/**
 * The color strips of the server, through the colorStripJNIDLL library.
 */
public class colorStripJNI
{
    static
    {
        // A failed load is only printed, so every native method below then fails when first
        // called.
        String DLL_NAME = "colorStripJNIDLL";
        try
        {
            // System.loadLibrary maps the name to the platform's file name, such as
            // colorStripJNIDLL.dll on Windows.
            System.loadLibrary(DLL_NAME);
        }
        catch (UnsatisfiedLinkError e)
        {
            System.out.println("Error: Failed to load DLL: " + DLL_NAME);
            e.printStackTrace();
        }
    }

    public native String[] getColorStrips();
}
