package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Enumerated constants to be used with the DTP41
 * to specify the color response to use in density
 * calculations.
 */
interface XRDensityResponse
{
    // visual
	short kXRVisualResponse = 0; 
    
    // cyan
	short kXRCyanResponse = 1; 
    
    // magenta
	short kXRMagentaResponse = 2; 
    
    // yellow
	short kXRYellowResponse = 3; 
}
