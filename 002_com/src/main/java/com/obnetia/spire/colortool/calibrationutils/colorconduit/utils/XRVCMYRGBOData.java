package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for all the density values
 */

class XRVCMYRGBOData
{
    //visual density
    public double visualD;
    // cyan density
    public double cyanD;
    // magenta density
    public double magentaD;
    // yellow density
    public double yellowD;
    // red density
    public double redD;
    // green density
    public double greenD;
    // blue density
    public double blueD;
    //orange density.
    public double orangeD;
}
