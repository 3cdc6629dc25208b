/*
 * Reads the plate sets of one device, named by its logical name, through the native config
 * interface and keeps them as PlateSetData entries. execute creates and initialises the config
 * object, then fillMediaData walks the device's media list and builds one entry per medium.
 * getPlateSetList returns that result, which is null before execute runs or when the device
 * reports no media.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.output.data.PlateSetData;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Collects the plate sets (media) of a device.
 */
public class MediaData implements ExecutionInterface
{
	private String		m_logicalName = null;
	PlateSetData[]		plateSets = null;
//-----------------------------------------------------------------------------
	public MediaData (String logicalName)
	{
		m_logicalName = logicalName;
	}
//-----------------------------------------------------------------------------
	public void execute()
		throws Exception
	{
		BLog		log = new BLog (this);

		log.debug ("MediaData.execute() start");

		configJNI	cnf = new configJNI();
		log.debug ("MediaData.execute() after new configJNI() ");
		log.debug ("MediaData.execute() m_logicalName=" + m_logicalName);
		cnf.InitByLogicalName (m_logicalName);
		log.debug ("MediaData.execute() InitByLogicalName ");

		// fillMediaData does not read its log parameter, so null is passed here.
		plateSets = fillMediaData (cnf, null);

		log.debug ("MediaData.execute() end");
	}
//-----------------------------------------------------------------------------
	protected PlateSetData[] fillMediaData (configJNI cnf, com.obnetia.brisque.common.blog.BLog log)
		throws Exception
	{
		String[]	plateSetList;
		PlateSetData[] plateSetData;

		plateSetList = cnf.getMediaList();
		// An empty or missing media list yields null rather than an empty array, so callers must
		// check for null.
		if ((plateSetList == null) || (plateSetList.length == 0))
			return null;

		PlateSetData setData = null;

		plateSetData = new PlateSetData [plateSetList.length];
		for (int i=0; i<plateSetList.length; i++)
		{
			String plate = plateSetList [i];
			double h = 0;
			double w = 0;
			double thick = 0;

			h = cnf.getMedSizeH (plate);
			w = cnf.getMedSizeW (plate);
			thick = cnf.getMediaThick (plate);

			// check for SwappedHW
			boolean swapped = cnf.isSwappedHW();

			// The swap flag is asked of the device, not of the plate, so every entry built in one
			// call gets the same value.
			setData = new PlateSetData (plate, h, w, thick, swapped);

			if (cnf.isMediaPositive(plate))
				setData.setPlateType("Positive");
			else
				setData.setPlateType("Negative");
			setData.setVendor(cnf.getMediaVendor(plate));

			plateSetData [i] = setData;

			// Remaining plate counts are read only for CTP devices that are not of Trendsetter
			// type; for other devices setRemain is never called on the entries.
			if (cnf.isCtpType() && !cnf.isTrendsetterType())
				setData.setRemain((int)cnf.getRemainPlates(plate));
		}

		return plateSetData;
	}
//-----------------------------------------------------------------------------
	public PlateSetData[] getPlateSetList()
	{
		return plateSets;
	}
//-----------------------------------------------------------------------------
}
