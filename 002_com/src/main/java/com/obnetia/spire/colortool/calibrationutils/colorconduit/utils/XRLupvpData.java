package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Lightness values.
 */
class XRLupvpData
{
    // calculated Lightness value
    public double L;
  
    // CIE1976 calculated chromaticity (u') value
    public double up;
    
    // CIE1976 calculated chromaticity (v') value
    public double vp;
}
