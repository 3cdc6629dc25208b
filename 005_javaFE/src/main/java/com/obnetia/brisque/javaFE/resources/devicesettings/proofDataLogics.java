/*
 * Fetches proof device data by running a proofData request through the connector with the "Exp"
 * argument, and keeps the returned object for the delegating getters. The constructor also
 * converts the device-set table. Each value is a String[] that deviceProfile.getDevProfsFromString
 * turns into profiles of the "proof" kind, stored under the same set name. Only getDevSetData
 * reads this converted copy; every other getter reads the fetched proofData directly.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Enumeration;
import java.util.Hashtable;

public class proofDataLogics {

    proofData m_result;
    Hashtable m_devSetData;

    public proofDataLogics(BConnector connector, boolean iccRec) {
        m_result = new proofData(iccRec);
        try {
            // If execute throws, this assignment is skipped and m_result keeps the locally built
            // request that was never fetched, which the getters then read.
            m_result = (proofData) connector.execute(m_result, "Exp");
        } catch (ConnectorException ce) {
            ce.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Hashtable serialHash = m_result.getDevSetData();

        // With no device-set table, m_devSetData stays null and getDevSetData returns null.
        if (serialHash == null) return;

        m_devSetData = new Hashtable(serialHash.size());
        Enumeration e = serialHash.keys();
        while (e.hasMoreElements()) {
            Object devSetName = e.nextElement();
            String[] devSetStrings = (String[]) serialHash.get(devSetName);
            m_devSetData.put(devSetName, deviceProfile.getDevProfsFromString("proof",
                                                                             devSetStrings));
        }


    }

    public Hashtable getDelData() {
        return m_result.getDelData();
    }

    public Hashtable getDeviceData() {
        return m_result.getDeviceData();
    }

    public Hashtable getDevSetData() {
        return m_devSetData;
    }

    public String[] getDevLinkProfs() {
        return m_result.getDevLinkProfs();
    }

    public String[] getDeviceProfs() {
        return m_result.getDeviceProfs();
    }

    public String[] getDefaultProfs() {
        return m_result.getDefaultProfs();
    }

    public Hashtable getDCPsetsTbl() {
        return m_result.getDCPsetsTbl();
    }
}
