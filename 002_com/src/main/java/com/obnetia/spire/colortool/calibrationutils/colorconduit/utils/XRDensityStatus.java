package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Enumerated constants to be used with an
 * instrument to specify the density status
 * to use.
 */
interface XRDensityStatus {
    // A Status.
    short kXRStatus_A = 0;

    // E Status.
    short kXRStatus_E = 1;

    // I Status.
    short kXRStatus_I = 2;

    // T Status.
    short kXRStatus_T = 3;
}
