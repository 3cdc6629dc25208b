/*
 * Reads the press formats of one device through the native config interface and keeps them as
 * PressFormat entries with their plate limits and margins. execute opens the device by logical
 * name and lists the format names, then for each name selects it on the config object and reads
 * its values. getPressFormatList returns the array, which is null before the first execute.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Collects the press formats of a device.
 */
public class PressFormatData implements ExecutionInterface
{
	private String		m_logicalName = null;
	
	private	PressFormat[] pressFormatData = null;
	
//-----------------------------------------------------------------------------
	public PressFormatData (String logicalName)
	{
		m_logicalName = logicalName;
	}
//-----------------------------------------------------------------------------
	public PressFormat[] getPressFormatList()
	{
		return pressFormatData;
	}
//-----------------------------------------------------------------------------
	public void execute()
		throws Exception
	{
		BLog		log = new BLog (this);

		log.debug ("PressFormatData.execute() start");

		configJNI	cnf = new configJNI();
		cnf.InitByLogicalName (m_logicalName);
		String[] list = cnf.getPFormList();
		
		// The array is sized again whenever the number of reported press formats changes.
		if (pressFormatData == null || pressFormatData.length != list.length)
			pressFormatData = new PressFormat [list.length]; 
		
		for (int i=0; i<list.length; i++)
		{
			synchronized (this)
			{
				// The getters below read the format most recently selected here, so selection must
				// come first; the block holds this object's lock across the whole select-and-read
				// sequence.
				cnf.changePressFormatName(list[i]);

				double h = cnf.getPFormPlateSizeH();
				double wMin = cnf.getPFormPlateSizeWMin();
				double wMax = cnf.getPFormPlateSizeWMax();
				double thickMax = cnf.getPFormPlateThickMax();
				double thickMin = cnf.getPFormPlateThickMin();
				// Margins are not constructor arguments, so they are set on the new entry
				// afterwards.
				pressFormatData [i] = new PressFormat (list[i], h, wMin, wMax, thickMin, thickMax);
				double headMargin = cnf.getPFormHeadMargin();
				double leftMargin = cnf.getPFormLeftMargin();
				double rightMargin = cnf.getPFormRightMargin();
				double tailMargin = cnf.getPFormTailMargin();
				System.out.println(""+headMargin + " " + leftMargin+ " " +rightMargin);
				pressFormatData [i].setMargins(headMargin, leftMargin, rightMargin, tailMargin);
			}
		}
	}
}
