package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Luminance (L), Chroma (C), hue (h) values.
 */

class XRLChData
{
    // calculated Luminance (= CIE1976 L*) value
    double L;
    
    // calculated Chroma value
    double C;

    // calculated hue value
    double h;

  
}
