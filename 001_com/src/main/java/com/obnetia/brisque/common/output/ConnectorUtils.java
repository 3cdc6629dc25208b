/*
 * Recovers a connector whose execution agent fails its test. The agent is started on the host if
 * the process list does not show it, then a new connector to the same host is built and tested.
 * Callers get the original connector, a working new one, or null.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.connector.BConnector;

public class ConnectorUtils {
    private static final String LOG_PACKAGE = "com.obnetia.brisque.common.output";
    
    public ConnectorUtils() {
    }
    
    public static BConnector getNewValidConnector(String key,BConnector connector) {
        if (connector.testExecutionAgent( key )) {
          return connector;
        }
        restartAgent(key,connector);
        return getNewConnector(key,connector);
    }
    
    public static void restartAgent(String key,BConnector connector){
        BLog log = new BLog(LOG_PACKAGE);
        log.fatal("restartServer Agent EXP");
        String execOut = BCmdExec.execAndGetOutput(connector,"ps -ef");
        System.out.println("execOut "+execOut);
        // The agent is started only when the ps output is missing or lacks ".BAgent " followed by
        // the key.
        if (execOut==null || execOut.indexOf(".BAgent "+key)<0) {
            BCmdExec.execAndWait(connector, "runAgent "+key);
        }        
    }
    
    public static BConnector getNewConnector(String key,BConnector connector){
        BConnector newConnector = null;
        BLog log = new BLog(LOG_PACKAGE);
        try {
          newConnector = new BConnector(connector.getHostName());
        } catch (InstantiationException ex) {
          log.error("Can't create connector");
          return null;
        }
        // null also covers a new connector whose agent test still fails.
        if (!newConnector.testExecutionAgent(key)) {
          return null;
        }
        log.info("NewAgentCreated");
        return newConnector;
    }    
}
