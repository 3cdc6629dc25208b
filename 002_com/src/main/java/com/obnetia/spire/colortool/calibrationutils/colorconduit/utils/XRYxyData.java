package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Lumniance value
 * CIE 1931 x value
 * CIE 1931 y value.
 */

class XRYxyData
{
   //  Luminance value
    public double Y;
   // CIE 1931 x value
    public double x;
    // CIE 1931 y value
    public double y;
}
