/*
 * Copies every system property of the JVM that runs execute() into a new Properties held in
 * m_Properties, replacing any earlier result.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Properties;

public class BCmdGetSystemProperties implements ExecutionInterface {

	public Properties m_Properties;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		m_Properties = new Properties();
		m_Properties.putAll(System.getProperties());
	}
}
