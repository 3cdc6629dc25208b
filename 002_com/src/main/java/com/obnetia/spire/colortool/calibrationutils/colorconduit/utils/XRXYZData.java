package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains CIE1931 X, Y and Z tristimulus values
 * (Y is also the luminance)
 */

class XRXYZData
{
    // CIE1931 X tristimulus value
    public double X;
    // CIE1931 Y tristimulus value (also the luminance)
    public double Y;
    // CIE1931 Z tristimulus value
    public double Z;
}
