package com.obnetia.spire.colortool.calibrationutils.colorconduit.JNI;

/**
 * JNI wrapper of the spectrophotometer's driver (native library {@code EyeOne}); one instance per
 * process. Every call except isConnected throws EyeOneException when the device refuses it.
 */
public class EyeOne {
    /**
     * Created on the first getInstance call, under the class lock, so two threads can't make two
     * instances.
     */
    private static EyeOne instance = null;

    static {
        // Runs when the class is first used. A missing library throws UnsatisfiedLinkError there,
        // before any instance exists.
        System.loadLibrary("EyeOne");
    }

    private EyeOne() {
    }

    public static synchronized EyeOne getInstance() {
        if (instance == null)
            instance = new EyeOne();
        return instance;
    }

    public native boolean isConnected();

    public native void setOption(String key, String value) throws EyeOneException;

    public native void calibrate() throws EyeOneException;

    public native boolean isKeyPressed() throws EyeOneException;

    public native void triggerMeasurement() throws EyeOneException;

    public native int getNumberOfAvailableSamples() throws EyeOneException;

    /**
     * The densities of one sample: cyan, magenta, yellow, black, then the index of the
     * auto-detected channel.
     */
    public native float[] getDensities(int sampleIndex) throws EyeOneException;
}
