package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * This class implements access to a ScreeningInfo source group: one screening of the
 * resources.
 */
public class ScreeningInfo extends ComplexObject
{
	public ScreeningInfo()
	{
		super();
	}

	public String getScreeningMethod()
	{
		return getStringParam("ScreeningMethod");
	}

	/**
	 * Value of the group's DISPLAY_KEY attribute
	 */
	public String getDisplayKey()
	{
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
		// Never returns null, so the object can be listed as is; a missing key gives "" and is not
		// translated.
		return (res == null) ? "" : translate(res);
	}
}
