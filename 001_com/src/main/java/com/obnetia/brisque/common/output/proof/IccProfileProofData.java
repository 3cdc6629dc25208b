/*
 * Collects ICC profile lists through static iccProfilesJNI calls when execute runs: link, output
 * (kept as the target list), default, linear and Veris-certified profiles. Only when the certified
 * list is non-null does it build two per-device tables, one of supported certify profiles and one
 * of calibrations; otherwise both tables stay null.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

public class IccProfileProofData implements ExecutionInterface
{
	/**
	 * Read only inside the certified-profiles branch of execute.
	 */
	private String [] deviceList;
	private String [] LinkProfilesList = null;
	private String [] targetProfilesList = null;
	private String [] defaultProfilesList = null;
	private String [] linearProfilesList = null;
	private String [] certifiedProfilesList = null;
	private Hashtable VerisCertifiedProfilesInfo=null;
	private Hashtable VerisCertifiedCalibInfo=null;
	
	public IccProfileProofData(String [] devices)
	{
		deviceList = devices;
	}
	
	public void execute() throws Exception
    {
		LinkProfilesList   = iccProfilesJNI.getLinkProfiles();
		// This output profile list is what getTargetProfilesList returns.
		targetProfilesList = iccProfilesJNI.getOutputProfiles();
		defaultProfilesList = iccProfilesJNI.getDefaultProfiles();
		linearProfilesList = iccProfilesJNI.getLinearProfiles();
		certifiedProfilesList = iccProfilesJNI.getVerisCertifiedProfiles();
		
		if (certifiedProfilesList != null) 
		{
			VerisCertifiedProfilesInfo = new Hashtable();
			VerisCertifiedCalibInfo = new Hashtable();
			String [] list = null;
			// Calibrations are requested only for devices that returned a profile list, so every
			// device in the calibration table is also in the profile table. Null lists get no
			// entry.
			for (int i = 0; i < deviceList.length; i++) 
			{
				list = iccProfilesJNI.getVerisSupportedCertifyProfiles(deviceList[i]);
				if (list != null) {
					VerisCertifiedProfilesInfo.put (deviceList[i], list);
					list = iccProfilesJNI.getVerisSupportedCertifyCalibrations(deviceList[i]);
					if (list != null) 
					{
						VerisCertifiedCalibInfo.put (deviceList[i], list);
					}
				}
			}
		}
    }

	public String [] getLinkProfilesList() 
	{
		return LinkProfilesList;
	}
	
	public String [] getTargetProfilesList()
	{
		return targetProfilesList;
	}
	
	public String [] getDefaultProfilesList() 
	{
		return defaultProfilesList;
	}
	
	public String [] getLinearProfilesList() 
	{
		return linearProfilesList;
	}
	
	public String [] getCertifyProfilesList () 
	{
		return certifiedProfilesList;
	}
	
	public Hashtable getVerisCertifiedProfilesInfo () 
	{
		return VerisCertifiedProfilesInfo;
	}
	
	public Hashtable getVerisCertifiedCalibInfo () 
	{
		return VerisCertifiedCalibInfo;
	}
}
