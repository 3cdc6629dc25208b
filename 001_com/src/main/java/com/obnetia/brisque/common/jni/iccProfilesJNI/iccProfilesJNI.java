package com.obnetia.brisque.common.jni.iccProfilesJNI;

/**
 * The ICC profiles of the server, through the iccProfilesJNIDLL library: the static methods list
 * profiles by kind, setCurrentProfile picks one profile for the instance getters.
 */
public class iccProfilesJNI
{
    /**
     * The profile class signature of a device link profile ('link').
     */
    public static final int DEVICE_LINK_PROFILE = 0x6C696E6B;

    static
    {
        // A failed load is only printed, so every native method below then fails when first
        // called.
        String DLL_NAME = "iccProfilesJNIDLL";
        try
        {
            System.loadLibrary(DLL_NAME);
        }
        catch (UnsatisfiedLinkError e)
        {
            System.out.println("Error: Failed to load DLL: " + DLL_NAME);
            e.printStackTrace();
        }
    }

    /**
     * The static lists need no current profile.
     */
    public static native String[] getAllIccProfiles();

    public static native String[] getInputProfiles();

    public static native String[] getOutputProfiles();

    public static native String[] getDisplayProfiles();

    public static native String[] getLinkProfiles();

    public static native String[] getLinearProfiles();

    public static native String[] getDefaultProfiles();

    public static native String[] getVerisCertifiedProfiles();

    public static native String[] getVerisSupportedCertifyProfiles(String device);

    public static native String[] getVerisSupportedCertifyCalibrations(String device);

    /**
     * The instance getters below answer for the profile picked here, so this call comes first.
     */
    public native void setCurrentProfile(String profile);

    /**
     * Compare the result with DEVICE_LINK_PROFILE to tell a device link profile.
     */
    public native int getProfileClass();

    public native String getStrProfileClass();

    public native int getProfileType();

    public native long getProfileSize();

    public native String getStrProfileConnectionSpace();

    public native String getStrProfileDeviceColorSpace();

    public native String getStrPrefferedRendIntent();

    public native short[] getCreationDateTime();
}
