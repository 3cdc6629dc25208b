package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.ArrayList;
import java.util.EventObject;

// The event supplies the fonts whose status changed
public class KanjiFontStatusChangedEvent extends EventObject
{

    private ArrayList m_FontsNames = null;
	/**
	 * The default of 1 is always overwritten by the constructor.
	 */
	private int m_FontLibrary = 1;
    
    public KanjiFontStatusChangedEvent(ArrayList fontsNames, int fontLibrary)
	{
        super(fontsNames);
		m_FontsNames = fontsNames;
		m_FontLibrary = fontLibrary;
    }

	// Function used to get the fonts names
    public ArrayList getFonts()
	{
        return m_FontsNames ;
    }
    
	// Function used to get the font library type
	public int getFontLibrary()
	{
        return m_FontLibrary ;
    }
}
