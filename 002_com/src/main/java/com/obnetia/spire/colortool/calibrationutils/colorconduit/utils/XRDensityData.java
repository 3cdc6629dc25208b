package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for density values.
 */

public class XRDensityData
{
    // visual density
    public double visualD;
    
    // cyan density
    public double cyanD;
    
    // magenta density
    public double magentaD;
    
    // yellow density
    public double yellowD;

}
