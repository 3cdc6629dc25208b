/*
 * Reads and writes the hold-status string list kept under the "HoldStatusList" attribute of the
 * system preferences job ticket, which BCmdGetSetSystemPrefs locates and opens. load() replaces
 * the held list, and save() writes the held list back to the same file.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

public final class BCmdGetSetHoldPrefs implements ParamsInterface
{
	private String[]	m_HoldStatusList;


	public void load() throws Exception
	{
		// Cleared first so that a ticket that fails to open leaves an empty list, not a stale one.
		m_HoldStatusList = null;
		BJobTicket bJT = BCmdGetSetSystemPrefs.openJT(BCmdGetSetSystemPrefs.getPreferencesFileFullPath(), "SystemPref");

		if (bJT != null)
		{
			m_HoldStatusList = bJT.getAttrHandler().getList("HoldStatusList", false);
			bJT.closeJT();
		}
		if (m_HoldStatusList == null)
		{
			m_HoldStatusList = new String[0];
		}
	}


	public void save() throws Exception
	{
		if (m_HoldStatusList == null)
		{
			m_HoldStatusList = new String[0];
		}

		BJobTicket bJT = BCmdGetSetSystemPrefs.openJT(BCmdGetSetSystemPrefs.getPreferencesFileFullPath(), "SystemPref");

		// If the ticket cannot be opened, nothing is written and no error is raised.
		if (bJT != null)
		{
			bJT.getAttrHandler().setList("HoldStatusList", m_HoldStatusList, true);
			bJT.save(BCmdGetSetSystemPrefs.getPreferencesFileFullPath());
			bJT.closeJT();
		}
	}


	public String[] getHoldStatusList()
	{
		return m_HoldStatusList;
	}


	public void setHoldStatusList(String[] list)
	{
		m_HoldStatusList = list;
	}
}
