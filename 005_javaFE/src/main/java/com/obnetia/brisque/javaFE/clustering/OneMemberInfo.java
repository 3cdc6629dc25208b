/*
 * Holds one cluster member's station data: name, IP, master flag, CPU role code, hardware,
 * software version, and parallel lists of device names and device steps, along with the inherited
 * CrudState record state. Data from a remote station arrives one key/value pair at a time through
 * setRetrievedData. The hardware key must come first, because it clears both device lists before
 * the indexed device keys fill them. The master and CPU type setters mark the record updated, and
 * formatCpuType translates CPU role strings between display text and stored codes.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.util.BUtils;

import java.util.Vector;

public class OneMemberInfo extends CrudState {

	// data to pass to remote station
	public static final String k_OMI_STATION_HARDWARE = "hw";
	public static final String k_OMI_STATION_SOFTWARE = "sw";
	public static final String k_OMI_DEVICE = "d.";
	public static final String k_OMI_DEVICE_NAME = ".name";
	public static final String k_OMI_DEVICE_STEP = ".step";

	/**
	 * Stored CPU role codes; formatCpuType maps each one to the matching display string below and
	 * back.
	 */
	static final String ST_CD_CPU = "CPU";
	static final String ST_CD_OUTPUT = "OUTPUT";
	static final String ST_CD_CPU_OUTPUT = "CPU_OUTPUT";

	static final String ST_CPU = "CPU";
	static final String ST_OUTPUT = "Output";
	static final String ST_CPU_OUTPUT = "CPU and Output";

	private boolean m_bMaster;
	private String	m_sCpuType;
	
	String		m_sStationName;
	String		m_sStationIp;
	String		m_sStationHw;
	String		m_sSwVersion; 
	
	/**
	 * Parallel lists: entry i of m_vDevices is a device name and entry i of m_vDevicesType is its
	 * step. Both are filled by setRetrievedData or replaced whole by the setters.
	 */
	Vector		m_vDevices;
	Vector		m_vDevicesType;
	boolean		m_bRemoteRetrieved;

	public OneMemberInfo(int crudState, String sStationName) {
		super(crudState);
		init();
		m_sStationName = sStationName;
	}

	public OneMemberInfo(int crudState, boolean bMaster, String sStationName, String sCpuType, String sStationIp) {
		super(crudState);
		init();
		m_bMaster = bMaster;
		m_sStationName = sStationName;
		m_sCpuType = sCpuType;
		m_sStationIp = sStationIp;
	}

	/**
	 * Defaults shared by both constructors. It runs before the constructor arguments are copied,
	 * so passed values override these, while the name-only constructor leaves the IP as N/A.
	 */
	void init()
	{
		m_bMaster = false;
		m_sSwVersion = "N/A";
		m_sStationHw = "N/A";
		m_sStationIp = "N/A";
		m_sCpuType = ST_CD_CPU;
		m_vDevices = new Vector();
		m_vDevicesType = new Vector();
		m_bRemoteRetrieved = false;
	}

	public String[] getDevices(){
		String[] sArr = new String[m_vDevices.size()];
		m_vDevices.toArray(sArr);
		return sArr;
	}

	public String[] getDevicesType(){
		String[] sArr = new String[m_vDevicesType.size()];
		m_vDevicesType.toArray(sArr);
		return sArr;
	}

	public void setDevicesType(String sArr[]){
		m_vDevicesType = BUtils.arrayToVector(sArr);
	}

	public void setDevices(String sArr[]){
		m_vDevices = BUtils.arrayToVector(sArr);
	}
	
	// manages retrieval of one line of data or full batch retrieval
	public void setRetrievedData(String sKey, String sVal) {

		// to retrieve data in remote socket components
		if (sKey.equalsIgnoreCase(k_OMI_STATION_HARDWARE)) {
			m_sStationHw = sVal;
			setDataIsRead();

			//if we're receiving hardware, we are setting the whole station data, so remove existing devices and types
			m_vDevices.removeAllElements();
			m_vDevicesType.removeAllElements();

		} else if (sKey.equalsIgnoreCase(k_OMI_STATION_SOFTWARE)) {
			m_sSwVersion = sVal;

		} else if (sKey.indexOf(k_OMI_DEVICE)!=-1 && sKey.indexOf(k_OMI_DEVICE_NAME)!=-1) {
			// Example: key d.2.name gives nDev 0 and nName 3, so substring(2, 3) is 2 and the name
			// goes to position 1. insertElementAt throws if the index exceeds the current size, so
			// entries must arrive in order from 1 after the hardware key has cleared the list.
			int nDev = sKey.indexOf(k_OMI_DEVICE);
			int nName = sKey.indexOf(k_OMI_DEVICE_NAME);
			int nIndex = Integer.parseInt( sKey.substring(nDev+k_OMI_DEVICE.length(), nName) );
			m_vDevices.insertElementAt(sVal,nIndex-1);
		}
		else if (sKey.indexOf(k_OMI_DEVICE)!=-1 && sKey.indexOf(k_OMI_DEVICE_STEP)!=-1) {
			int nDev = sKey.indexOf(k_OMI_DEVICE);
			int nName = sKey.indexOf(k_OMI_DEVICE_STEP);
			int nIndex = Integer.parseInt( sKey.substring(nDev+k_OMI_DEVICE.length(), nName) );
			m_vDevicesType.insertElementAt(sVal,nIndex-1);
		}
		
	}

	public String getName() {
		return m_sStationName;
	}
	public String getHardware() {
		return m_sStationHw;
	}
	public String getSoftware() {
		return m_sSwVersion;
	}
	public String getTcpIp() {
		return m_sStationIp;
	}

	public boolean isMaster() {
		return m_bMaster;
	}
	public void setMaster(boolean b) {
		m_bMaster = b;
		// Records the change as an update in the inherited CrudState; setCpuType does the same.
		setDataIsUpdated();			
	}

	public String getCpuType() {
		return m_sCpuType;
	}

	public void setCpuType(String s) {
		m_sCpuType = s;
		setDataIsUpdated();
	}

	// converts between display names and cluster-data codes, in both directions
	static public String formatCpuType(String sSentByClient) {
		// Example: CPU and Output yields CPU_OUTPUT, and OUTPUT yields Output. CPU maps to CPU
		// because its display text and code are equal. Any other input returns null, and a null
		// argument throws NullPointerException.
		String sFormated = null;
		if (sSentByClient.equals(ST_CPU)) {
			sFormated = ST_CD_CPU;
		}
		else if (sSentByClient.equals(ST_CPU_OUTPUT)) {
			sFormated = ST_CD_CPU_OUTPUT;
		}
		else if (sSentByClient.equals(ST_OUTPUT)) {
			sFormated = ST_CD_OUTPUT;
		}
		else if (sSentByClient.equals(ST_CD_CPU)) {
			sFormated = ST_CPU;
		}
		else if (sSentByClient.equals(ST_CD_CPU_OUTPUT)) {
			sFormated = ST_CPU_OUTPUT;
		}
		else if (sSentByClient.equals(ST_CD_OUTPUT)) {
			sFormated = ST_OUTPUT;
		}
		return sFormated;
	}

	public String toString()
	{
		return m_sStationName;
	}

	/**
	 * StationInfoPanel sets this once a remote load succeeds, so the station is queried again only
	 * until one load works.
	 */
	public boolean isDataRemoteRetrieved()
	{
		return m_bRemoteRetrieved;
	}
	public void setDataRemoteRetrieved(boolean b)
	{
		m_bRemoteRetrieved = b;
	}
}
