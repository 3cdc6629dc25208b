/*
 * TestExecute that sends a SimpleData to the "Exp" agent under the label "Check Connection".
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.javaFE.connector.BConnector;

public class SimpleExecuteTest extends TestExecute {
  public SimpleExecuteTest(BConnector con) {
    super("Check Connection", "Exp", con, new SimpleData());
  }
}
