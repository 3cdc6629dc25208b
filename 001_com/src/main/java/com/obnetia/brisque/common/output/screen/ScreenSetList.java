/*
 * Holds the screen sets of one device on the client and builds filter choices from them, fetching
 * and changing data through ScreenSetListDataLogic. Each full rebuild refills six option vectors
 * (owner, type, resolution, frequency, angle, dot shape). Each vector starts with "All", and
 * resolution and frequency are sorted by numeric value. Setters store the current choice for each
 * field, and getFilterScreens applies all six to the local list to produce the filtered vector.
 * Add and remove calls go through the logic object so that the server's copy and the local vector
 * change together.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.common.blog.BLog;

import java.util.Vector;

public class ScreenSetList
{
	Vector     					screenVec = new Vector();
	Vector						filterScreenVec = new Vector();
	String						types[];

	String						device;

	/**
	 * False while fillData2Vectors is rebuilding the option vectors; getFilterScreens returns null
	 * until it is set back to true.
	 */
	private boolean				bComplete = false;

	BLog						log;
	
	private final static int	COL = 6;
	
	private Vector				ownerVec = new Vector();
	private Vector				resVec = new Vector();
	private Vector				freVec = new Vector();
	private Vector 				angVec = new Vector();
	private Vector				dotShVec = new Vector();
	private Vector				typeVec = new Vector();

	/**
	 * Current filter choices, all passed to ScreenSetData.isMatch; "All" is also the first entry
	 * of every option vector.
	 */
	private String				owner = "All";
	private String				res = "All";
	private String				fre = "All";
	private String				ang = "All";
	private String				dotSh = "All";
	private String				type = "All";

	ScreenSetListDataLogic	scrSetLogi;	
	
	public ScreenSetList(String device, ScreenSetListDataLogic scrSetLogi)
	{
		this.device = device;
		this.scrSetLogi = scrSetLogi;
		log = new BLog(this);		
		// Blocks on a server round trip, and the vector it returns replaces the empty one created
		// at the field.
		screenVec = scrSetLogi.getScreensVec(device);
		fillData2Vectors();
	}

	/**
	 * Rebuilds every option vector from scratch from screenVec, because after a removal some value
	 * may no longer belong in the lists.
	 */
	private void fillData2Vectors()
	{
		bComplete = false;
		initItemsVectors();
		for (int i = 0; i < screenVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData)screenVec.get(i);
			insertItem2Vector(scrData);
		}
		prepareAndSortVecs();
		bComplete = true;		
	}

	public boolean addNewScreen(String scrName, String type)
	{
		ScreenSetData	scrData;
		
		if (!this.device.equals(device))
			return false;
		
		// The server side returns null when it holds no list for the device or already holds an
		// equal screen; the local list then stays as it was.
		scrData = scrSetLogi.AddNewScreen(device, type, scrName);		
		if (scrData == null) return false;
		
		screenVec.add(scrData);
		// Only appends the new values rather than rebuilding, since adding a screen cannot make
		// any existing option value disappear.
		insertItem2Vector(scrData);
		prepareAndSortVecs();

		return true;
	}
	
	/**
	 * Empty strings are dropped because sortIntVector parses every entry after "All" as a double;
	 * the angle vector is only cleaned, not sorted.
	 */
	private void prepareAndSortVecs()
	{
		resVec.removeElement("");
		freVec.removeElement("");
		angVec.removeElement("");

		sortIntVector(resVec);
		sortIntVector(freVec);
	}

	/*****************************************
	 * removeScreen
	 * @param screenName
	 ****************************************/
	public void removeScreen(String screenName)
	{
		// The local copy is removed first, and the server is asked to remove the screen only if
		// the name was found locally.
		if (!removeScreenFromVec(screenName)) return;
		
		scrSetLogi.removeScreen(device, screenName);		
		// A full rebuild follows because the removed screen may have been the only one carrying
		// some option value.
		fillData2Vectors();
	}

	/**********************************
	 * updateFilterScreens
	 ********************************/
	private void updateFilterScreens()
	{		
		filterScreenVec.clear();
		for (int i = 0; i < screenVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData)screenVec.elementAt(i);
			if (scrData.isMatch(owner, res, fre, ang, dotSh, type))
				filterScreenVec.addElement(scrData);
		}
	}

	/**************************************
	 * updateScreen
	 *************************************/
	public void updateScreen(String screenName)
	{
		// Refreshes one screen by dropping the stale local entry and fetching its current data
		// from the server; unknown names are ignored.
		if (!removeScreenFromVec(screenName)) return;

		addScreen2List(screenName);
	}

	
	public void addScreen2List(String screenName)
	{
		// A null result, meaning the server has no such screen, leaves both the list and the
		// option vectors unchanged.
		ScreenSetData scrData = scrSetLogi.getScreenData(device, screenName);
		if (scrData == null) return;

		screenVec.addElement(scrData);
		fillData2Vectors();
	}

	private boolean removeScreenFromVec(String screenName)
	{
		for (int i = 0; i < screenVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData)screenVec.elementAt(i);
			if (scrData.getName().equals(screenName))
			{
				screenVec.removeElementAt(i);
				return true;
			}
		}
		return false;	
	}

	private void initItemsVectors()
	{
		initVector(ownerVec);
		initVector(typeVec);		
		initVector(resVec);		
		initVector(angVec);		
		initVector(freVec);		
		initVector(dotShVec);		
	}

	private void initVector(Vector vec)
	{
		vec.clear();
		vec.addElement("All");		
	}

	/**
	 * Invalid entries stay in screenVec but add no values to the option vectors.
	 */
	private synchronized void insertItem2Vector(ScreenSetData data)
	{
		if (!data.isValid()) return;

		 insertItem2Vector(data.getOwner(), ownerVec);
		 insertItem2Vector(data.getType(), typeVec);		 
		 insertItem2Vector(data.getRsolution(), resVec);
		 insertItem2Vector(data.getAngleType(), angVec);
		 insertItem2Vector(data.getFreq(), freVec);
		 insertItem2Vector(data.getDotShape(), dotShVec);
	}

	/**
	 * Keeps each option vector free of duplicates; entries stay in order of first appearance until
	 * they are sorted.
	 */
	private void insertItem2Vector(String item, Vector vec)
	{
		if (vec.contains(item))  return;
		
		vec.addElement(item);
	}

	/**
	 * Exchange sort by numeric value that starts at index 1, so the leading "All" stays first and
	 * is never parsed. For example, "All","2400","1200","600" becomes "All","600","1200","2400". A
	 * non-numeric entry throws NumberFormatException.
	 */
	private void sortIntVector(Vector vec)
	{
		String tmp = "";
		
		for (int i = 1; i < (vec.size() - 1); i++)
		{
			for (int j = i + 1; j < vec.size(); j++)
				if (Double.parseDouble((String)vec.elementAt(i)) > Double.parseDouble((String)vec.elementAt(j)))
				{
					tmp = (String)vec.elementAt(i);
					vec.setElementAt((String)vec.elementAt(j), i);
					vec.setElementAt(tmp, j);
				}
		}
	}


	/** ********** GET METHODS ************************** */
	
	public boolean isLegalScreen(String ScreenName)
	{		
		ScreenSetData scrData = getScrData(ScreenName);
		if (scrData == null) return false;
		return true;
	}
	
	public boolean isBrisqueScreen(String ScreenName)
	{
		ScreenSetData scrData = getScrData(ScreenName);
		if (scrData == null) return false;
		
		String owner = scrData.getOwner();

		// Only the owners "Brisque" and "Eltezo" count as true.
		if (!owner.equals("Brisque") && (!owner.equals("Eltezo")))
			return false;
			
		return true;
	}

	public String getType(String ScreenName)
	{
		ScreenSetData scrData = getScrData(ScreenName);
		if (scrData == null) return null;
		
		return scrData.getType();
	}

	public boolean isSttacatoORfm(String ScreenName)
	{			
		ScreenSetData scrData = getScrData(ScreenName);
		if (scrData == null) return false;

		String dotsh = scrData.getDotShape();
		// A match at any index counts, including the very start of the dot shape.
		if ((dotsh.indexOf("FM") < 0) && (dotsh.indexOf("accato") < 0)) return false;
			
		return true;		
	}

	/**
	 * Returns -1 for an unknown name; a resolution string that is not a number throws
	 * NumberFormatException.
	 */
	public float getResolution(String ScreenName)
	{
		ScreenSetData scrData = getScrData(ScreenName);
		if (scrData == null) return -1;

		return Float.parseFloat(scrData.getRsolution());
	}

	/**
	 * Linear search by exact name; if names repeat, the first match wins.
	 */
	public ScreenSetData getScrData(String ScreenName)
	{
		for (int i = 0; i < screenVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData)screenVec.elementAt(i);
			String scrName = scrData.getName();
			if (scrName.equals(ScreenName))
				return scrData;
		}

		return null;
	}
	
	
	/**
	 * Recomputes the filter on every call and returns the same shared vector, so a result obtained
	 * earlier changes on the next call.
	 */
	public Vector getFilterScreens()
	{
		if (!bComplete) return null;
		
		updateFilterScreens();
		
		return filterScreenVec;		
	}

	public String[] getTypes()
	{
		return types;
	}

	public Vector getTypeItems()
	{
		return typeVec;
	}

	public Vector getResItems()
	{
		return resVec;
	}
	
	public Vector getFreItems()
	{
		return freVec;
	}
	
	public Vector getAngItems()
	{
		return angVec;	
	}

	public Vector getDotShItems()
	{
		return dotShVec;
	}

	public Vector getOwnerItems()
	{
		return ownerVec;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public void setResolution(String res)
	{
		this.res = res;
	}

	public void setFrequency(String fre)
	{
		this.fre = fre;
	}
	
	public void setAngle(String ang)
	{
		this.ang = ang;
	}
	
	public void setDotShape(String dotSh)
	{
		this.dotSh = dotSh;
	}
	
	public void setOwner(String owner)
	{
		this.owner = owner;
	}


	/**
	 * Clears only the two screen lists; the option vectors and filter choices keep their values.
	 */
	public void removeAllFromVec()
	{
		screenVec.removeAllElements();
		filterScreenVec.removeAllElements();

	}	
}

/****************************************************************************************************
 * END OF FILE
 ***************************************************************************************************/
