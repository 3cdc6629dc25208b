/*
 * Execution object whose execute() only sets a private flag to true and does nothing else.
 */
package com.obnetia.brisque.javaFE.connector.shared;

public final class ExecutionTest implements ExecutionInterface {

    private boolean m_TestResult = false;

    public ExecutionTest() {
        super();
    }

    public void execute() throws Exception {
        m_TestResult = true;
    }
}
