/*
 * String constants for the Expose dialog: file names resolved through
 * OutputDefinitions.GetHomeRelative, and keys compared against property-change event names.
 */
package com.obnetia.brisque.javaFE.operations.exposeDlg;

public class ExposeDefinitions 
{
	public static final String EXPOSE_RESOURCE = "expose.properties";
	public static final String EXPOSE_JT       = "expose.xml";
	
	public static final String NO_OF_COPY_FIRE = "no_copy";
	public static final String BLACK_FRAME_FIRE= "black_f";
	
	public static final String HOST_NAME       = "expose*hostName";
	public static final String POSITIVE_ON     = "positiveOn";
	public static final String PUNCH_ON        = "punchOn";
}
