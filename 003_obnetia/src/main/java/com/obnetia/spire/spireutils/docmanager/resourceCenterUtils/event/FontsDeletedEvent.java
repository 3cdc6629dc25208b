package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.ArrayList;
import java.util.EventObject;

// The event supplies information of the removed fonts
public class FontsDeletedEvent extends EventObject {

    private ArrayList m_FontsNames = null;
	private int m_FontLibrary = 0;
    
    /**
     * The list is the event source, so it must not be null; it is kept by reference.
     */
    public FontsDeletedEvent(ArrayList fontsNames, int fontLibrary)
	{
        super(fontsNames);
		m_FontsNames = fontsNames;
		m_FontLibrary = fontLibrary;
    }

	// Function used to get the removed fonts
    public ArrayList getDeletedFonts()
	{
        return m_FontsNames ;
    }
    
	// Function used to get the font library type
    public int getFontLibrary()
	{
        return m_FontLibrary ;
    }
}
