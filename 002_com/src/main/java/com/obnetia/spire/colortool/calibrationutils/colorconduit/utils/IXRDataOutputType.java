package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * this interface is used to specify the type
 * of processed data the instrument will output.
 */
public interface IXRDataOutputType
{
	/**
	 * Values select which processed data set the instrument returns; zero asks for all of them.
	 */
	int	kXRAll = 0;
	int	kXR3Color = 1;
	int	kXRBlack = 2;
	int	kXRCyan = 3;
	int	kXRMagenta = 4;
	int	kXRYellow = 5;
}
