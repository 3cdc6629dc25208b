package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

/**
 * This class is used for simplification of access to Coating source groups
 * 
 *
 */
public class CoatingInfo extends ComplexObject
{
	protected String m_DISPLAY_KEY = null;
	protected String m_Coating = null;
	protected Integer m_FrontSideCoating = null;
	protected Integer m_BackSideCoating = null;

	protected boolean m_init = false;

	/**
	 * Constructs empty object
	 */
	public CoatingInfo()
	{
		super();
	}

	/**
	 * Initializes all properties of CoatingInfo
	 */
	protected void initAllInfo()
	{
		// Same one-time eager load as CalibrationInfo: the flag is set before the getters run so
		// that their own call to initAllInfo returns at once.
		if (m_init == false)
		{
			IDataGroup tempGroup = m_sourceGroup;
			try
			{
				m_init = true;

				m_sourceGroup = ((DataGroup) tempGroup).GetDataGroupReader();
				this.getCoating();
				this.getFrontSideCoating();
				this.getBackSideCoating();
				this.getDisplayKey();
				m_sourceGroup = tempGroup;
			}
			catch (Exception ex)
			{
				// On failure the original group is restored and loading is not tried again.
				m_sourceGroup = tempGroup;
			}

			m_init = true;
		}
	}

	/**
	 * Return Coating parameter value
	 * @return String coating parameter value
	 */
	public String getCoating()
	{
		initAllInfo();
		if (m_Coating == null)
		{
			m_Coating = this.getStringParam("Coating");
		}
		return m_Coating;
	}

	/**
	 * Set String value of "Coating" parameter
	 * @param value String coating parameter value
	 */
	public void setCoating(String value)
	{
		if (value == null)
		{
			m_Coating = null;
		}
		else
		{
			// Keeps a cached copy and also writes the parameter into the source group; a null
			// value deletes the parameter.
			m_Coating = new String(value);
		}
		this.setStringParam("Coating", value);
	}

	/**
	 * Return Integer value of "FrontSideCoating" parameter
	 * @return Integer value of parameter
	 */
	public Integer getFrontSideCoating()
	{
		initAllInfo();
		if (m_FrontSideCoating == null)
		{
			m_FrontSideCoating = this.getIntParam("FrontSideCoating");
		}
		return m_FrontSideCoating;
	}

	/**
	 * Set Integer value of parameter "FrontSideCoating"
	 * @param value Integer 
	 */
	public void setFrontSideCoating(Integer value)
	{
		if (value == null)
		{
			m_FrontSideCoating = null;
		}
		else
		{
			// Stores a new boxed copy in the cache, then writes the parameter; a null value
			// removes it from the group.
			m_FrontSideCoating = new Integer(value.intValue());
		}
		this.setIntParam("FrontSideCoating", value);
	}

	/**
	 * Return Integer value of "BackSideCoating" parameter
	 * @return Integer value of parameter
	 */
	public Integer getBackSideCoating()
	{
		initAllInfo();
		if (m_BackSideCoating == null)
		{
			m_BackSideCoating = this.getIntParam("BackSideCoating");
		}
		return m_BackSideCoating;
	}

	/**
	 * Set Integer value of parameter "BackSideCoating"
	 * @param value Integer
	 */
	public void setBackSideCoating(Integer value)
	{
		if (value == null)
		{
			m_BackSideCoating = null;
		}
		else
		{
			m_BackSideCoating = new Integer(value.intValue());
		}
		this.setIntParam("BackSideCoating", value);
	}

	/**
	 * Return value of attribute "DISPLAY_KEY"
	 * @return String in from DISPLAY_KEY attribute value
	 */
	public String getDisplayKey()
	{
		initAllInfo();
		if (m_DISPLAY_KEY == null)
		{
			if (m_sourceGroup != null)
				m_DISPLAY_KEY = m_sourceGroup.getAttribute("DISPLAY_KEY");
		}
		return m_DISPLAY_KEY;
	}

	/**
	 * Return name of object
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
			// The display key is used as a resource key, and a key with no translation is shown as
			// it is.
			res = translate(res);
		}
		return res;
	}
}
