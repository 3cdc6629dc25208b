package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for 
 * calculated Lightness (CIE1976 L*) (L) value
 * and CIE1976 calculated a* (a) value
 * CIE1976 calculated b* (b) value
 */
public class XRLabData
{
    // calculated Lightness (CIE1976 L*)
    public double L;
    
    // calculated CIE1976 a*
    public double a;
    
    // calculated CIE1976 b*
    public double b;
}
