/*
 * Chooses which device the dialog works with and loads that device's configuration through the
 * connector. The constructor calls loadParams, which fetches the device properties and settles on
 * a device name. That is the fixed dialog name when no real device exists, the given name when it
 * is listed, and otherwise the default device, shown with a warning. It then builds a config data
 * object and runs it through loadDeviceParams. Callers can use loadDeviceParams again later to
 * switch devices, and the getters delegate to the most recently loaded objects.
 */
package com.obnetia.brisque.javaFE.operations.kodakxpdlg;

import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.devicePropertiesData;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.JOptionPane;

public class KodakXPConfigDataLogi 
{
    private BConnector          m_connector;
	private KodakXPConfigData   m_configData;
	private devicePropertiesData m_devPropData;
    private String              m_device;

	/**
	 * Any exception from loadParams is only printed, so later getters may work on partially built
	 * fields.
	 */
	public  KodakXPConfigDataLogi(BConnector connector, String device) 
	{
	    m_device = device;
        m_connector = connector;
		try
		{
			loadParams();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void loadParams()
	{
		m_devPropData = new devicePropertiesData("kodakXP");
		try
		{
			// The connector returns the executed object. If it throws, m_devPropData keeps the
			// fresh, unexecuted object, and the reads below use that.
			m_devPropData = (devicePropertiesData) m_connector.execute(m_devPropData, "Exp");
        }
        catch (ConnectorException ce)
        {
            ce.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        String[] devices = m_devPropData.getDeviceList();
		boolean found = false;
		// With no real device the warning is shown, and the fixed dialog name is used in place of
		// any requested name.
		if (!m_devPropData.ifRealDevice())
		{
			BOptionPane.showMessageDialog(null, 
					                      ProofMessages.formatMessage("Config_No_Device_Configured","kodakXP"),
                                          "KodakXP dialog",
                                          JOptionPane.WARNING_MESSAGE);
			m_device = "kodakXP";
		}
        else if (!m_device.equals(""))
        {
			// Exact, case-sensitive match against the configured device list.
			for (int i = 0; i < devices.length; i++)
			{
				if (devices[i].equals(m_device))
				{
					found = true;
					break;
				}
			}

			// For example, a request for "XP2" with a device list of {"XP1"} shows the warning and
			// switches to the default device.
			if (!found)
			{
		        String defDev = m_devPropData.getDefaultDevice();
			    BOptionPane.showMessageDialog(null, 
					                          ProofMessages.formatMessage("Device_Not_Configured_Anymore", m_device, defDev),
                                              "KodakXP dialog",
                                              JOptionPane.WARNING_MESSAGE);
			    m_device = defDev;
			}
		}
		else	
			m_device = m_devPropData.getDefaultDevice();
		
		// The real-device flag decides whether execute reconfigures the named device or
		// initialises by the fixed name.
		m_configData = new KodakXPConfigData(m_device, m_devPropData.ifRealDevice());
		loadDeviceParams(m_device);
	}
	
	/**
	 * Returns true when reconfiguration failed, not on success.
	 */
	public boolean loadDeviceParams(String device)
	{
		String[] devices = m_devPropData.getDeviceList();
		boolean found = false;
		boolean status = false;
		// The name is stored both in the config object and here before executing, so getDevName
		// matches what was loaded.
		m_configData.setDevName(device);
	    m_device = device;
		try
		{
			// If the connector throws, m_configData stays the object from before, with its earlier
			// values.
			m_configData = (KodakXPConfigData) m_connector.execute(m_configData, "Exp");
        }
        catch (ConnectorException ce)
        {
            ce.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // A true status means reconfiguration failed, which triggers the warning.
        status = m_configData.getReconfigStatus();
        if (status)    
            BOptionPane.showMessageDialog(null, 
			                              ProofMessages.formatMessage("HalfTone_Reconfig_Failed"),
                                          "KodakXP dialog",
                                          JOptionPane.WARNING_MESSAGE);
        return status;
	}

    public double getResolution()
    {
        return m_configData.getResolution();
    }
    
    public double getMediaSizeW()
    {
        return m_configData.getMediaSizeW();
    }
    
    public double getMediaSizeH()
    {
        return m_configData.getMediaSizeH();
    }
    
    public String[] getDonorList()
    {
        return m_configData.getDonorList();
    }
    
    public String[] getDefinedDonorList()
    {
        return m_configData.getDefinedDonorList();
    }
    
	public String[] getDeviceList()
	{
	    return m_devPropData.getDeviceList();
	}
	
	public String getDevName()
	{
	    return m_device;
	}

}
