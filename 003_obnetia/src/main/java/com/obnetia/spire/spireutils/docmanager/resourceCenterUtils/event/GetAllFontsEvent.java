package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.EventObject;

// The event supplies the all fonts list
public class GetAllFontsEvent extends EventObject {

    private String[] m_FontsNames = null;
	private boolean m_isAllRequestsReady = false;
	private int m_FontLibrary = 0;
    
    /**
     * A null fontsNames makes EventObject throw IllegalArgumentException.
     */
    public GetAllFontsEvent(String[] fontsNames, boolean isAllRequestsReady, int fontLibrary)
	{
        super(fontsNames);
		m_FontsNames = fontsNames;
		m_isAllRequestsReady = isAllRequestsReady;
		m_FontLibrary = fontLibrary;
    }

	// Function used to get the ALL fonts names
    public String[] getAllFonts()
	{
        return m_FontsNames ;
    }
    
	// Function used to check if all requests is ready
	public boolean isAllRequestsReady()
	{
		return m_isAllRequestsReady ;
	}
	
	// Function used to get the font library type
	public int getFontLibrary()
	{
        return m_FontLibrary ;
    }
}
