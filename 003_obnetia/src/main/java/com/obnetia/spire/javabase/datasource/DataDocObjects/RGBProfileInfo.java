package com.obnetia.spire.javabase.datasource.DataDocObjects;

import java.util.Calendar;

/**
 * This class implements access to an RGBProfileInfo source group: one RGB source profile of
 * the resources and the emulation methods it offers.
 */
public class RGBProfileInfo extends ComplexObject
{
	public RGBProfileInfo()
	{
		super();
	}

	public String getRGBProfile()
	{
		return getStringParam("RGBProfile");
	}

	public Integer getEmulationMethod()
	{
		return getIntParam("EmulationMethod");
	}

	public String getDefaultRGBCSA()
	{
		return getStringParam("DefaultRGBCSA");
	}

	public Boolean getOverrideRGBCSA()
	{
		// Returned as read, with no default, so callers check for null.
		return getBooleanParam("OverrideRGBCSA");
	}

	public Boolean getPredefined()
	{
		return getBooleanParam("Predefined");
	}

	public Calendar getCreateTime()
	{
		return getCalendarParam("CreateTime");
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
