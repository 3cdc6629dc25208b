package com.obnetia.brisque.javaFE.connector.shared;

import java.io.Serializable;

/**
 * This should be used for sending runnable object to a remote side.
 * The object can hold some parameters that can be used in execute method
 */
public interface ExecutionInterface extends Serializable {
    /**
     * The object is Serializable, so fields set before sending travel with it.
     */
    public void execute() throws Exception;
}
