/*
 * A job object for the connector: execute asks the JNI device-profile layer for the profile-list
 * names of each step in order. The names Vector then holds one entry per step, matching the step
 * order.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfileJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Vector;

/** The executable class for device settings names finding */
public class deviceSettingsNameData implements ExecutionInterface {

    private Vector m_names;
    private Vector m_steps;

    public deviceSettingsNameData(Vector steps) {
	m_steps = steps;
	m_names = new Vector(m_steps.size());
    }

    /**
     * Each entry of m_names is the value returned for the step at the same index.
     */
    public void execute() throws Exception {
	deviceProfileJNI devProfJNI = new deviceProfileJNI();
	for (int i = 0; i < m_steps.size(); i++) {
	    m_names.add(devProfJNI.getDevProfListNames((String) m_steps
						       .elementAt(i)));
        }
    }

    public Vector getNames() {
	return m_names;
    }
}
