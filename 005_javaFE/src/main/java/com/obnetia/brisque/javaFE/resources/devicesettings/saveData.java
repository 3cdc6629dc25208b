/*
 * Passes the collected save and remove lists to the device-profile JNI layer as one execution
 * task. execute walks m_steps in order. For each step it calls initSave with the step name, then
 * removes profiles, then removes sets, then saves new profiles, each list taken from that step's
 * table entry.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfileJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;
import java.util.Vector;

public class saveData implements ExecutionInterface {

    Hashtable m_savedData;
    Hashtable m_remSetData;
    Hashtable m_remProfsData;
    Vector    m_steps;

    public saveData(Hashtable savedData, Hashtable remSetData, Hashtable remProfsData, Vector steps) {
        m_steps = steps;
        m_savedData = savedData;
        m_remSetData = remSetData;
        m_remProfsData = remProfsData;
    }

    public void execute() throws Exception {
        deviceProfileJNI devProf = new deviceProfileJNI();
        // One deviceProfileJNI instance serves every step, and a step with no entries in any table
        // still gets its initSave call.
        for (int i=0; i<m_steps.size(); i++) {
            String step = (String) m_steps.elementAt(i);
            devProf.initSave(step);


            Vector remProfs = (Vector) m_remProfsData.get(step);
            // Null and empty vectors are skipped, so no empty array is ever passed to the JNI
            // calls from here.
            if ( remProfs != null && remProfs.size() != 0) {
                devProf.removeProfs(deviceSettingsCommon.vectorToStringArray(remProfs));
            }

            Vector remSets = (Vector) m_remSetData.get(step);
            if ( remSets != null && remSets.size() != 0) {
                devProf.removeSets(deviceSettingsCommon.vectorToStringArray(remSets));
            }

            Vector newProfs = (Vector) m_savedData.get(step);
            if ( newProfs != null && newProfs.size() != 0) {
                devProf.saveNewProfs(deviceSettingsCommon.vectorToStringArray(newProfs));
            }

        }

    }
}
