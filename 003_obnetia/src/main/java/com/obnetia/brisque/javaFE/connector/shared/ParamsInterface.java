/*
 * Serializable contract with load and save steps, either of which may throw any exception.
 */
package com.obnetia.brisque.javaFE.connector.shared;

import java.io.Serializable;

public interface ParamsInterface extends Serializable{
    void load() throws Exception;
    void save() throws Exception;
}
