package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for dMax and dMin values.
 */

class XRDenMaxMinData
{
    // dMax value
 public double dMax;
 
    // dMin value
 public double dMin;
}
