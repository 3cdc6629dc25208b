package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * This class implements access to ColorInfo source group
 * 
 *
 */
public class ColorInfo extends ComplexObject
{
	/**
	 * Unlike the other info classes, this class loads each field lazily on its own first get, with
	 * no eager init.
	 */
	protected String m_DISPLAY_KEY = null;
	protected String m_Value = null;
	protected Boolean m_IsPredefined = null;

	/**
	 * Constructs empty object
	 */
	public ColorInfo()
	{
		super();
	}

	/**
	 * Return "Value" parameter
	 * @return String parameter value
	 */
	public String getValue()
	{
		if (m_Value == null)
		{
			m_Value = this.getStringParam("Value");
		}
		return m_Value;
	}

	/**
	 * Set "Value" parameter value
	 * @param value String parameter value
	 */
	public void setValue(String value)
	{
		if (value == null)
		{
			m_Value = null;
		}
		else
		{
			// Updates the cache and the group together; setting null deletes the parameter.
			m_Value = new String(value);
		}
		this.setStringParam("Value", value);
	}

	/**
	 * Return "IsPredefined" parameter
	 * @return Boolean parameter value
	 */
	public Boolean getIsPredefined()
	{
		if (m_IsPredefined == null)
		{
			m_IsPredefined = this.getBooleanParam("IsPredefined");
		}
		return m_IsPredefined;
	}

	/**
	 * Set Boolean value of parameter "IsPredefined"
	 * @param value Boolean parameter value
	 */
	public void setIsPredefined(Boolean value)
	{
		if (value == null)
		{
			m_IsPredefined = null;
		}
		else
		{
			// Caches a copy of the value; the group parameter is replaced or, for null, removed.
			m_IsPredefined = new Boolean(value.booleanValue());
		}
		this.setBooleanParam("IsPredefined", value);
	}

	/**
	 * Get value from "DISPLAY_KEY" group attribute
	 * @return String attribute value
	 */
	public String getDisplayKey()
	{
		if (m_DISPLAY_KEY == null)
		{
			if (m_sourceGroup != null)
				m_DISPLAY_KEY = m_sourceGroup.getAttribute("DISPLAY_KEY");
		}
		return m_DISPLAY_KEY;
	}

	/**
	 * Display String presentation of ColorInfo object
	 * @return String from proertty "DISPLAY_KEY"
	 */
	public String toString()
	{
		String res = getDisplayKey();
		if (res == null)
		{
			res = "";
		}
		else
		{
			res = translate(res);
		}
		return res;
	}
}
