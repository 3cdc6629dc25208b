/*
 * Wraps native functions from JoBitUtils_JNIDLL that list format views, analyze a file name
 * against a format, test for one-bit TIFF and read separation semantics. The constructor fetches
 * and caches the format list, and getAllFormats refetches it only while that cache is empty.
 * analyzeTheName clears ms_NameParts and returns the native result directly.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

import java.io.Serializable;

public class JoBitUtils implements Serializable {
    private String ms_allFormats;
    private String ms_sepSemantic;
    private String ms_NameParts;

    //	========================================================================================================
    //	Loading the Native DLL
    //	========================================================================================================
    static {
        // Runs once per class load; every native method below, static or not, binds to this
        // library.
        System.loadLibrary("JoBitUtils_JNIDLL");
    }

    //---------------------------------------------------------------------------------------------------------
    //	Native Methods
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    //	getAllFormatViews
    //---------------------------------------------------------------------------------------------------------
    private synchronized native String getAllFormatViews();

    //---------------------------------------------------------------------------------------------------------
    //	analyzeTheNameByJoBitNamingEngine
    //---------------------------------------------------------------------------------------------------------
    private synchronized native String analyzeTheNameByJoBitNamingEngine(String format, String inFileName);

    /**
     * Synchronized static natives lock on the class object, while the private instance natives
     * lock on their instance, so calls made through different instances do not block each other.
     */
    public static synchronized native boolean isOneBitTiff(String fileName);

    public static synchronized native String getSepSemantic(String fileName);

    public JoBitUtils() {
        ms_allFormats = getAllFormatViews();
        resetNameParts();
    }

    //---------------------------------------------------------------------------------------------------------
    public String getAllFormats() {
        // An empty cached string triggers one more native fetch before returning.
        if (ms_allFormats.length() < 1)
            ms_allFormats = getAllFormatViews();
        return ms_allFormats;
    }

    //---------------------------------------------------------------------------------------------------------
    public String analyzeTheName(String format, String inputName) {
        resetNameParts();
        if (ms_allFormats.length() < 0)
            return ms_NameParts;

        // A null format here, or a null name below, returns the just-cleared empty string without
        // reaching the native engine.
        if (format == null || format.length() < 0)
            return ms_NameParts;

        if (inputName == null || inputName.length() < 0)
            return ms_NameParts;

        System.out.println("JoBitUtils: before call native analyzeTheNameByJoBitNamingEngine");
        return analyzeTheNameByJoBitNamingEngine(format, inputName);
    }

    //---------------------------------------------------------------------------------------------------------
    private void resetNameParts() {
        ms_NameParts = "";
    }
}
