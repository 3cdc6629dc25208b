package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class - to hold data as received from kodakXPData
 */
public class kodakXPDataLogics {
    /**
     * Holds the result of running kodakXPData through the connector. Device settings are converted
     * to profile objects, and everything else is passed through unchanged.
     */
    private kodakXPData m_result;
    private Hashtable m_devSetData;

    /**
     * Constructor
     * @param connector BConnector,
     * @param toneRepRec true if Tone Reproduction Curves were already recieved,
     * @param iccRec true if Color Profiles were already recieved
    */
    public kodakXPDataLogics(BConnector connector, boolean toneRepRec, boolean iccRec) {
        m_result = new kodakXPData(toneRepRec, iccRec);
        try {
            // The connector returns the executed object. If it throws, the error is only printed
            // and m_result stays the unexecuted instance, so every getter here returns null.
            m_result =  (kodakXPData)connector.execute(m_result, "Exp");
        } catch(ConnectorException ce) {
            ce.printStackTrace();
        } catch(Exception ex) {
            ex.printStackTrace();
        }   
        Hashtable serialHash = m_result.getDevSetData();    
        
        // This is null when there are no devices or execution failed, and m_devSetData then stays
        // null too.
        if (serialHash == null)        
            return;
        
        m_devSetData = new Hashtable(serialHash.size());
        
        Enumeration e = serialHash.keys();
        while(e.hasMoreElements()) {
            Object devSetName = e.nextElement();
            String[] devSetStrings = (String[]) serialHash.get(devSetName);
            // Keys are kept as they are. Each string array is replaced by the kodakXP profile
            // objects parsed from it.
            m_devSetData.put(devSetName, deviceProfile.getDevProfsFromString("kodakXP", devSetStrings));            
        }       
    }
    
    /**
     * @return list of deleted devices and their device settings profiles
     * return keys - device names
     *           values - device settings profiles of the deleted device
    */
    public Hashtable getDelData(){
        return m_result.getDelData();
    }
    
    /**
     * @return list of all available Kodak XP devices along with its default resolution (in DPI units);
     * return keys: logical names of Kodak XP devices, 
     *           values: Double with default resolution of the device. 
     *           Resolution returned from jni is in dpm (dots per millimeter), so we convert it into dpi (dots per inch)
     */
    public Hashtable getDeviceData() {
        return m_result.getDeviceData();
    }
    /**
     * @return all avilable device settings jobs. key: job name; value : array of dev settings objects;
     */
    public Hashtable getDevSetData() {
        return m_devSetData;
    }
    /**
     * @return list of all available screening sets in Server Screen Container;
     * return 
     * keys: Double (resolution) 
     * values: String[] - list of all available screening sets
     */
    public Hashtable getScrSet() {
        return m_result.getScrSet();
    }
    
    /**
     * @return list of all available Tone Reproduction Curves
     */
    public Vector getToneReps() {
        return m_result.getToneReps();
    }

    /**
     * @return List of all available Device Link Icc Profiles
     */
    public String[] getDevLinkProfs() {
        return m_result.getDevLinkProfs();
    }

    /**
     * @return List of all available  Icc Profiles/Names
     */
    public String[] getDeviceProfs() {
        return m_result.getDeviceProfs();
    }
}
