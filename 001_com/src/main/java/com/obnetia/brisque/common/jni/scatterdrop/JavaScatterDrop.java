/*
 * Wraps a native object created from a template name and reads scatter coverage and timeout values
 * through its integer handle. Only the one-argument constructor sets the handle. While it is 0,
 * each handle-based getter returns null or 0 without calling native code. Destroy releases the
 * object and resets the handle to 0, so later getters take that path. The reset, submit and send
 * methods go straight to native code and never check the handle.
 */
package com.obnetia.brisque.common.jni.scatterdrop;

public class JavaScatterDrop
{
    /**
     * 0 means no native object exists; the no-argument constructor leaves it at 0.
     */
    private int hnd = 0;

    public JavaScatterDrop ()
    {
    }

    public JavaScatterDrop (String templateName)
    {
        hnd = init(templateName);
    }

    private native int init (String templateName);

    public void Destroy ()
    {
        Destroy(hnd);
        // Zeroing the handle here keeps later getters from passing a released handle to native
        // code.
        hnd = 0;
    }

    private native void Destroy (int hnd);

    public String[] getInputFiles ()
    {
        if (hnd == 0)
            return null;

        return getInputFiles(hnd);
    }

    private native String[] getInputFiles (int hnd);

    public int getCoverageDefined ()
    {
        if (hnd == 0)
            return 0;

        return getCoverageDefined(hnd);
    }

    private native int getCoverageDefined (int hnd);

    public int getCoverageElapsed ()
    {
        if (hnd == 0)
            return 0;

        return getCoverageElapsed(hnd);
    }

    private native int getCoverageElapsed (int hnd);

    public int getTimeoutDefined ()
    {
        if (hnd == 0)
            return 0;

        return getTimeoutDefined(hnd);
    }

    private native int getTimeoutDefined (int hnd);

    public int getTimeoutElapsed ()
    {
        if (hnd == 0)
            return 0;

        return getTimeoutElapsed(hnd);
    }

    private native int getTimeoutElapsed (int hnd);

    public native void resetScatter (String templateName);
    public native void submitScatter (String templateName);
    public native boolean sendAutoArrangeMsg(String furiosaJobName, String jobName, String furiosaId);
    public native boolean sendJobItMsg(String furiosaJobName, String jobName, String furiosaId);

    static {
	// Runs once at class load, before any native method can be used; the error is not caught, so a
	// library that fails to load leaves the class unusable.
	System.loadLibrary ("ScatterDrop_JniDLL");
    }

}
