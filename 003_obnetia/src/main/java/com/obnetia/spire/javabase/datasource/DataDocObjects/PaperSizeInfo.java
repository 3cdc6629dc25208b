package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * This class implements access to a PaperSizeInfo source group: one paper size of the
 * resources (name, width and height, leading edge, position in the size lists).
 */
public class PaperSizeInfo extends ComplexObject
{
	public PaperSizeInfo()
	{
		super();
	}

	public String getPaper_Size()
	{
		return getStringParam("Paper_Size");
	}

	public void setPaper_Size(String value)
	{
		setStringParam("Paper_Size", value);
	}

	public Float getPaperWidth()
	{
		return getFloatParam("PaperWidth");
	}

	public void setPaperWidth(Float value)
	{
		setFloatParam("PaperWidth", value);
	}

	public Float getPaperHeight()
	{
		return getFloatParam("PaperHeight");
	}

	public Integer getLeadingEdge()
	{
		return getIntParam("LeadingEdge");
	}

	public void setLeadingEdge(Integer value)
	{
		setIntParam("LeadingEdge", value);
	}

	/**
	 * Position in the size lists, read from the group. This class has no setter for it or for the
	 * height.
	 */
	public Integer getIndex()
	{
		return getIntParam("Index");
	}

	/**
	 * Value of the group's DISPLAY_KEY attribute
	 */
	public String getDisplayKey()
	{
		// Null when the object has no source group, and toString then gives "".
		if (m_sourceGroup == null)
			return null;
		return m_sourceGroup.getAttribute("DISPLAY_KEY");
	}

	/**
	 * The translated display key, or an empty string when there is none
	 */
	public String toString()
	{
		String res = getDisplayKey();
		return (res == null) ? "" : translate(res);
	}
}
