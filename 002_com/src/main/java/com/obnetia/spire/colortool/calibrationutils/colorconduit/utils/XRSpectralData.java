package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains data for Spectral values.
 */

class XRSpectralData {

    /**
     * 31 values, because 400 to 700 nm at 10 nm steps is (700 - 400) / 10 + 1 = 31.
     */
    public static final int kXRNumSpectralValues = 31;

    // spectral reflectance (%). 31 values at 10 nm intervals between 400-700 nm
    public double[] spec = new double[kXRNumSpectralValues];

}
