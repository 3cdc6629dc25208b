package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Chromicity values.
 */

class XRYupvpData
{
    //  Luminance (Y) value
    public double Y;
    // Chromaticity (u') value
    public double up;
    // Chromaticity (v') value
    public double vp;
}
