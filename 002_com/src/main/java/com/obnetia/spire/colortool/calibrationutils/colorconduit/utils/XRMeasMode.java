package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Enumerated constants which specify various X-Rite
 * instrument measurement modes.
 */
interface XRMeasMode {
    // reflection.
    short kXRReflection = 0; 
    
    // transmission.
    short kXRTransmission = 1; 
}
