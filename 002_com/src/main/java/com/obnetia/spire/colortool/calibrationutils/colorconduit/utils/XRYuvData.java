package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Luminance 
   CIE1976 calculated u' chromicity value
   CIE1976 calculated v' chromicity value.
 */

class XRYuvData
{
    //  Luminance (Y) value
    public double Y;
    // CIE1976 calculated u' chromicity value
    public double u;
    // CIE1976 calculated v' chromicity value
    public double v;
    
    
}
