package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Lightness (L), CIE1976 calculated 
 * chromaticity (u) (CIE1976 UCS u coordinate), 
 * (v) (CIE1976 UCS v coordinate)
 */
class XRLuvData
{
    // calculated Lightness value
    public double L;
    
    // CIE1976 calculated chromaticity (u) (CIE1976 UCS u coordinate)
    public double u;
    
    // CIE1976 calculated chromaticity (v) (CIE1976 UCS v coordinate)
    public double v;
}
