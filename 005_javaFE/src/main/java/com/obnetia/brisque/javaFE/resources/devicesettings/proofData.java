/*
 * Collects proofing-device data through JNI calls when execute runs and holds it for the getters.
 * For each device it keeps the property family, proofer sets, DCP sets, precision sets and
 * calibration list; it also keeps the stored device sets by name, deleted devices with their set
 * names, and ICC profile names. Every table and profile array stays null when no proof device
 * exists, since execute returns before filling any of them.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.DcpSetsJNI.DcpSetsJNI;
import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfileJNI;
import com.obnetia.brisque.common.jni.PrecisionSetsJNI.PrecisionSetsJNI;
import com.obnetia.brisque.common.jni.ProoferSetJNI.ProoferSetJNI;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

public class proofData implements ExecutionInterface {
  private Hashtable m_deviceData = null;
  private Hashtable m_devSetData = null;
  private Hashtable m_delData = null;
  private String[] m_devLinkProfiles;
  private String[] m_deviceProfiles;
  private String[] m_defaultProfiles;
  /**
   * When true, execute skips fetching the device-link and output profile lists, so those getters
   * return null.
   */
  private boolean m_iccDone;
  private Hashtable m_dcpSetsTbl;

  public proofData(boolean iccDone) {
    m_iccDone = iccDone;
  }

  public Hashtable getDelData() {
    return m_delData;
  }

  public Hashtable getDeviceData() {
    return m_deviceData;
  }

  public Hashtable getDevSetData() {
    return m_devSetData;
  }

  public String[] getDevLinkProfs() {
    return m_devLinkProfiles;
  }

  public String[] getDeviceProfs() {
    return m_deviceProfiles;
  }

  public String[] getDefaultProfs() {
    return m_defaultProfiles;
  }

  public Hashtable getDCPsetsTbl() {
    return m_dcpSetsTbl;
  }

  public void execute() throws Exception {
    String[] devices = (new DevicePropertiesDbJNI()).getAllAppLogicNames("proof");
    if ( (devices == null) || (devices.length == 0)) {
      return;
    }
    int i = 0;
    configJNI config = new configJNI();
    m_deviceData = new Hashtable(devices.length);
    ProoferSetJNI prfSetJni = new ProoferSetJNI();
    Hashtable prooferSetsTbl = prfSetJni.getProoferSetsTbl(devices);
    DcpSetsJNI dcpSetJni = new DcpSetsJNI();
    m_dcpSetsTbl = dcpSetJni.getDcpSetsInfo();
    PrecisionSetsJNI irisDBJni = new PrecisionSetsJNI();
    // An exception for one device ends the loop, so later devices are missing from m_deviceData,
    // but the device sets and profiles are still read; config is destroyed in either case.
    try {
      for (; i < devices.length; i++) {
        String devName = devices[i];
        config.InitByLogicalName(devName);
        // Slots: 0 family name, 1 proofer sets, 2 DCP sets for the device, 3 precision sets, 4
        // calibration list.
        Object[] proofData = new Object[5];
        proofData[0] = config.getDevPropFamily();
        proofData[1] = prooferSetsTbl.get(devName);
        proofData[2] = dcpSetJni.getDcpSetsPerDevice(devName);
        int db;
        try {
          // A temporary database is created per device; if that fails, db is -1 and slots 3 and 4
          // stay null.
          db = irisDBJni.createIrisDataBase(devName, 300);
        } catch (Exception e) {
          e.printStackTrace();
          db = -1;
        }
        // Precision sets are read only for the Iris family, and the database is deleted after use.
        proofData[3] = (((String)proofData[0]).equals("Iris") && (db != -1)) ? irisDBJni.getPrecisionSets(db) :
          null;
        proofData[4] = (db != -1) ? irisDBJni.getCalibrationList(db, devName) : null;
        if (db != -1)
          irisDBJni.deleteIrisDataBase(db);

        m_deviceData.put(devName, proofData);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      config.Destroy();
    }
    m_devSetData = new Hashtable();
    deviceProfileJNI devProfJ = new deviceProfileJNI();
    devProfJ.initSave("proof");
    String[] devSetNames = devProfJ.getDevProfListNames("proof");
    for (i = 0; i < devSetNames.length; i++) {
      m_devSetData.put(devSetNames[i], devProfJ.getDevProfByNameNative(devSetNames[i]));
    }

    String[] delDevs = devProfJ.getDeletedDevices();
    if (delDevs != null && delDevs.length != 0) {
      m_delData = new Hashtable();
      for (int j = 0; j < delDevs.length; j++) {
        String[] delProfs = devProfJ.getProfsByDelDevice(delDevs[j]);
        // Deleted devices without set names are left out, so m_delData can be empty but not null
        // once any deleted device is reported.
        if ( (delProfs == null) || (delProfs.length == 0)) {
          continue;
        }
        m_delData.put(delDevs[j], delProfs);
      }
    }

    if (!m_iccDone) {
      m_devLinkProfiles = iccProfilesJNI.getLinkProfiles();
      m_deviceProfiles = iccProfilesJNI.getOutputProfiles();
    }
    m_defaultProfiles = iccProfilesJNI.getDefaultProfiles();
  }
}
