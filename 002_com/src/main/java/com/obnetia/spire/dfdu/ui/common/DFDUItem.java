package com.obnetia.spire.dfdu.ui.common;

/**
 * Stores Administration Item information
 * m_flowName is the flow type the item toUse
 * m_keyName is the key name of item
 * m_display is the display name of item
 * m_titleOnly indicates if this item is a title
 * or a label
 */
public class DFDUItem
{
	/**
	 * May be null when the item is built by the constructor without a flow; ConfigurationListPanel
	 * then fails on length(). An empty string means the item appears in every flow.
	 */
	public String m_flowName;
	public String m_keyName;
	public String m_display;
	public boolean m_titleOnly;
	
	/**
	 * Null when a constructor without an item panel is used.
	 */
	AbstractItemPanel m_itemPanel = null;
	
    /**
     * Constructor
     * @param itemPanel Item panel shown for this item
     * @param flowName Administration Flow Name
     * @param keyName Item key name
     * @param display Item Display
     * @param titleOnly If is title only or a label
     */
	public DFDUItem(AbstractItemPanel itemPanel, String flowName, String keyName, String display, boolean titleOnly)
	{
		m_flowName = flowName;
		m_keyName = keyName;
		m_display = display;
		m_titleOnly = titleOnly;
		m_itemPanel = itemPanel;
		
		// Display and key default to empty strings, so toString and the key match in selectItem
		// never meet null; the flow name gets no such default.
		if(m_display == null)
			m_display = "";
		
		if(m_keyName == null)
			m_keyName = "";			
	}
	
    /**
     * Constructor
     * @param flowName Administration Flow Name
     * @param keyName Item key name
     * @param display Item Display
     * @param titleOnly If is title only or a label
     */
	public DFDUItem(String flowName, String keyName, String display, boolean titleOnly)
	{
		this(null, flowName, keyName, display, titleOnly);
	}

    /**
     * Constructor
     * @param keyName Item key name
     * @param display Item Display
     * @param titleOnly If is title only or a label
     */    
	public DFDUItem(String keyName, String display, boolean titleOnly)
	{
		this(null, null, keyName, display, titleOnly);
	}

	/**
	 * The list renderer shows this text as the row label.
	 */
	public String toString()
	{
		return m_display;
	}
}
