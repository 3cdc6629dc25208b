/*
 * Fetches the device-settings names for a list of steps by running a deviceSettingsNameData job
 * through the connector under the "Exp" target. It keeps whatever names vector comes back.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Vector;

/** This class gets device settings names for all devices */
public class deviceSettingsLogics {

    private BConnector m_connector;
    private Vector m_devSetNames;

    public deviceSettingsLogics(BConnector connector, Vector steps) {
	m_connector = connector;
	deviceSettingsNameData result = new deviceSettingsNameData(steps);
	// If execute throws, the error is printed and result is still the locally built job, whose
	// names vector stays empty.
	try {
	    result = (deviceSettingsNameData) m_connector.execute(result,
								  "Exp");
	}
	catch (ConnectorException ce) {
	    ce.printStackTrace();
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
	m_devSetNames = result.getNames();
    }

    public Vector getDevSetNames() {
	return m_devSetNames;
    }
}
