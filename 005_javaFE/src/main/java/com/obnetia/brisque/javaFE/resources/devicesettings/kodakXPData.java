package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfileJNI;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI;
import com.obnetia.brisque.common.output.screen.ServerScreenContainer;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class to collect data for device configuration settings
 */
public class kodakXPData implements ExecutionInterface {
    /**
     * Every map and array stays null until execute fills it. Some stay null afterwards too: all of
     * them when there are no devices, and a part that a constructor flag skips.
     */
    private Hashtable m_deviceData  = null; // Holds for each device its resolution.
    private Hashtable m_devSetData  = null;
    private Hashtable m_scrSetData  = null;
    private Hashtable m_delData     = null;
    private Vector    m_toneReps;
    private String[]  m_devLinkProfiles;
    private String[]  m_deviceProfiles;
    private boolean   m_toneRepDone = false;
    private boolean   m_iccDone     = false;

    /**
     * Constructor
     *@param colorCurveDone send true if ColorCurves were already recieved
     *@param iccDone send true if Color Profiles were already recieved
     */
    public kodakXPData(boolean colorCurveDone, boolean iccDone) {
        // A true flag makes execute skip that fetch, leaving m_toneReps or both ICC profile arrays
        // null.
        m_toneRepDone = colorCurveDone;
        m_iccDone = iccDone;
    }

    /**
    * Method to get deleted device data
    * @return Hashtable ; where key is device name and value is array of its device settings.
    */
    public Hashtable getDelData() {
        return m_delData;
    }


    /**
     * @return list of all available screening sets in Server Screen Container;
     * return 
     * keys: Double (resolution) 
     * values: String[] - list of all available screening sets
     */
    public Hashtable getScrSet() {
        return m_scrSetData;
    }

    /**
     * @return list of all available Kodak XP devices along with its default resolution (in DPI units);
     * return keys: logical names of Kodak XP devices, 
     *           values: Double with default resolution of the device. 
     *           Resolution returned from jni is in dpm (dots per millimeter), so we convert it into dpi (dots per inch)
     */
    public Hashtable getDeviceData() {
        return m_deviceData;
    }

    /**
     * @return all avilable device settings jobs. key: job name; value : string array of dev settings representations;
     */
    public Hashtable getDevSetData() {
        return m_devSetData;
    }

    /**
     * @return list of all available ToneRep
     */
    public Vector getToneReps() {
        return m_toneReps;
    }

    /**
     * @return List of all available Device Link Icc Profiles
     */
    public String[] getDevLinkProfs() {
        return m_devLinkProfiles;
    }

    /**
     * @return List of all available  Icc Profiles/Names
     */
    public String[] getDeviceProfs() {
        return m_deviceProfiles;
    }

    /**
     * @see ExecutionInterface#execute()
     */
    @Override
    public void execute() throws Exception {
        
        DevicePropertiesDbJNI dpdb = new DevicePropertiesDbJNI();
        String[] devices = dpdb.getAllAppLogicNames("kodakXP");

        // With no kodakXP devices execute returns here, so device settings, deleted devices, tone
        // reps and ICC profiles are not fetched either, and their getters all return null.
        if (devices == null || devices.length == 0) {

            return;
        }

        int i;

        // List available device configurations with its resolutions.
        configJNI config = new configJNI();

        m_deviceData = new Hashtable(devices.length);
        m_scrSetData = new Hashtable();
        ServerScreenContainer scSetCnt = new ServerScreenContainer();
        try {
            for (i = 0; i < devices.length; i++) {
                String devName = devices[i];
                config.InitByLogicalName(devName);                
                double resMM = config.getDefaultColorResW();
                // One inch is 25.4 mm, so a default width of 100 dots per mm becomes 2540 dpi.
                double resInch = deviceSettingsCommon.dpmToDpi(resMM);
                Double res = new Double(resInch);
                // Screening sets are fetched once per resolution, so devices sharing a resolution
                // reuse the list fetched for the first of them. Double keys compare by value, so
                // equal resolutions hit the same entry.
                Object scrSets = m_scrSetData.get(res);
                if (scrSets == null) {
                    Vector names = scSetCnt.getNamesOfScreens(devName, resInch);
                    String[] scrNames = (String[]) names.toArray(new String[names.size()]);
                    m_scrSetData.put(res, scrNames);
                }
                m_deviceData.put(devices[i], res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when a device fails. The exception ends the loop, so devices after the
            // failing one are missing from m_deviceData, and execute still goes on to the device
            // settings.
            config.Destroy();
        }

        // Get available devide settings profiles.
        m_devSetData = new Hashtable();
        deviceProfileJNI devProfJ = new deviceProfileJNI();
        devProfJ.initSave("kodakXP");
        String[] devSetNames = devProfJ.getDevProfListNames("kodakXP");
        for (i = 0; i < devSetNames.length; i++) {
            m_devSetData.put(devSetNames[i], devProfJ.getDevProfByNameNative(devSetNames[i]));
        }
        // List deleted devices.
        String[] delDevs = devProfJ.getDeletedDevices();
        // m_delData stays null when nothing was deleted. A deleted device without profiles gets no
        // entry.
        if (delDevs != null && delDevs.length != 0) {
        
            m_delData  = new Hashtable();
        
            for (int j = 0; j < delDevs.length; j++) {
                String[] delProfs = devProfJ.getProfsByDelDevice(delDevs[j]);
                if (delProfs != null && delProfs.length != 0)
                    m_delData.put(delDevs[j], delProfs);
            }
        }
        if (!m_toneRepDone) {
            m_toneReps = new Vector();
            Ftyper ft;
            String fullname;
            File tblList = new File("/eltezo/version/tone_rep");
            String[] names = tblList.list();
            for (i = 0; i < names.length; i++) {
                fullname = new StringBuffer()
                    .append("/eltezo/version/tone_rep")
                    .append(File.separator)
                    .append(names[i])
                    .toString();
                ft = new Ftyper(fullname, 0);
                // Only files that Ftyper types as ToneRep are kept, and by bare file name rather
                // than full path.
                if (ft.specificType().compareTo("ToneRep")     == 0 )                
                    m_toneReps.add(names[i]);  
            }
        }
        if (!m_iccDone) {
                m_devLinkProfiles = iccProfilesJNI.getLinkProfiles();
                m_deviceProfiles = iccProfilesJNI.getOutputProfiles();
        }
    }
}
