package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 *
 *<p>Passes that are supported by the system.
 * Used when telling the DTP41 to do a measurement.
 * </p>
 */
public interface IXRPass
{
   /**
    * Each name is exactly three characters, since XRPass.initPass reads the pass name from the
    * first three characters of its init string.
    */
   String	CYAN_PASS_NAME		= "cyn";
   String	MAGENTA_PASS_NAME	= "mag";
   String	YELLOW_PASS_NAME	= "yel";
   String	BLACK_PASS_NAME		= "blk";
}
