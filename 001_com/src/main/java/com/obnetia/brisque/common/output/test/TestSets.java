/*
 * Holds TestCases in insertion order. run executes each one and appends its formatted result plus
 * an extra newline, replacing any earlier run's output.
 */
package com.obnetia.brisque.common.output.test;

import java.util.Vector;

public class TestSets {
  public TestSets(String name) {
    testSetName = name;
  }

  public void addTest(TestCase test) {
    tests.add(test);
  }

  public void run() {
    result = "";
    for (int i =0; i < tests.size(); i++) {
      TestCase test = (TestCase)tests.get(i);
      test.run();
      result += test.getResult() + '\n';
    }
  }
  public String getResult() {
    return result;
  }

  Vector tests = new Vector();
  String testSetName = "NoName";
  private String result = new String();
}
