package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import javax.swing.Icon;

/**
 * Base class of the JPEG preview plugIn
 */

public abstract class JPEGPreview extends PreviewPlugIn    
{	
	/**
	 * Static, so it is shared by all subclasses; a subclass changing it changes the ID of every
	 * JPEG preview.
	 */
	protected static String APP_ID = "JPEG_PREVIEW";
	protected String APP_TITLE = "JPEG Preview";

	/**
	 * Module identification string.
	 */

	public String getAppID()
	{
		return APP_ID;
	}

	/**
	 * Module title string.
	 */

	public String getAppTitle()
	{
		return APP_TITLE;
	}

    /**
     * Module title string, used in iconified window.
     */
    public String getAppIconifyTitle()
    {
        return APP_TITLE;
    }

	public Icon getAppIcon()
	{
		return BAAUtils.loadImageIcon("images/mv/Info16.gif");
	}

	/** Determines if a given palette uses this plugIn; none does */
	protected boolean isUsedPalette(PreviewPalette palette)
	{	
		return false;
	}	   	
} // end of class
