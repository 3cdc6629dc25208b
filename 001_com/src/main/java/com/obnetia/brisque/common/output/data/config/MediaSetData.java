/*
 * Reads the media sets of one device through the native config interface and keeps them as
 * MediaSet entries. The device is opened either by logical name or by application name; in the
 * second case the logical name is read back from the device after initialisation. execute then
 * picks a reader by device family: Lotem Spectrum families are read by index with per-set donor
 * names, others by media size name with the supported colours of each size's media as donors. The
 * result, null when nothing is reported, is available from getMediaSet after execute.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Collects the media sets of a device.
 */
public class MediaSetData implements ExecutionInterface
{
	private MediaSet[]	mediaSets = null;
	private String		m_logicalName = null;
	private String		m_AppName = null;		
	/**
	 * Chooses which of the two name fields execute uses to open the device; it is true unless the
	 * two-argument constructor sets it false.
	 */
	private boolean m_bInitByLogicalName = true;
	//-----------------------------------------------------------------------------
	public MediaSetData (String logicalName)
	{
		m_logicalName = logicalName;
	}
	//-----------------------------------------------------------------------------
	public MediaSetData (String name, boolean bInitByLogicalName)
	{
		m_bInitByLogicalName = bInitByLogicalName;

		if(m_bInitByLogicalName)
			m_logicalName = name;
		else
			m_AppName = name;
	}
	//-----------------------------------------------------------------------------
	public String getDeviceName()
	{
		// In application-name mode this is null until execute has resolved it from the device.
		return m_logicalName;
	}
	//-----------------------------------------------------------------------------
	public MediaSet[] getMediaSet()
	{
		return mediaSets;
	}
	//-----------------------------------------------------------------------------
	public void execute()
	throws Exception
	{
		BLog	log = new BLog (this);
		log.debug ("MediaSetData.execute() start");

		configJNI cnf = new configJNI();

		log.debug ("MediaSetData.execute() after new configJNI() ");
		log.debug ("MediaSetData.execute() m_logicalName=" + m_logicalName);
		
		if (m_bInitByLogicalName)
			cnf.InitByLogicalName (m_logicalName);
		else
		{
			// Init needs the device's availability, which is queried on the same config object
			// before Init is called.
			cnf.Init(m_AppName,cnf.isDeviceAvailable(m_AppName));
			m_logicalName= cnf.getDevPropLogicalName();
		}
		
		log.debug ("MediaSetData.execute() InitByLogicalName ");		

		String devFamily = cnf.getDevPropFamily();
		System.out.println("devFamily "+ devFamily);

		if ( devFamily.startsWith("Lotem Spectrum") )
		{
			mediaSets = fillLSMediaData (cnf);
		}
		else
		{
			mediaSets = fillTSMediaData (cnf);
		}

		// Destroy runs only after the chosen reader has finished reading from cnf.
		cnf.Destroy();

		log.debug ("MediaSetData.execute() end");
	}
	//-----------------------------------------------------------------------------
	private MediaSet[] fillLSMediaData (configJNI cnf)
		throws Exception
	{
		int mediaSetCount = getMediaSetCount (cnf);
		
		// A failed count query is logged and treated as zero, so this also returns null.
		if (mediaSetCount == 0)
			return null;

		// Writes the field directly as well as returning the array, which execute then assigns to
		// the same field.
		mediaSets = new MediaSet [mediaSetCount];

		for (int i=0; i<mediaSetCount; i++)
		{
			String mediaSetName = cnf.getMediaSetName (i);
			double h = cnf.getMediaSizeY (i);
			double w = cnf.getMediaSizeX (i);
			int donorCount = getDonorCount (cnf, i);
			String[] donors = null;
			
			// With no donors the set keeps a null donor array rather than an empty one.
			if (donorCount > 0)
			{
				donors = new String[donorCount];
				for (int j=0; j<donorCount; j++)
					donors[j] = cnf.getDonorName (i, j);
			}
			// Lotem Spectrum sets use the set name as both the name and the media.
			mediaSets [i] = new MediaSet (mediaSetName, mediaSetName, w, h, donors);
		}

		return mediaSets;
	}
	//-----------------------------------------------------------------------------
	private int getMediaSetCount (configJNI cnf)
	{
		int count = 0;
		
		try
		{

			count = cnf.getMediaSetCount();
		}
		catch(Exception except)
		{
			System.out.println("Exception cnf.getMediaSetCount() " + except.getMessage());
		}
		
		return count;
	}
	//-----------------------------------------------------------------------------
	private int getDonorCount (configJNI cnf, int setIndex)
	{
		System.out.println("DONORS");
		int count = 0;
		
		try
		{

			count = cnf.getDonorCount(setIndex);
		}
		catch(Exception except)
		{
			System.out.println("Exception cnf.getDonorCount() " + except.getMessage());
		}
		
		return count;
	}
	//-----------------------------------------------------------------------------
	private MediaSet[] fillTSMediaData (configJNI cnf)
		throws Exception
	{
		String[]	mediaSizeList;

		mediaSizeList = cnf.GetMediaSizesName();
		
		if ((mediaSizeList == null) || (mediaSizeList.length == 0))
			return null;

		mediaSets = new MediaSet [mediaSizeList.length];
		
		for (int i=0; i<mediaSizeList.length; i++)
		{
			double h = cnf.GetMediaSizeFromNameH(mediaSizeList[i]);
			double w = cnf.GetMediaSizeFromNameW(mediaSizeList[i]);			
			// Each size name is mapped to its media name, whose supported colours become the
			// donors.
			String media = cnf.MediaSize2MediaName(mediaSizeList[i]);
			String[] donors = cnf.GetDeviceMediaColor(media); // supported media colors
			mediaSets [i] = new MediaSet (mediaSizeList[i], media, w, h, donors);
		}

		return mediaSets;
	}
	//-----------------------------------------------------------------------------
}
