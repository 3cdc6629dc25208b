package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.EventObject;

public class SetDefaultFontEvent extends EventObject
{
	private String m_DefaultFontName = null;
	private int m_FontLibrary = 0;
	
	/**
	 * The default font name is the event source, so passing null throws IllegalArgumentException.
	 */
	public SetDefaultFontEvent(String defaultFontName, int fontLibrary)
	{
        super(defaultFontName);
		m_DefaultFontName = defaultFontName;
		m_FontLibrary = fontLibrary;
    }
	
	// Function used to get the default font name
	public String getDefaultFontName()
	{
		return m_DefaultFontName;
	}
	
	// Function used to get the Default Font library type
	public int getFontLibrary()
	{
		return m_FontLibrary;
	}
}
