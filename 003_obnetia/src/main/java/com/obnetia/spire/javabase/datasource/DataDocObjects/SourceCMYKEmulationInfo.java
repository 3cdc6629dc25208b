package com.obnetia.spire.javabase.datasource.DataDocObjects;

import java.util.Calendar;

/**
 * This class implements access to a SourceCMYKEmulationInfo source group: one CMYK
 * emulation of the resources (its profile, the CSA or device link methods it offers, whether it
 * is the original one).
 */
public class SourceCMYKEmulationInfo extends ComplexObject
{
	public SourceCMYKEmulationInfo()
	{
		super();
	}

	public String getCMYKProfile()
	{
		return getStringParam("CMYKProfile");
	}

	/**
	 * IsOriginal is read as an Integer, unlike the Boolean flags beside it.
	 */
	public Integer getIsOriginal()
	{
		return getIntParam("IsOriginal");
	}

	public Boolean getDLEmulationMethod()
	{
		return getBooleanParam("DLEmulationMethod");
	}

	public Boolean getCSAEmulationMethod()
	{
		return getBooleanParam("CSAEmulationMethod");
	}

	public String getDefaultCMYKCSA()
	{
		return getStringParam("DefaultCMYKCSA");
	}

	public Boolean getOverrideCMYKCSA()
	{
		return getBooleanParam("OverrideCMYKCSA");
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
		// Never returns null: without a display key the text is "", not translated.
		return (res == null) ? "" : translate(res);
	}
}
