/*
 * Java binding to the pltConfigJNIDLL native library for the settings of an output device. Every
 * method apart from the static initializer is native, and the class holds no Java fields. Any
 * device chosen through Init, InitByLogicalName or InitByApplication, and any state behind the
 * getters, therefore lives on the native side. Destroy is the only method shown for ending that
 * native state.
 */
package com.obnetia.brisque.common.jni.deviceHandling;

/**
 * The configuration of an output device (plate setter, proofer, printer), read through the
 * pltConfigJNIDLL library: Init or InitByLogicalName picks the device, Reconfigure asks the
 * device itself for its current state, Destroy frees the native side.
 */
public class configJNI {
    static {
        // The library loads once, when the class is first initialized.
        String DLL_NAME = "pltConfigJNIDLL";
        try {
            System.loadLibrary(DLL_NAME);
        } catch (UnsatisfiedLinkError e) {
            // A failed load is only printed. The class still initializes, and the first native
            // call then throws UnsatisfiedLinkError.
            System.out.println("Error: Failed to load DLL: " + DLL_NAME);
            e.printStackTrace();
        }
    }

    /**
     * The availability flag comes from the caller here; isDeviceAvailable asks the library about
     * the same kind of application name.
     */
    public native void Init(String applicationName, boolean deviceAvailable);

    public native void InitByLogicalName(String logicalName);

    public native void InitByApplication(String applicationName);

    public native void Destroy();

    /**
     * Returns an int whose values only the library defines; getStatus likewise returns a bare int.
     */
    public native int Reconfigure();

    public native int getStatus();

    public native boolean isDeviceAvailable(String applicationName);

    public native String getDevPropLogicalName();

    public native String getDevPropFamily();

    public native String getDevPropModel();

    public native boolean isCtpType();

    public native boolean isTrendsetterType();

    public native boolean isHadasType();

    public native boolean isLotemQuantumType();

    public native boolean isNeedRotateByDefault();

    /**
     * Returns an int, unlike the boolean is-methods around it, so callers must compare the value
     * rather than use it directly as a condition.
     */
    public native int isRotatedBitMap();

    public native boolean isSwappedHW();

    public native String getTcpipAddr();

    public native int getTcpipPort();

    public native String getPortType();

    public native String getScrUnitIndexs();

    public native String getScrSetDir();

    public native String getPrinterName();

    public native String getZone();

    public native int getSepsCount();

    public native double getPhysicalSizeW();

    public native double getPhysicalSizeH();

    public native double getTotalDrumSizeW();

    public native double getTotalDrumSizeH();

    /**
     * Lists media names; the per-media getters after it take one of these names as their key.
     */
    public native String[] getMediaList();

    public native String getMediaType(String media);

    public native String getMediaVendor(String media);

    public native boolean isMediaPositive(String media);

    public native double getMediaThick(String media);

    public native double getMedSizeW(String media);

    public native double getMedSizeH(String media);

    public native double getMedExposeSizeW(String media);

    public native double getMedExposeSizeH(String media);

    public native double getMedExposeOffsetW(String media);

    public native double getRemainPlates(String media);

    public native String[] GetMediaSizesName();

    public native double GetMediaSizeFromNameW(String sizeName);

    public native double GetMediaSizeFromNameH(String sizeName);

    public native String MediaSize2MediaName(String sizeName);

    public native String[] GetDeviceMediaColor(String media);

    public native String[] GetMediaTable();

    public native String[] GetDefinedMediaTable();

    /**
     * Media sets and their donors are addressed by int positions, unlike the name-keyed media
     * getters above. getMediaSetCount and getDonorCount(setIndex) are the counts given for them.
     */
    public native int getMediaSetCount();

    public native String getMediaSetName(int setIndex);

    public native double getMediaSizeX(int setIndex);

    public native double getMediaSizeY(int setIndex);

    public native int getDonorCount(int setIndex);

    public native String getDonorName(int setIndex, int donorIndex);

    public native String[] getSheetSizeList(boolean inMm);

    public native String[] getCasseteNames();

    public native double getFilmInInputCassette(String cassette);

    public native String[] getPFormList();

    /**
     * Takes only a name and returns nothing, while the getPForm getters after it take no argument;
     * any press format those getters describe is therefore chosen on the native side.
     */
    public native void changePressFormatName(String pressFormat);

    public native double getPFormPlateSizeH();

    public native double getPFormPlateSizeWMin();

    public native double getPFormPlateSizeWMax();

    public native double getPFormPlateThickMin();

    public native double getPFormPlateThickMax();

    public native double getPFormHeadMargin();

    public native double getPFormTailMargin();

    public native double getPFormLeftMargin();

    public native double getPFormRightMargin();

    public native String[] getPFormPunches();

    public native String[] getPunchSystemList();

    /**
     * The punch getters are keyed by a punch system name, such as an entry of getPunchSystemList.
     */
    public native double getPunchCenterW(String punchSystem);

    public native double getPunchCenterH(String punchSystem);

    public native double getPunchMinFilmFeed(String punchSystem);

    public native String[] getResolutionValues();

    public native String[] getResolutionValuesW();

    public native String[] getResolutionValuesH();

    public native double getResolutionMinH();

    public native double getResolutionMaxH();

    /**
     * Resolution is offered both as string lists and as a min/max pair of doubles; this flag is
     * the one shown boolean about the resolution values.
     */
    public native boolean hasResDiscretValues();

    public native double getDefaultColorResW();

    public native String[] getColorRes();

    public native String[] getBWRes();

    public native String[] getColorQuality();

    public native String[] getBWQuality();

    public native String[] getColorQualityDefs();

    public native String[] getBWQualityDefs();

    public native String[] getDuplex();

    public native int getDoubleSided();

    public native String[] getDirections();

    public native String[] getPasses();

    public native int getPaperFeed();

    public native int getImagePositions();

    /**
     * Returns names as strings; like the other list getters, its content comes entirely from the
     * library.
     */
    public native String[] getIntegrisFileDestinations();
}
