/*
 * Declares no methods; marks its subinterfaces as RMI remote types and gives them one shared port
 * constant.
 */
package com.obnetia.brisque.javaFE.connector.shared;

import java.rmi.Remote;

public interface ConnectorRmiInterface extends Remote {
    public final static int AGENT_PORT = 1199;
}
