/*
 * Minimal execution payload whose execute replaces testString with AFTER, so test returns true
 * only on an instance that has been executed.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SimpleData implements ExecutionInterface  {
  public SimpleData() {
  }
  private String testString = "before execute";
  private static String AFTER = "after execute";

  @Override
  public void execute() throws Exception {
    testString = AFTER;
  }
  public boolean test() {
    return testString.compareTo(AFTER) == 0;
  }
}
