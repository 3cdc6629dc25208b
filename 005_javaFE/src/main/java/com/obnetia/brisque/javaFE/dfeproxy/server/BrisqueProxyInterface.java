/*
 * Shared constants: display names for seven actions, a fixed port number, the strings that mark a
 * request as succeeded or failed, and a fully qualified class name held as text.
 */
package com.obnetia.brisque.javaFE.dfeproxy.server;

public interface BrisqueProxyInterface {
 	static final String MV_ACTION = "Message Viewer";
 	static final String QM_ACTION = "Queue Manager";
 	static final String RC_ACTION = "Resource Center";
 	static final String ST_ACTION = "System Tools";
 	static final String PV_ACTION = "Preview";
 	static final String PU_ACTION = "Popup";
 	static final String TEST_ACTION = "Test";
  

 	static final int REMOTE_PROXY_PORT = 9090;
 	
 	static final String REQUEST_OK = "OK";
 	static final String REQUEST_FAIL = "FAIL";
 	
 	static final String CLASS_NAME = "com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueDFEProxyServer";
}
