/*
 * Document base that adds a current-info table model and a vector of connected resources to
 * PrinterMonitorDoc; both getters return the fields themselves, so callers share and can modify
 * them.
 */
package com.obnetia.spire.printermonitor;

import java.util.Vector;

public class SimplePrinterMonitorDoc extends PrinterMonitorDoc
{
	// Current Info to be displayed in View.
	protected PrinterMonitorTableModel m_currentInfo;
	// Connected Resources
	protected Vector			 m_connectedResources = new Vector();

	public SimplePrinterMonitorDoc(String groupName)
	{
		super(groupName);
	}

	public PrinterMonitorTableModel getCurrentInfo()
	{
		return m_currentInfo;
	}

	public Vector getConnectedResources()
	{
		return m_connectedResources;
	}
}
