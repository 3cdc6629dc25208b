/*
 * Params object whose load() and save() each only set the same private flag to true.
 */
package com.obnetia.brisque.javaFE.connector.shared;

public class ParamsTest implements ParamsInterface {

    private boolean m_TestResult = false;

    public ParamsTest() {
        super();
    }

    public void load() throws Exception {
        m_TestResult = true;
    }

    public void save() throws Exception {
        m_TestResult = true;
    }
}
