package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * This class implements access to a VPInfo source group: one virtual printer of the
 * resources.
 */
public class VPInfo extends ComplexObject
{
	public VPInfo()
	{
		super();
	}

	public String getPRINTER_NAME()
	{
		return getStringParam("PRINTER_NAME");
	}

	public Boolean getPUBLISH()
	{
		return getBooleanParam("PUBLISH");
	}

	public Boolean getIsSystemDEFAULT()
	{
		return getBooleanParam("IsSystemDEFAULT");
	}

	/**
	 * Value of the group's DISPLAY_KEY attribute
	 */
	public String getDisplayKey()
	{
		// Null without a source group.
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
		// Never null: without a display key the text is "", not translated.
		return (res == null) ? "" : translate(res);
	}
}
