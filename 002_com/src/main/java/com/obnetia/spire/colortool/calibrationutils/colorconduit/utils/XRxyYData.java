package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for CIE1931 x chromicity value
 ** CIE1931 y chromicity value
   Y tristimulus value (also the luminance)
 */

class XRxyYData
{
    // CIE1931 x chromicity value
    public double x;
    // CIE1931 y chromicity value
    public double y;
    // CIE1931 Y tristimulus value (also the luminance)
    public double Y;

}
