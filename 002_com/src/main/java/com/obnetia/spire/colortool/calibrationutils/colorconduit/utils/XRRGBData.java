package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for cromaticity 
 */

class XRRGBData
{
    // cromaticity : (0 ~ 255)
    public short R;
    /**
     * Each channel is held in a short but is meant to stay in the 0 to 255 range.
     */
    public short G;
    public short B;
}
