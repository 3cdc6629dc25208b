/*
 * Reads the output parameters of one device through the native config interface: resolution lists
 * and limits, maximum exposable size, orientation, punch systems, hot folders and ink count.
 * execute opens the device by logical name and, for each parameter, asks ConfigInfoConst whether
 * the device family supports it; unsupported parameters keep their field defaults. Some reads are
 * wrapped so that a failure only logs and leaves the earlier value, while others let the exception
 * leave execute. The getters just return the fields, so they carry device values only after
 * execute.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Collects the output parameters of a device.
 */
public class ParametersData implements ExecutionInterface
{
	private String		m_logicalName = null;
	String[]			resolutionsH = null;
	String[]			resolutionsW = null;
	String[]			hotfolders = null;
	String[]			resolutions = null;
	int					resolutionFrom = 0;
	int					resolutionTo = 0;
	double				resolution = 0;
	/**
	 * -1 marks a size that was not read; these two fields are written by several steps of execute
	 * and by getMaxMediaSize.
	 */
	double				m_expAreaH = -1;
	double				m_expAreaW = -1;
	int					m_orientation = 0;
	int					m_inks = 0;
	String[]			punchSys = null;

	//-----------------------------------------------------------------------------
	public ParametersData (String logicalName)
	{
		m_logicalName = logicalName;
	}
	//-----------------------------------------------------------------------------
	public void execute()
	throws Exception
	{
		BLog	log = new BLog (this);
		log.debug ("ParametersData.execute() start");

		configJNI cnf = new configJNI();
		log.debug ("ParametersData.execute() after new configJNI() ");
		log.debug ("ParametersData.execute() m_logicalName=" + m_logicalName);
		cnf.InitByLogicalName (m_logicalName);
		log.debug ("ParametersData.execute() InitByLogicalName ");

		String devFamily = cnf.getDevPropFamily();
		boolean bResListH = ConfigInfoConst.isParametersEnable(devFamily,".ResolutionListH");
		boolean bResListW = ConfigInfoConst.isParametersEnable(devFamily,".ResolutionListW");
		
		if(bResListH || bResListW)
		{
			try
			{
				log.debug ("ParametersData.execute() get getResolutionValues ");
				resolutionsW = cnf.getResolutionValues();
				// H starts as the same array as W, so if a per-dimension read below fails or is
				// not enabled, both getters return the shared list.
				resolutionsH = resolutionsW;
			}
			catch(Exception except)
			{
				log.error("Exception: Can't get resolution for device "+m_logicalName);
			}
		}

		if(bResListH)
		{//get value for resolutionH
			try
			{
				log.debug ("ParametersData.execute() get resolutionsH ");				
				resolutionsH = cnf.getResolutionValuesH();
			}
			catch(Exception except)
			{
				log.error("Exception: Can't get resolution H for device "+m_logicalName);
			}
		}

		if(bResListW)
		{//get value for resolutionW
			try
			{
				log.debug ("ParametersData.execute() get resolutionsW ");				
				resolutionsW = cnf.getResolutionValuesW();
			}
			catch(Exception except)
			{
				log.error("Exception: Can't get resolution W for device "+m_logicalName);
			}
		}

		boolean bResFrom = ConfigInfoConst.isParametersEnable(devFamily,".ResolutionFrom");
		// Unlike the list reads, failures here and in the later calls outside a try block are not
		// caught and end execute.
		if(bResFrom)
			resolutionFrom = (int) cnf.getResolutionMinH();

		boolean bResTo = ConfigInfoConst.isParametersEnable(devFamily,".ResolutionTo");
		if(bResTo)
			resolutionTo = (int)cnf.getResolutionMaxH();

		if(ConfigInfoConst.isKodakResolutionEnable(devFamily))
			resolution = cnf.getDefaultColorResW();

		if(ConfigInfoConst.isParametersEnable(devFamily,".MaximumMediaSize"))
			getMaxMediaSize(cnf);

		if(ConfigInfoConst.isSizeEnable(devFamily))
		{
			try
			{
				m_expAreaH = cnf.getPhysicalSizeH();
				m_expAreaW = cnf.getPhysicalSizeW();
			}
			catch(Exception e2)
			{
				log.debug("Exception: ParametersData.getPhysicalSize "+e2.getMessage());
			}

			// Total drum size is read after physical size, so it wins when both succeed; if it
			// fails, the physical size remains.
			try
			{
				m_expAreaH = cnf.getTotalDrumSizeH();
				m_expAreaW = cnf.getTotalDrumSizeW();
			}
			catch(Exception e3)
			{
				log.debug("Exception: ParametersData.getTotalDrumSize "+e3.getMessage());
			}
		}

		boolean bOrientation = ConfigInfoConst.isParametersEnable(devFamily,".Orientation");
		if(bOrientation)
			m_orientation = cnf.isRotatedBitMap(); 

		if(ConfigInfoConst.isPunchSystemEnable(devFamily))
		{ 
			log.debug ("ParametersData.getPunchSystemList()");
			punchSys = cnf.getPunchSystemList();
		}

		if(ConfigInfoConst.isProofResolutionEnable(devFamily))
		{
			log.debug ("ParametersData.getColorRes()");
			resolutions = cnf.getColorRes();
		}

		// Hot folders and inks share one try block, so a failure reading the hot folder list also
		// skips the ink count.
		try
		{
			if(ConfigInfoConst.isHotFoldersEnable(devFamily))
			{
				log.debug ("ParametersData.getPFormList()");
				hotfolders = cnf.getPFormList();
			}

			if(ConfigInfoConst.isInksEnable(devFamily))
			{
				log.debug ("ParametersData.getColorRes()");
				m_inks = cnf.getSepsCount();
			}
		}
		catch(Exception e1)
		{
			log.debug("ParametersData.execute() exception");
		}

		log.debug ("ParametersData.execute() end");
	}
	//-----------------------------------------------------------------------------
	protected void getMaxMediaSize(configJNI cnf)
	{
		try
		{
			String[] cassetList = cnf.getMediaList();
			// With no media the method returns early and the sizes stay at -1.
			if ((cassetList == null) || (cassetList.length == 0))
				return;

			String mediaName = cassetList[0];
			m_expAreaH = cnf.getMedExposeSizeH(mediaName);
			m_expAreaW = cnf.getMedExposeSizeW(mediaName);

			// Starts at 1 because the first medium already seeded the maxima above.
			for(int i=1; i<cassetList.length; i++)
			{
				mediaName = cassetList[i];

				if ( m_expAreaH < cnf.getMedExposeSizeH(mediaName))
					m_expAreaH = cnf.getMedExposeSizeH(mediaName);

				if ( m_expAreaW < cnf.getMedExposeSizeW(mediaName))
					m_expAreaW = cnf.getMedExposeSizeW(mediaName);
			}
		}
		catch(Exception e3)
		{
			BLog log = new BLog(this);
			log.error("Exception: ParametersData.getMaxMediaSize"+e3.getMessage());
		}
	}
	//-----------------------------------------------------------------------------
	public String[] getResolution()
	{
		return resolutions;
	}
	//-----------------------------------------------------------------------------
	public String[] getResolutionH()
	{
		return resolutionsH;
	}
	//-----------------------------------------------------------------------------
	public String[] getPunchList()
	{
		return punchSys;
	}
	//-----------------------------------------------------------------------------
	public String[] getResolutionW()
	{
		return resolutionsW;
	}
	//-----------------------------------------------------------------------------
	public String[] getHotFolders()
	{
		return hotfolders;
	}
	//-----------------------------------------------------------------------------
	public int getInks()
	{
		return m_inks;
	}
	//-----------------------------------------------------------------------------
	public int getResolutionFrom()
	{
		return resolutionFrom;
	}
	//-----------------------------------------------------------------------------
	public int getResolutionTo()
	{
		return resolutionTo;
	}
	//-----------------------------------------------------------------------------
	public double getDoubleResolution()
	{
		return resolution;
	}
	//-----------------------------------------------------------------------------
	public double getMaxSizeH()
	{
		return m_expAreaH;
	}
	//-----------------------------------------------------------------------------
	public double getMaxSizeW()
	{
		return m_expAreaW;
	}
	//-----------------------------------------------------------------------------
	public int getOrientation()
	{
		return m_orientation;
	}
	//-----------------------------------------------------------------------------
}
