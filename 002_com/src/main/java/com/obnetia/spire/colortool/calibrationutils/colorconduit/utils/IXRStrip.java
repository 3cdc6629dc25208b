/*
 * Defines a measured strip: a name code taken from the constants below, a measurement type, and
 * patch values set from a raw instrument response string.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

import java.util.ArrayList;

/**
 * A measured strip and its data.
 */

public interface IXRStrip {

    /* possible values for the 'name' field for strips */
    short  kXRStepWedgeBlack  =  0;
    short  kXRStepWedgeCyan 	 =  1;
    short  kXRStepWedgeMagenta	=   2;
    short  kXRStepWedgeYellow	=   3;
    short  kXRStepWedgeRed		=   4;
    short  kXRStepWedgeGreen	=   5;
    short  kXRStepWedgeBlue		=   6;
    short  kXRStepWedgeOrange	=   7;
    short  kXRStepWedgeAuto		=   8;
    /**
     * Codes 0 to 7 are single-color step wedges, 8 is auto and 9 is an ordinary patch strip.
     */
    short  kXRNormalPatchStrip	=   9;

    public String getName();

    public void setMeasType(int measType);

    public int getMeasType();

    public void setData(String response);

    public ArrayList getData();

    public int getNumPatches();
}
