package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;

/**
 * Client side holder of the ICC profile lists of the server (and the certified profiles and
 * calibrations of the given devices), loaded through the connector.
 */
public class iccProfilesListsLogi
{
	private IccProfileProofData iccData;
	private BConnector connector;

	public iccProfilesListsLogi(BConnector connector)
	{
		// Without devices no device's certified profiles or calibrations are asked for.
		this(connector, new String[0]);
	}

	public iccProfilesListsLogi(BConnector connector, String [] devices)
	{
		// The command must hold the devices before loadParams sends it.
		iccData = new IccProfileProofData(devices);
		this.connector = connector;
		loadParams();
	}

	/**
	 * It can be called again to reread the lists; the new command replaces the old one only on
	 * success.
	 */
	public void loadParams()
	{
		try
		{
			// On a connector failure the lists stay null.
			iccData = (IccProfileProofData)connector.execute(iccData, "Exp");
		}
		catch(ConnectorException ce) { ce.printStackTrace(); }
		catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * All the getters read the last command returned from the server.
	 */
	public String [] getLinkProfilesList()
	{
		return iccData.getLinkProfilesList();
	}

	public String [] getTargetProfilesList()
	{
		return iccData.getTargetProfilesList();
	}

	public String [] getDefaultProfilesList()
	{
		return iccData.getDefaultProfilesList();
	}

	public String [] getLinearProfilesList()
	{
		return iccData.getLinearProfilesList();
	}

	public String [] getCertifyProfilesList()
	{
		return iccData.getCertifyProfilesList();
	}

	public Hashtable getVerisCertifiedProfilesInfo()
	{
		return iccData.getVerisCertifiedProfilesInfo();
	}

	public Hashtable getVerisCertifiedCalibInfo()
	{
		return iccData.getVerisCertifiedCalibInfo();
	}
}
