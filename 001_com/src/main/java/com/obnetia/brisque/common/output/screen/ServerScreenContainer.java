/*
 * Server-side cache of screen sets per device, kept in a static table shared by every instance.
 * The first request for a device reads its types through the ScrSetDir bindings, then reads the
 * files of each type. Each file is wrapped as a ScreenSetData, and the vector is stored under the
 * device name. Later add, remove and lookup calls edit or search that cached vector, and they
 * return null or do nothing for a device that is not loaded.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.common.jni.screenset.ScrSetDir;
import com.obnetia.brisque.common.output.UpdateUtil;

import java.util.Hashtable;
import java.util.Vector;

public class ServerScreenContainer
{


	/**
	 * Maps a device name to its Vector of ScreenSetData; a device enters the table only after its
	 * types load.
	 */
	private static Hashtable scrContainer = new Hashtable();
	
	public ServerScreenContainer()
	{
		 
	}

	public ServerScreenContainer(String device)
	{
		addItems2Hash(device);
	}

	private void addItems2Hash(String device)
	{
		
		// A device already in the table is not read again from the native side.
		if (scrContainer.containsKey(device))
			return;

			Vector screensVec = new Vector();
		ScrSetDir scrJNI = new ScrSetDir();
		String[] types = scrJNI.getTypes(device);

		// error in getTypes
		if (types == null)
		{
			System.out.println("Can't load scrset types");

			//remove the device from the collction
			scrContainer.remove(device);
			return;
		}

		for (int i = 0; i < types.length; i++)
		{
			String[] screens = scrJNI.getFiles(device, types[i]);
			for (int j = 0; j < screens.length; j++)
				screensVec.addElement(new ScreenSetData(device, types[i],
						screens[j]));
		}

		scrContainer.put(device, screensVec);				
	}

	/**
	 * Returns null for a null device, and also when loading fails, because the table is read again
	 * after the load attempt.
	 */
	public Vector getScreensVec(String device)
	{
		if (device == null)
			return null;

		Vector screensVec = (Vector) scrContainer.get(device);
		if (screensVec == null)
			addItems2Hash(device);

		return (Vector) scrContainer.get(device);
	}

	/**
	 * Collects the names of screens whose resolution equals res according to UpdateUtil.isEqual.
	 * Entries with a non-numeric resolution are skipped, and a device that cannot be loaded gives
	 * an empty vector.
	 */
	public Vector getNamesOfScreens(String device, double res)
	{
		Vector screenVec = getScreensVec(device);
		Vector correctVec = new Vector();
		if (screenVec == null)
			return correctVec;

		for (int i = 0; i < screenVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData) screenVec.elementAt(i);
			double scrRes;
			try
			{
				scrRes = Double.parseDouble(scrData.getRsolution());
			}
			catch (NumberFormatException ex)
			{
				continue;
			}
			if (UpdateUtil.isEqual(scrRes, res))
				correctVec.addElement(scrData.getName());
		}

		return correctVec;
	}

	public synchronized ScreenSetData addNewScreen(String device, String type, String scrName)
	{
		ScreenSetData scrData = new ScreenSetData(device, type, scrName);
		Vector screensVec = (Vector) scrContainer.get(device);

		if (screensVec == null) return null;

		// Relies on ScreenSetData equality to reject a duplicate; the null return tells the caller
		// nothing was added.
		if (screensVec.contains(scrData))
			return null;

		screensVec.addElement(scrData);
		scrContainer.put(device, screensVec);

		return scrData;
	}

	public synchronized void removeScreen(String device, String screenName)
	{
		Vector screensVec = (Vector) scrContainer.get(device);
		if (screensVec == null)
			return;

		// Removes only the first screen with that name.
		for (int i = 0; i < screensVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData) screensVec.elementAt(i);
			if (scrData.getName().equals(screenName))
			{
				screensVec.removeElementAt(i);
				return;
			}
		}
	}

	public synchronized ScreenSetData getScreenData(String device, String screenName)
	{
		Vector screensVec = (Vector) scrContainer.get(device);
		if (screensVec == null) return null;

		for (int i = 0; i < screensVec.size(); i++)
		{
			ScreenSetData scrData = (ScreenSetData) screensVec.elementAt(i);
			if (scrData.getName().equals(screenName))
				return scrData;
		}

		return null;
	}
}
