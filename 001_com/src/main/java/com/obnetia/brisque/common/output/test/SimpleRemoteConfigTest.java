/*
 * Runs SimpleConfigData on the agent and checks the configuration locally. TestCase.run picks up
 * this class's own testLocalConfig and testCheckResult, and also the inherited testLocalExecute
 * and testExecute, because getMethods includes inherited public methods.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class SimpleRemoteConfigTest extends TestExecute {
  public SimpleRemoteConfigTest(BConnector con, String agent) {
    super("Check remote config", agent, con, new SimpleConfigData());
  }
  /**
   * Applies only when the connector's server is this machine, matched case-insensitively by host
   * name or IP. Otherwise it passes as not applicable. If the local host cannot be resolved, the
   * check still runs.
   */
  public boolean testLocalConfig() {
    try {
      //кастылище
      InetAddress address = InetAddress.getLocalHost();
      String ipAddr = address.getHostAddress();
      String hostName = address.getHostName();
      String serverName = m_connector.getHostName();
      if(hostName.compareToIgnoreCase(serverName) == 0 ||
         ipAddr.compareToIgnoreCase(serverName) == 0 ) {
      }
      else {
          setComment("Not actual in this case");
          return true;
      }

    }
    catch (UnknownHostException e) {
        System.out.println("UnknownHostException");
    }

    boolean ret = true;
    try {
      System.loadLibrary("pltConfigJNIDLL");

      configJNI cnf = new configJNI();
      cnf.Init(m_appName, cnf.isDeviceAvailable(m_appName));
      String deviceName = cnf.getDevPropLogicalName();
      setComment(deviceName);
    }
    catch(Exception e) {
      setComment("Exception");
      ret = false;

    }
    catch(UnsatisfiedLinkError  e) {
      setComment("Can't load DLL");
      ret = false;
    }
    return ret;
  }
  public String testLocalConfigInfo() {
    return "Check config on local machine";
  }

  public boolean testCheckResult() {
    boolean ret = true;
    // m_obj holds the agent's copy only after testExecute has replaced it; a null deviceName there
    // means the configuration could not be read.
    SimpleConfigData data = (SimpleConfigData)m_obj;
    if (data.deviceName == null) {
      setComment(data.comment);
      ret = false;
    }
    setComment(data.deviceName);
    return ret;
  }

  public String testCheckResultInfo() {
    return "Test config data";
  }
  private String m_appName = "plateExp";
  private String m_agent;
}
