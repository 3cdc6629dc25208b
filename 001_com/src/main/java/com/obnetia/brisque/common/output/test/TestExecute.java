/*
 * Base case for running an ExecutionInterface object both locally and through the connector on the
 * named agent. m_obj is shared: testExecute replaces it with the connector's returned object, so
 * subclasses read the agent's results from it.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TestExecute extends TestCase {
  ExecutionInterface m_obj;
  String agentName = null;
  BConnector m_connector = null;

  public TestExecute(String name,
                     String agent,
                     BConnector connector,
                     ExecutionInterface obj) {
    super(name);
    agentName = agent;
    m_connector = connector;
    m_obj = obj;
  }
  /**
   * Executes locally only when the connector's server is this machine; other hosts and an
   * unresolvable local host pass as not applicable. An exception from execute fails the test
   * without a comment.
   */
  public boolean testLocalExecute() {
    boolean ret = true;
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
          return ret;
      }

    }
    catch (UnknownHostException e) {
        System.out.println("UnknownHostException");
        setComment("Not actual in this case");
            return ret;
    }

    try {
      m_obj.execute();
    }
    catch (Exception ex) {
      ret = false;
    }
    return ret;
  }

  public String testLocalExecuteInfo() {
    return "Local execute test";
  }

  public boolean testExecute() {
    boolean ret = true;
    try {
      // On failure the assignment never happens, so m_obj keeps its previous value.
      m_obj = m_connector.execute(m_obj, agentName);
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

  public String testExecuteInfo() {
    return "Remote execute test";
  }



}
