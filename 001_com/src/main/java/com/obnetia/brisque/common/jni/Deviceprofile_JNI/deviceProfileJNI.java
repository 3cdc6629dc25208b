package com.obnetia.brisque.common.jni.Deviceprofile_JNI;

/**
 * The device settings (device profiles) of the output steps, through the deviceProfileJNIDLL
 * library. A profile travels as its fields one after the other (see deviceProfile).
 */
public class deviceProfileJNI
{
    static
    {
        // A failed load is only printed, so every native method below then fails when first
        // called.
        String DLL_NAME = "deviceProfileJNIDLL";
        try
        {
            // System.loadLibrary maps the name to the platform's file name, such as
            // deviceProfileJNIDLL.dll on Windows.
            System.loadLibrary(DLL_NAME);
        }
        catch (UnsatisfiedLinkError e)
        {
            System.out.println("Error: Failed to load DLL: " + DLL_NAME);
            e.printStackTrace();
        }
    }

    public native String[] getDevProfListNames(String step);

    /**
     * The fields come flat, one step's field count per profile, as getDevProfsFromString splits
     * them.
     */
    public native String[] getDevProfByNameNative(String devSetName);

    public native String[] getDeletedDevices();

    public native String[] getProfsByDelDevice(String device);

    public native void initSave(String step);

    public native void removeProfs(String[] profiles);

    public native void removeSets(String[] sets);

    public native void saveNewProfs(String[] profiles);
}
