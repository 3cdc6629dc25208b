package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Measurement data types.
 */
public interface IXRMeasType
{
	/**
	 * Numbering starts at 3 because 0 to 2 are taken by the density and dot area types at the
	 * bottom.
	 */
	short kXRSpectralType	=	3;
	short kXRLabType		=	4;
	short kXRXYZType		=	5;
	short kXRYxyType		=	6;
	short kXRxyYType		=	7;
	short kXRLChType		=	8;
	/* Special data type which is a combination
	 * of visual, cyan, magenta, yellow, red,
	 * green, blue and orange densities.
	 */
	short kXRDensityVCMYRGBOType = 9;
	short kXRRGBType			=	10;
	/* this data type is a special combination
	 * of data which includes visual, cyan, mag,
	 * and yellow densities along with Yellow special density
	 */
	short kXRDensityVCMYType	=	11;
	// this data type is a special combination of data which includes visual, max and min density values
	short kXRDensityMaxMinType	=	12;
	
	// these are part of X-Rite's proprietary data types
	short kXRDensityType		= 	0;
	/**
	 * Shares the value space with the types above, so any new type must avoid 0 to 12.
	 */
	short kXRPosDotAreaType	=		1;
	short kXRNegDotAreaType	=		2;
}
