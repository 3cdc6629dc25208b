/*
 * Gathers, through native calls, the data the image proof view needs: quality and separation
 * settings per logical device, saved device sets, the sets left for deleted devices, tone curve
 * file names and ICC profile lists. execute fills the fields and the getters only return them, so
 * every getter gives null until execute has run. The constructor flags skip the curve and ICC
 * steps when true, leaving those fields null.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfileJNI;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

public class improofData implements ExecutionInterface {
	// Exported data
	private Hashtable m_deviceData = null;
	private Hashtable m_devSetData = null;
	private Hashtable m_delData = null;
	private Vector m_colorCurves;
	private String m_devLinkProfiles[];
	private String m_deviceProfiles[];
	private boolean m_colorCurveDone;
	private boolean m_iccDone;
	
	public improofData(boolean toneRepRec, boolean iccRec)
	{
		m_colorCurveDone = toneRepRec;
		m_iccDone = iccRec;
	}
	
	// export only methods
	public Hashtable getDelData(){
		return m_delData;
	}	
	public Hashtable getDeviceData(){
		return m_deviceData;
	}
	
	public Hashtable getDevSetData(){
		return m_devSetData;
	}
	
	public Vector getColorCurves() {return m_colorCurves;}
	public String[] getDevLinkProfs(){return m_devLinkProfiles;}
	public String[] getDeviceProfs(){return m_deviceProfiles;}


	public void execute() throws Exception {
		// Calls native methods to get device data, device sets and
		// the other data required by the Image Proof view.
		DevicePropertiesDbJNI devicePropDbJNI = new DevicePropertiesDbJNI();
		String[] logDeviceNames = devicePropDbJNI.getAllAppLogicNames("improof");
		// With no logical devices, execute returns before building anything, so all getters keep
		// returning null.
		if ((logDeviceNames == null) || (logDeviceNames.length == 0))
		return;

		int i=0;
		
		configJNI conf = new configJNI();
		
		m_deviceData = new Hashtable(logDeviceNames.length);
				
		// If a call throws, the loop stops and keeps only the devices before the failing one; the
		// error is printed, not rethrown, and conf is destroyed in either case.
		try {		
			for (; i < logDeviceNames.length; i++) {
				conf.InitByLogicalName(logDeviceNames[i]);
				// Value layout per device: color quality, black and white quality, separation
				// count as Integer, then the model.
				Object[] data = new Object[4];
				// build the data for each logical device
				data[0] = conf.getColorQuality();
				data[1] = conf.getBWQuality();
				data[2] = new Integer(conf.getSepsCount());
				data[3] = conf.getDevPropModel();	
				m_deviceData.put(logDeviceNames[i], data);
			}
		} catch (Exception e) {
						
			e.printStackTrace();
		} 
		finally
		{
			conf.Destroy();
		}

		m_devSetData = new Hashtable();
		deviceProfileJNI devProfJ = new deviceProfileJNI();
		devProfJ.initSave("improof");
		String setArr[] = devProfJ.getDevProfListNames("improof");
		for (i=0; i < setArr.length; ++i) {
			// Each set is stored in its native form; improofDataLogics casts these values to
			// String[].
			m_devSetData.put(setArr[i], devProfJ.getDevProfByNameNative(setArr[i]));
		}
		String delDevArr[] = devProfJ.getDeletedDevices();
		// m_delData stays null when there are no deleted devices, and a deleted device with no
		// profiles gets no entry.
		if ((delDevArr != null) && (delDevArr.length != 0)) {
			m_delData = new Hashtable();
			for (int j=0; j < delDevArr.length; ++j) {
				String[] values = devProfJ.getProfsByDelDevice(delDevArr[j]);
				if ((values != null) && (values.length != 0)) {
					m_delData.put(delDevArr[j], values);
				}
			}
		
		}
		
		// Get color curve data
		if (!m_colorCurveDone)
		{
			m_colorCurves = new Vector();
			File tblList = new File ("/eltezo/version/tone_rep");
			// list returns null when the folder is missing or unreadable, which leaves the vector
			// empty.
			String names[]=tblList.list();

			for (i=0;names != null && i<names.length;++i) {
				String fullname = new StringBuffer().append("/eltezo/version/tone_rep").append(File.separator).append(names[i]).toString();
				Ftyper ft = new Ftyper(fullname, 0);
				// Only the bare file name is kept, not the full path, and only when its specific
				// type is ToneRep.
				if (ft.specificType().compareTo("ToneRep") == 0)
					m_colorCurves.add(names[i]);
			}
		}
		
		// Get devicelink and device profiles data
		if (!m_iccDone)
		{
			m_devLinkProfiles = iccProfilesJNI.getLinkProfiles();
			m_deviceProfiles = iccProfilesJNI.getOutputProfiles();
		}
	}
}
