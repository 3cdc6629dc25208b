package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Class to be used to pass in desired illuminant/observer
 * combination.
 */
public interface IXRIllumObs
{
	/**
	 * Negative sentinel; every valid combination below is zero or above.
	 */
	short kXRInvalidIllObs = -1;		// invalid illuminant/observer
	/**
	 * Codes come in pairs per illuminant, even for the 2 degree observer and odd for 10 degree, so
	 * code / 2 picks the illuminant and code % 2 the observer.
	 */
	short kXR_A_2	= 0;  				// illuminant: A  observer: 2 deg 
	short kXR_A_10	= 1;  				// illuminant: A  observer: 10 deg 
	short kXR_C_2	= 2;  				// illuminant: C  observer: 2 deg 
	short kXR_C_10	= 3;  				// illuminant: C  observer: 10 deg 
	short kXR_D50_2	= 4;  				// illuminant: D50  observer: 2 deg 
	short kXR_D50_10= 5;  				// illuminant: D50  observer: 10 deg 
	short kXR_D55_2	= 6;  				// illuminant: D55  observer: 2 deg 
	short kXR_D55_10= 7;  				// illuminant: D55  observer: 10 deg 
	short kXR_D65_2	= 8;  				// illuminant: D65  observer: 2 deg 
	short kXR_D65_10= 9;  				// illuminant: D65  observer: 10 deg 
	short kXR_D75_2	= 10;  				// illuminant: D75  observer: 2 deg 
	short kXR_D75_10= 11;  				// illuminant: D75  observer: 10 deg 
	short kXR_F2_2	= 12;  				// illuminant: F2  observer: 2 deg 
	short kXR_F2_10	= 13;  				// illuminant: F2  observer: 10 deg 
	short kXR_F7_2	= 14;  				// illuminant: F7  observer: 2 deg 
	short kXR_F7_10	= 15;  				// illuminant: F7  observer: 10 deg 
	short kXR_F11_2	= 16;  				// illuminant: F11  observer: 2 deg 
	short kXR_F11_10= 17;  				// illuminant: F11  observer: 10 deg 
	short kXR_F12_2	= 18;  				// illuminant: F12  observer: 2 deg 
	short kXR_F12_10= 19;  				// illuminant: F12  observer: 10 deg 
}
