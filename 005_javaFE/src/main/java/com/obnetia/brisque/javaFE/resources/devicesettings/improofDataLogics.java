/*
 * Sends an improofData job through the connector, then turns each device set's strings into device
 * profile objects. All other getters pass straight through to the returned job.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class improofDataLogics {
	// Exported data
	Hashtable m_devSetData;
	// Original data
	improofData m_result;
	
	public improofDataLogics (BConnector conn, boolean toneRepRec, boolean iccRec) {
		m_result = new improofData(toneRepRec, iccRec);
		try {
			// If execute throws, m_result keeps the job that never ran, so its getters return null
			// and m_devSetData stays null.
			m_result = (improofData)conn.execute(m_result,"Exp");
		}catch (ConnectorException ce) {
			ce.printStackTrace();
		}catch (Exception e1) {
			e1.printStackTrace();
		} 
		Hashtable serialHash = m_result.getDevSetData();
		if (serialHash == null)
			return;
		m_devSetData = new Hashtable(serialHash.size()); 
		Enumeration e = serialHash.keys();
		while (e.hasMoreElements()) {
			Object devSetName = e.nextElement();
			String[] devSetStrings = (String[])serialHash.get(devSetName);
			// Keys stay the set names; values become the profiles parsed from that set's strings.
			m_devSetData.put(devSetName, deviceProfile.getDevProfsFromString("improof", devSetStrings));		
		}
	}
	// export only methods
	public Hashtable getDelData(){
		return m_result.getDelData();
	}	
	public Hashtable getDeviceData(){
		return m_result.getDeviceData();
	}
	
	public Hashtable getDevSetData(){
		return m_devSetData;
	}
	
	public Vector getColorCurves() {return m_result.getColorCurves();}
	public String[] getDevLinkProfs(){return m_result.getDevLinkProfs();}
	public String[] getDeviceProfs(){return m_result.getDeviceProfs();}
}
