/*
 * Loads a native library when the class is initialized and forwards configuration and
 * service-advertising calls to native code; the constructor runs native init before printing.
 */
package com.obnetia.brisque.server.reportingserver.locator;

public class LocatorServer {

	static {
		System.loadLibrary("LocatorServer_JNIDLL");
	}

	public LocatorServer(String configurationFileName) {
		init(configurationFileName);
		System.out.println("LocatorServer - created");
	}
	public native void setCoreConfigOption(String option, String value);
	public native void startAdvertisingService(ServiceDescription serviceDescription);
	protected native void init(String configurationFileName);

}
