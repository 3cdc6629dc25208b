package com.obnetia.spire.printermonitor;

import javax.swing.ImageIcon;

/**
 * One cell of a printer monitor table: the text shown and an optional icon.
 */
public class PrinterMonitorCell
{
	/**
	 * The icon may be null; the cell then shows text only.
	 */
	protected ImageIcon m_icon = null;
	protected String m_display = "";

	public PrinterMonitorCell(String display)
	{
		this(null, display);
	}

	public PrinterMonitorCell(ImageIcon icon, String display)
	{
		m_icon = icon;
		// A null text becomes "", so getDisplay and toString never return null.
		m_display = (display == null) ? "" : display;
	}

	public ImageIcon getIcon()
	{
		return m_icon;
	}

	public String getDisplay()
	{
		return m_display;
	}

	public String toString()
	{
		return m_display;
	}
}
