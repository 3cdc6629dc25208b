/*
 * Checks that a named native library can be loaded, both in this JVM and on a remote agent reached
 * through the BConnector. The remote check sends a TestDllData to the agent and reads the comment
 * on the object it gets back.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TestDll extends TestCase {

  public TestDll(BConnector con, String dll, String agent) {
    super("Test Dll " + dll);
    dllName = dll;
    m_agent = agent;
    m_connector = con;
  }
  /**
   * Runs only when the connector's server is this machine (host name or IP, case-insensitive);
   * otherwise it passes with a not-applicable comment. An unresolvable local host still goes on to
   * the load.
   */
  public boolean testLocalDllLoad() {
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

    try {
      System.loadLibrary(dllName);
    }
    catch(Exception ex) {
      setComment("Exception");
      return false;
    }
    catch(UnsatisfiedLinkError  ex) {
      setComment("Can't load DLL");
      return false;
    }
        
    return true;
  }

  public String testLocalDllLoadInfo() {
    return "Local test load dll";
  }


  public boolean testRemoteDllLoad() {
    // Without a connector the remote check fails with a comment instead of throwing.
    if (m_connector == null) {
      setComment("Connecto undefined");
      return false;
    }
    boolean ret = true;
    TestDllData data = new TestDllData(dllName);
    try {
      // The returned object carries the agent's outcome: a non-null comment means loading failed
      // there.
      data = (TestDllData)m_connector.execute(data, m_agent);
      if(data.comment != null) {
        setComment(data.comment);
        ret = false;
      }

    }
    catch (ConnectorException ce) {
      setComment("ConnectorException");
      ret = false;
    }
    catch (Exception e) {
      setComment("Exception");
      ret = false;
    }
    return ret;
  }

  public String testRemoteDllLoadInfo() {
    return "Remote test load dll";
  }


  private static final String TEST_DLL = "test load dll";
  String dllName = null;
  private String m_agent = "Exp";
  BConnector m_connector;
}
