package com.obnetia.spire.remotetools.remoteutils.scan;

/**
 * A list item with a check state; shown by CheckListRenderer.
 */
public class CheckableItem
{
	private final String m_text;
	private boolean m_selected = false;

	public CheckableItem( String text )
	{
		m_text = text;
	}

	public boolean isSelected()
	{
		return m_selected;
	}

	public void setSelected( boolean selected )
	{
		m_selected = selected;
	}

	/**
	 * CheckListRenderer uses this as the check box's text.
	 */
	public String toString()
	{
		return m_text;
	}
}
