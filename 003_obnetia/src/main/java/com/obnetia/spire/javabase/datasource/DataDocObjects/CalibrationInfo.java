package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.util.Calendar;

/**
 * This class implements access to CalibrationInfo source group
 * 
 *
 */
public class CalibrationInfo extends ComplexObject
{
	protected String m_GrayBalanceLut = null;
	protected String m_ScreeningMethod = null;
	protected Integer m_Weight = null;
	protected Boolean m_Coating = null;
	protected Calendar m_CreateTime = null;
	protected Calendar m_ExpiredTime = null;
	protected String m_MediaType = null;
	protected String m_DISPLAY_KEY = null;

	protected boolean m_init = false;

	/**
	 * Construct empty object
	 */
	public CalibrationInfo()
	{
		super();
	}

	/**
	 * Method initialize all members from source group
	 */
	protected void initAllInfo()
	{
		// Runs at most once per object; every getter calls this first, so the first getter call
		// loads all fields at once.
		if (m_init == false)
		{
			IDataGroup tempGroup = m_sourceGroup;
			try
			{
				// Set before the getters below run, because each of them calls initAllInfo again
				// and would otherwise recurse without end.
				m_init = true;

				// Reads through the group's reader while loading and puts the original group back
				// afterwards; a group that is not a DataGroup, or is null, throws here and is
				// caught below.
				m_sourceGroup = ((DataGroup) tempGroup).GetDataGroupReader();
				this.getGrayBalanceLut();
				this.getScreeningMethod();
				this.getWeight();
				this.getCoating();
				this.getCreateTime();
				this.getExpiredTime();
				this.getMediaType();
				this.getDisplayKey();
				m_sourceGroup = tempGroup;
			}
			catch (Exception ex)
			{
				// On failure the original group is restored and the flag still ends up true, so
				// loading is never retried and fields that were not reached load one by one on
				// their next get.
				m_sourceGroup = tempGroup;
			}
			m_init = true;
		}
	}

	/**
	 * Return "GrayBalanceLut" parameter value 
	 * @return String value
	 */
	public String getGrayBalanceLut()
	{
		initAllInfo();
		// A null field means "not loaded yet", so a parameter that is absent is looked up again on
		// every call.
		if (m_GrayBalanceLut == null)
		{
			m_GrayBalanceLut = this.getStringParam("GrayBalanceLut");
		}
		return m_GrayBalanceLut;
	}


	/**
	 * Return "ScreeningMethod" parameter value 
	 * @return String value
	 */
	public String getScreeningMethod()
	{
		initAllInfo();
		if (m_ScreeningMethod == null)
		{
			m_ScreeningMethod = this.getStringParam("ScreeningMethod");
		}
		return m_ScreeningMethod;
	}

	/**
	 * Return "MediaType" parameter value 
	 * @return String value
	 */
	public String getMediaType()
	{
		initAllInfo();
		if (m_MediaType == null)
		{
			m_MediaType = this.getStringParam("MediaType");
		}
		return m_MediaType;
	}

	/**
	 * Return "Weight" parameter value 
	 * @return Integer value
	 */
	public Integer getWeight()
	{
		initAllInfo();
		if (m_Weight == null)
		{
			m_Weight = this.getIntParam("Weight");
		}
		return m_Weight;
	}

	/**
	 * Return "Coating" parameter value 
	 * @return Boolean value
	 */
	public Boolean getCoating()
	{
		initAllInfo();
		if (m_Coating == null)
		{
			m_Coating = this.getBooleanParam("Coating");
		}
		return m_Coating;
	}

	/**
	 * Return "CreateTime" parameter value 
	 * @return Calendar value
	 */
	public Calendar getCreateTime()
	{
		initAllInfo();
		if (m_CreateTime == null)
		{
			m_CreateTime = this.getCalendarParam("CreateTime");
		}
		return m_CreateTime;
	}

	/**
	 * Return "ExpiredTime" parameter value 
	 * @return Calendar value
	 */
	public Calendar getExpiredTime()
	{
		initAllInfo();
		if (m_ExpiredTime == null)
		{
			m_ExpiredTime = this.getCalendarParam("ExpiredTime");
		}
		return m_ExpiredTime;
	}

	/**
	 * Return value from "DISPLAY_KEY" group attribute
	 * @return String DISPLAY_KEY
	 */
	public String getDisplayKey()
	{
		initAllInfo();
		if (m_DISPLAY_KEY == null)
		{
			// With no source group the key stays null and toString returns an empty string.
			if (m_sourceGroup != null)
				m_DISPLAY_KEY = m_sourceGroup.getAttribute("DISPLAY_KEY");
		}
		return m_DISPLAY_KEY;
	}

	/**
	 * Return name of this object
	 * @return String display key, or empty string if absent
	 */
	public String toString()
	{
		String res = getDisplayKey();
		if (res == null)
		{
			res = "";
		}
		return res;
	}
}
