/*
 * Loads the improof device list and the chosen device's configuration through the connector and
 * serves them to the dialog tabs. The constructor runs loadParams, which fetches the device
 * properties, settles on a device name (warning the user when it must fall back), builds the
 * config object and fills it with loadDeviceParams. Per-print-quality getters turn a quality name
 * into its index in the CMYK quality list and read the parallel arrays at that index. The CMYK
 * flag only picks which quality-name and default lists are returned. Connector failures are
 * printed, not rethrown.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.devicePropertiesData;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class improofConfigDataLogic
{
	//monochrome & CMYK direction & interlace options
	public static final String[] DIRECTION={"","Uni directional","Bi directional"};							//monochrome and CMYK
	/**
	 * Both label arrays are indexed by the numeric code stored per print quality, so code "0"
	 * gives an empty label and "1" or "2" the option; a code above 2 would raise an index
	 * exception.
	 */
	public static final String[] INTERLACE_PASSES={"","1 Interlace pass","2 Interlace passes"};
	public static final String RESOL_SIGN="x";
	
	private BConnector	m_connector;

	private improofConfigData	m_configData;
	private devicePropertiesData	m_devPropData;

	private String		m_device;
	/**
	 * Starts true, so quality lists are the CMYK ones until setCMYK(false) is called.
	 */
	private boolean		m_ifCMYK=true;
	
	public improofConfigDataLogic	(BConnector connector, String device)
	{
		m_device=device;
		m_connector=connector;
		try
		{
			loadParams();
		}
		catch (Exception ex)
		{
			// Errors are only printed, so construction always completes even if loading did not.
			ex.printStackTrace();
		}
	}
	//******************************************************************************************
	//*******************			data loading checking
	//******************************************************************************************
	public void loadParams()
	{
        boolean found=false;
        
		// The request object carries the "improof" type; execute returns a filled copy that
		// replaces it, and on failure the unfilled request stays in place.
		m_devPropData=new devicePropertiesData("improof");
		try
        {   m_devPropData=(devicePropertiesData)m_connector.execute(m_devPropData,"Exp");
		}
		catch (ConnectorException ce)
		{
			ce.printStackTrace();
		}
		catch (Exception e)
        {   e.printStackTrace();
        }

        String[] devices=m_devPropData.getDeviceList();
        
        // Device choice: no real device gives a warning and the placeholder "improof"; a requested
        // name missing from the list gives a warning and the default, e.g. requested "A" with list
        // {"B","C"} and default "B" ends as "B"; an empty name takes the default without a
        // message.
        if (!m_devPropData.ifRealDevice())
		{BOptionPane.showMessageDialog (null,
				ProofMessages.formatMessage("Config_No_Device_Configured","improof"),
				"Improof dialog",2);
		    m_device="improof";
		}
        else if (!m_device.equals(""))
		{
			// The loop does not stop at a match; it only sets the flag.
			for (int i=0;i<devices.length;i++)
			{if (devices[i].equals(m_device))
				found=true;
			}
			if (!found)
			{   String defDev=m_devPropData.getDefaultDevice();
				BOptionPane.showMessageDialog (null,
						ProofMessages.formatMessage("Device_Not_Configured_Anymore",m_device, defDev),
						"Improof dialog",2);
			    m_device=defDev;
			}
		}
        else
			m_device=m_devPropData.getDefaultDevice();

	    // The config object is built with the settled name, then filled from the connector.
	    m_configData=new improofConfigData(m_device,m_devPropData.ifRealDevice());
	    loadDeviceParams(m_device);
	}
	/**
	 * Replaces m_configData with the connector's answer for this device, but leaves m_device
	 * unchanged, so getDevName still returns the name settled in loadParams.
	 */
	public void loadDeviceParams(String device)
	{
		m_configData.setDevName(device);
		try
		{m_configData=(improofConfigData)m_connector.execute(m_configData,"Exp");
		}
		catch (ConnectorException ce)
		{
			ce.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//****************************		get data methods
	public void setDevName(String device)
	{
		m_configData.setDevName(device);
	}
	public String getDevName()
	{
		return m_device;
	}
	public String getModel()
	{
		return m_configData.getDevModel();
    }
    public String[] getDeviceList()
    {
        return m_devPropData.getDeviceList();
    }
	public void setCMYK(boolean ifCMYK)
	{
		m_ifCMYK=ifCMYK;
	}
	public boolean getCMYK()
	{
		return m_ifCMYK;
	}
	public String[] getPrintQualNames()
	{
		return m_configData.getPrintQualNames(m_ifCMYK);
	}
	public String[] getPrintQualDefs()
	{
		return m_configData.getPrintQualDefs(m_ifCMYK);
	}
	public double getHorSize()
	{
		return m_configData.getHorSize();
	}
	public double getVertSize()
	{
		return m_configData.getVertSize();
	}
	public int getSepCount()
	{
		return m_configData.getSepCount();
	}
	public int getPaperFeed()
	{
		return m_configData.getPaperFeed();
	}
	public int getImagePos()
	{
		return m_configData.getImagePos();
	}
	/**
	 * Returns "" for an unknown quality; the index comes from the CMYK list whatever m_ifCMYK is,
	 * and the resolution arrays are read in parallel with it.
	 */
	public String getResolutionH(String printQual)
	{
		int index=getIndex(printQual);
		if (index==-1)	return "";
		return m_configData.getResolutionsH()[index];
	}
	public String getResolutionW(String printQual)
	{
		int index=getIndex(printQual);
		if (index==-1)	return "";
		return m_configData.getResolutionsW()[index];
	}
	public String getDirection(String printQual)
	{
		int index=getIndex(printQual);
		if (index==-1)	return "";
		String dir=m_configData.getDirections()[index];
		// The stored code is a numeric string, e.g. "2" gives "Bi directional"; a non-numeric code
		// throws NumberFormatException.
		return DIRECTION[(new Integer(dir)).intValue()];
	}
	public String getInterlace(String printQual)
	{
		int index=getIndex(printQual);
		if (index==-1)	return "";
		String interlace=m_configData.getInterlPasses()[index];
		return INTERLACE_PASSES[(new Integer(interlace)).intValue()];
	}
	public boolean isModelDS()
	{
		return m_configData.isModelDS();
	}
	
	//**********************		private methods
	private int getIndex(String printQual)
	{
		// The search always uses the CMYK list, so a name found only in the monochrome list gives
		// -1; the first match wins.
		String[] cmykPrintQ=m_configData.getPrintQualNames(true);
		for (int i=0;i<cmykPrintQ.length;i++)
		{if (cmykPrintQ[i].equals(printQual))	return i;
		}
		return -1;
	}
}
