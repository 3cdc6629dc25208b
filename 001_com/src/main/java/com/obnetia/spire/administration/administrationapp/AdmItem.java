/*
 * Holds one entry of the administration list: its key, display text, flow, whether it is only a
 * title, whether it counts as an admin item, and the panel it shows. Null display and key become
 * empty strings, so toString and key comparisons never see null. The flow name is stored exactly
 * as given, and the two short constructors always mark the item as admin and give it no panel.
 */
package com.obnetia.spire.administration.administrationapp;

/** <pre>
 *
 * @description compositon of administration item
 */

public class AdmItem{
	public String m_flowName; // if flowName is void string, then display always
	public String m_keyName;
	public String m_display;
	public boolean m_titleOnly;
	/**
	 * Read by AdministrationPanel.open: only items with this flag are disabled or enabled when the
	 * admin permission changes.
	 */
	boolean m_isAdmin;

	AbstractAdministrationItemPanel m_itemPanel = null;

	public AdmItem(AbstractAdministrationItemPanel itemPanel, String flowName, String keyName, String display,
					boolean titleOnly, boolean isAdmin){
		m_flowName = flowName;
		m_keyName = keyName;
		m_display = display;
		m_titleOnly = titleOnly;
		m_itemPanel = itemPanel;
		m_isAdmin = isAdmin;
		
		if(m_display == null)
			m_display = "";
		
		if(m_keyName == null)
			m_keyName = "";
	}

	public AdmItem(String flowName, String keyName, String display, boolean titleOnly){
		this(null, flowName, keyName, display, titleOnly, true);
	}

	public AdmItem(String keyName, String display, boolean titleOnly){
		this(null, null, keyName, display, titleOnly, true);
	}
	
	public String toString(){
		return m_display;
	}
}
