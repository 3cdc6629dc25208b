/*
 * Holds one spot colour entry: a spot name, an ink name, a separation ID and a display name. The
 * entry is read from and written to an IDataGroup, with the three names as string params and the
 * display name as the "DISPLAY_KEY" attribute. Each initData overload points m_sourceGroup at its
 * input, runs parseData, and then clears the field so the group is not kept.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import javax.xml.parsers.ParserConfigurationException;

public class SpotInkInfo extends ComplexObject
{
	/**
	 * These names serve as param keys in the setters, parseData and toIDataGroup. CLASS_NAME is
	 * both the name and the type of a group built by toIDataGroup().
	 */
	public static final String	SPOT		= "Spot", SEP_ID = "SepID", INK = "Ink", CLASS_NAME = "SpotInkInfo";
	private String display_name = "", spot_name = "", ink_name = "", SepID = "";

	public SpotInkInfo()
	{
	}

	/**
	 * Assigns the fields directly, unlike the setters, so no string param is written, and the
	 * display name stays "".
	 */
	public SpotInkInfo(String spot, String ink,String sepID)
	{
		spot_name = spot;
		ink_name = ink;
		SepID = sepID;
	}

	/**
	 * Goes through the setters, so each value is also mirrored as a param. A null source leaves
	 * every field "".
	 */
	public SpotInkInfo(SpotInkInfo copyFrom)
	{
		if (copyFrom == null)
			return;
		// getDisplayName() is toString(), so a source whose display name is null hands over its
		// spot name instead.
		setDisplayName(copyFrom.getDisplayName());
		setSpotName(copyFrom.getSpotName());
		setInkName(copyFrom.getInkName());
		setSepID(copyFrom.getSepID());
	}

	public String getSpotName()
	{
		return spot_name;
	}
	
	public String getSepID()
	{
		return SepID;
	}

	public String getInkName()
	{
		return ink_name;
	}

	public void setSpotName(String spot)
	{
		spot_name = spot;
		setStringParam(SPOT, spot);
	}
	
	public void setSepID(String sepID)
	{
		SepID = sepID;
		setStringParam(SEP_ID, sepID);
	}


	public void setInkName(String ink)
	{
		ink_name = ink;
		setStringParam(INK, ink);
	}

	public SpotInkInfo(IDataGroup spotInfoGroup)
	{
		if (spotInfoGroup == null)
			return;
		parseData(spotInfoGroup);
	}

	public String getDisplayName()
	{
		return toString();
	}

	public void setDisplayName(String displayName)
	{
		display_name = displayName;
	}

	public void initData(IDataGroup sourceGroup) throws ComplexObjException
	{
		m_sourceGroup = sourceGroup;
		parseData();
		m_sourceGroup = null;
	}

	/**
	 * The argument is not read here: parsing uses whatever m_sourceGroup already holds, and any
	 * exception is dropped.
	 */
	public void initData(String name) throws ParserConfigurationException
	{
		try
		{
			parseData();
			m_sourceGroup = null;
		} catch (Exception e)
		{

		}
	}

	public void initData(IDataGroup sourceGroup, boolean fastInit)
			throws ComplexObjException
	{
		m_sourceGroup = sourceGroup;
		// Unlike the one-argument overload, this runs the inherited type check before parsing.
		isValidType();
		parseData();
		m_sourceGroup = null;
	}

	public IDataGroup toIDataGroup()
	{
		IDataGroup resGroup = null;
		try
		{
			// If creating or filling the group throws, the exception is dropped and null is
			// returned.
			resGroup = DataDocUtils.createIDataGroup(CLASS_NAME, CLASS_NAME);
			resGroup = toIDataGroup(resGroup);

		} catch (Exception e)
		{
		}
		return resGroup;
	}

	public IDataGroup toIDataGroup(IDataGroup group)
	{
		if(group != null) 
			group.setGroupType(CLASS_NAME);
		group.addIDataParam(SPOT, spot_name);
		group.addIDataParam(INK, ink_name);
		group.addIDataParam(SEP_ID, SepID);
	 	// The display name goes out as an attribute, not a param, to match where parseData reads
	 	// it.
	 	group.setAttribute("DISPLAY_KEY", display_name);
		return group;
	}


	protected void parseData()
	{
		parseData(null);
	}
	protected void parseData( IDataGroup group)
	{
		// A null argument falls back to m_sourceGroup, which the initData overloads set just
		// before calling.
		if(group == null) group = m_sourceGroup;
		if (group == null)
			return;
		display_name = group.getAttribute("DISPLAY_KEY");
		String spot = null, ink = null;
		IDataParam pSpotName = group.getIDataParamByName(SPOT);
		if (pSpotName != null)
			spot = pSpotName.getStringValue();
		IDataParam pInkName = group.getIDataParamByName(INK);
		if (pInkName != null)
			ink = pInkName.getStringValue();
		IDataParam pSepIDName = group.getIDataParamByName(SEP_ID);
		// SepID is assigned directly, so it is not mirrored as a param, unlike the spot and ink
		// values.
		if (pSepIDName != null)
			SepID = pSepIDName.getStringValue();
		// Spot and ink are applied only as a pair. A group with "Spot" but no "Ink" leaves both
		// old values in place.
		if (spot != null && ink != null)
		{
			setSpotName(spot);
			setInkName(ink);
		}
	}

	/**
	 * All four values must match. Display names are compared through toString(), so a null display
	 * name counts as the spot name.
	 */
	public boolean equals(Object obj)
	{

		boolean result = false;
		if (obj instanceof SpotInkInfo)
		{
			SpotInkInfo si = (SpotInkInfo) obj;
			result = true;
			if (!si.getDisplayName().equals(getDisplayName())
					|| !si.getInkName().equals(getInkName())
					|| !si.getSpotName().equals(getSpotName())
					|| !si.getSepID().equals(getSepID()))
				result = false;
		}

		return result;
	}

	public String toString()
	{
		// This fills a null display name with the spot name and stores it. Because the fields
		// start as "", this only happens after a null was set or parsed.
		if (display_name == null)
			display_name = getSpotName();
		return display_name;
	}
}
