/*
 * Holds the string and number constants shared by the proof dialog classes: resource and dialog
 * names, attribute keys, resource list keys, event names and a resolution threshold.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

/**
 * <p>Title: ProofDefines</p>
 * <p>Description: consts for proof dialog</p>
 
 */
public class ProofDefines
{
    public static final String PROOF_APPLICATION_NAME = "proof";
    public static final String PROOF_DIALOG_NAME = "proof";
    public static final String PROOF_RESOURCE = "proof.properties";
    public static final String VERIS_PROOFER = "Veris";
    public static final String CLR_MODE_PRECISION = "1";
    public static final String CLR_MODE_DCP = "2";
    /**
     * PrecisionColorPanel substitutes this name when the previous selection was the "None"
     * placeholder.
     */
    public static final String DEFAULT_COLOR_SET = "IrisPRO IRIS Default";
    public static final String DEFAULT_PROOFER_SET = "Defaults.prs";
    /**
     * ProofPanel compares the proofer set resolution against this value. A value above 14 turns
     * the color tab's high-resolution mode on, and 14 or below turns it off.
     */
    public static final int NORMAL_RES = 14; // max resolution of normal rastor or an LUT machine
    public static final String COLOR_SET_NAME = "ColorSetName";
    public static final String USE_DCP_SET = "UsingDCPSet";
    public static final int UNDEFINEDMODE = -1;
    
    public static final String ICC_TYPE = "IccProfileType";
    public static final String RENDER_INTENT = "IccRendIntent";
    public static final String ICC_LINK_PROFILE = "IccLinkProfile";
    public static final String ICC_DEVICE_PROFILE = "IccDeviceProfile";
    public static final String ICC_TARGET_PROFILE = "IccTargetProfile";
    public static final String ICC_CALIB = "IccCalib";
    
    /**
     * These keys are passed to ResourceManager.getList. The DPI list also supplies the resolution
     * definitions in IntegrisDevicePanel.
     */
    public static final String INTEGRIS_RES_DPI = "Device.IntegrisResDpi";
    public static final String INTEGRIS_RES_DPM = "Device.IntegrisResDpm";
    public static final String CHANGE_PROOFER_SET_EVENT = "prooferSetChangedEvent";
}
