/*
 * Java binding to the ScrSetDirJNIDLL native library for device screen sets. Apart from the static
 * initializer every method is native and no Java fields are kept. The screen set that the
 * argument-free getters and setters work on is therefore held natively. setCurrScrSet is the only
 * method shown that names one by device, type and file together. Per-separation methods take the
 * separation name as their key.
 */
package com.obnetia.brisque.common.jni.screenset;

/**
 * The screen sets of the devices, read and written through the ScrSetDirJNIDLL library:
 * setCurrScrSet picks a screen set file, the getters and setters work on it, writeToDrm saves it.
 */
public class ScrSetDir
{
    /**
     * Loading happens once at class initialization. A failure is only printed, and later native
     * calls then throw UnsatisfiedLinkError.
     */
    static
    {
        String DLL_NAME = "ScrSetDirJNIDLL";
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

    public native String[] getTypes(String device);

    public native String[] getFiles(String device, String type);

    public native String[] getSpinnerRange(String device);

    public native String[] getDotSizeList(String device, String dotShape, double resolution);

    /**
     * Returns an int result, while getScrSetSeps, which takes the same three arguments, returns
     * separation names instead.
     */
    public native int setCurrScrSet(String device, String type, String fileName);

    public native String[] getScrSetSeps(String device, String type, String fileName);

    /**
     * Takes a file name of its own rather than the device and type given to setCurrScrSet.
     */
    public native void writeToDrm(String fileName);

    public native String getOwner();

    public native void setOwner(String owner);

    public native String getComment();

    public native void setComment(String comment);

    public native double getResX();

    public native void setResX(double resolution);

    public native double getResY();

    public native void setResY(double resolution);

    public native String getAnglesType();

    /**
     * getIntensity and setIntensity are overloaded; the versions further down differ only by the
     * separation-name argument.
     */
    public native int getIntensity();

    public native void setIntensity(int intensity);

    public native int getSpeed();

    public native void setSpeed(int speed);

    public native boolean getContinious();

    public native void setContinious(boolean continuous);

    public native boolean getYellowScrFrq();

    public native void setYellowScrFrq(boolean yellowScrFrq);

    public native void addSep(String sep);

    public native void deleteSep(String sep);

    public native void setName(String sep);

    public native String getDotShap(String sep);

    public native void setDotShap(String sep, String dotShape);

    public native double getFreq(String sep);

    public native void setFreq(String sep, double freq);

    public native double getAngle(String sep);

    public native void setAngle(String sep, double angle);

    public native int getDupl(String sep);

    public native void setDupl(String sep, int dupl);

    public native int getGRatio(String sep);

    public native void setGRatio(String sep, int ratio);

    public native int getDRatio(String sep);

    public native void setDRatio(String sep, int ratio);

    public native int getSpotSize(String sep);

    public native void setSpotSize(String sep, int size);

    public native int getIntensity(String sep);

    public native void setIntensity(String sep, int intensity);

    /**
     * Noise comes back as a string array, and its setter is named setPNoiseArr and takes the same
     * form back.
     */
    public native String[] getPNoise(String sep);

    public native void setPNoiseArr(String sep, String[] noise);
}
