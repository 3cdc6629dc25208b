package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Enumerated constants which specify various X-Rite
 * instrument types.
 */
interface XRInstrumentType {
    // DTP41 instrument.
    int kXRDTP41 = 0;

    // DTP34 instrument.
    int kXRDTP34 = 1;
}
