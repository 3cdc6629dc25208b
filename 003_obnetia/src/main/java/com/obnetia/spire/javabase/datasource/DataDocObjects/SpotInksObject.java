/*
 * Keeps an ordered list of SpotInfo entries and moves it to and from an IDataGroup. On input, each
 * child group named "SpotInfo" becomes one entry. On output, each non-null entry writes itself
 * into a new child group of that name. initData sets m_sourceGroup, parses, and then clears it.
 * The copy constructor copies every entry through the SpotInfo copy constructor.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

public class SpotInksObject extends ComplexObject
{
	public static final String 	CLASS_NAME = "SpotInksObject";
	/**
	 * getSpotsInfo() returns this list itself, and setSpotsInfo() swaps in the caller's list by
	 * reference, so outside changes show up here.
	 */
	ArrayList spots = new ArrayList();

	public SpotInksObject()
	{
	}

	public SpotInksObject(SpotInksObject copyFrom)
	{
		spots.clear();
		ArrayList al = copyFrom.getSpotsInfo();
		for (int i = 0; i < al.size(); i++)
		{
			SpotInfo si = (SpotInfo) al.get(i);
			// Null entries in the source are skipped, so the copy can be shorter than the
			// original.
			if (si == null)
				continue;
			SpotInfo siAdd = new SpotInfo(si);
			if (siAdd != null)
				spots.add(siAdd);
		}
	}

	public void initData(IDataGroup sourceGroup, boolean fastInit)
			throws ComplexObjException
	{
		m_sourceGroup = sourceGroup;
		isValidType();
		parseData();
		m_sourceGroup = null;
	}

	protected void parseData()
	{
		if (m_sourceGroup == null)
			return;
		// The rewind makes nextIDataGroup start at the first child, whatever an earlier walk left
		// behind.
		m_sourceGroup.rewind();
		IDataGroup g = null;
		while ((g = m_sourceGroup.nextIDataGroup()) != null)
		{
			// Children with any other name are ignored.
			if (!g.getName().equals("SpotInfo"))
				continue;
			SpotInfo si = new SpotInfo(g);
			if (si != null)
				spots.add(si);
		}
	}

	/**
	 * The argument is not read: parsing uses the current m_sourceGroup, and any exception is
	 * dropped.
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

	public void initData(IDataGroup sourceGroup) throws ComplexObjException
	{
		m_sourceGroup = sourceGroup;
		parseData();
		m_sourceGroup = null;
	}
	
	public IDataGroup toIDataGroup()
	{
		IDataGroup resGroup = null;
		try
		{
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
		for(int i=0; i < spots.size(); i++)
		{
			SpotInfo si = (SpotInfo)spots.get(i);
			
			if(si != null)
			{
				// Each entry gets its own child group, named and typed "SpotInfo", matching what
				// parseData looks for.
				IDataGroup spotInfoGroup = group.addIDataGroup("SpotInfo", "SpotInfo");
				si.toIDataGroup(spotInfoGroup);
			}
		}
		
		return group;
	}


	/**
	 * Exceptions from initData are dropped, so the object keeps whatever entries were parsed
	 * before the failure.
	 */
	public SpotInksObject(IDataGroup spotInksObjectGroup)
	{
		try
		{
			initData(spotInksObjectGroup);
		} catch (Exception e)
		{

		}
	}

	public ArrayList getSpotsInfo()
	{
		return spots;
	}

	public void setSpotsInfo(ArrayList spotsInfo)
	{
		spots = spotsInfo;
	}

	/**
	 * Lists must have the same size and equal entries at each position, so order matters: [A, B]
	 * does not equal [B, A].
	 */
	public boolean equals(Object obj)
	{
		boolean result = false;
		if (obj instanceof SpotInksObject)
		{
			SpotInksObject sio = (SpotInksObject) obj;
			ArrayList al = sio.getSpotsInfo();
			if (al.size() != spots.size())
				return false;

			for (int i = 0; i < spots.size(); i++)
			{
				SpotInfo otherSpot = (SpotInfo) al.get(i);
				SpotInfo thisSpot = (SpotInfo) spots.get(i);
				if (!otherSpot.equals(thisSpot))
					return false;
			}

			result = true;
		}
		return result;
	}

	/**
	 * Loads a document from a fixed file, finds the SpotInksObject group by a relative path, and
	 * prints the name, spot and ink of each entry. Every exception is dropped.
	 */
	public static void main(String[] args)
	{
		try
		{
			IDataDoc doc = DataDocFactory.getInstance()
					.createDataDoc();
			doc.fromFile("H:\\GetJTResponse.xml");
			IDataGroup g = doc
					.getBody()
					.GetGroupByRelPath(
							"RESPONSE\\DATA\\JOB_DATA\\JTProperties\\SpotInksObject");
			if (g != null)
			{
				SpotInksObject sio = new SpotInksObject();
				sio.initData(g);
				ArrayList al = sio.getSpotsInfo();
				for (int i = 0; i < al.size(); i++)
				{
					SpotInfo si = (SpotInfo) al.get(i);
					System.out.println("===== SPOT =====");
					System.out.println("NAME: " + si.toString());
					System.out.println("Spot: " + si.getSpotName());
					System.out.println("Ink : " + si.getInkName());
				}
			}
		} catch (Exception e)
		{

		}
	}
}
