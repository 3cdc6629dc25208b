package com.obnetia.brisque.javaFE.connector;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.io.Serializable;

/**
 * This should be used by any Connectors to the agents.
 */
public interface ConnectorInterface extends Serializable {
    /**
     *  Loads params on the server.
    */
    public ParamsInterface loadParams(ParamsInterface params, String server) throws ConnectorException;

    /**
     *  Saves params on the server.
    */
    public ParamsInterface saveParams(ParamsInterface params, String server) throws ConnectorException;

    /**
     *  Execute something on the server.
    */
    public ExecutionInterface execute(ExecutionInterface code, String server) throws ConnectorException;

    /**
     * Name of the host this connector addresses. The other methods take their server separately.
     */
    public String getHostName();
}
