/*
 * String codes that name the color dictionaries and key their list models. "C 2X" holds a space
 * because a two-token type is joined with one, and "custom" and "all" name the user list and the
 * combined list.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

public interface ColorTypes {
    public final String PANTONE_CVC_TYPE = "CVC";
    public final String PANTONE_CV_TYPE = "CV";
    public final String PANTONE_CVU_TYPE = "CVU";
    public final String PANTONE_C2X_TYPE = "C 2X";
    public final String PANTONE_C_TYPE = "C";
    public final String PANTONE_U_TYPE = "U";
    public final String PANTONE_M_TYPE = "M";
    public final String HKS_E = "E";
    public final String HKS_N = "N";
    public final String HKS_K = "K";
    public final String HKS_Z = "Z";
    public final String CUSTOM = "custom";
    public final String ALL = "all";
    public final String PANTONE_HP = "HP";
}
