/*
 * Command-line entry that runs a "Remote" set holding a SimpleExecuteTest with no connector and a
 * SimpleLocalConfigTest, then prints the combined report.
 */
package com.obnetia.brisque.common.output.test;

public class Test {
  public Test() {
  }
  public static void main(String[] args) {

    SimpleExecuteTest test1 = new SimpleExecuteTest(null);
    SimpleLocalConfigTest test2 = new SimpleLocalConfigTest();

    TestSets remoteSet = new TestSets("Remote");
    remoteSet.addTest(test1);
    remoteSet.addTest(test2);
    remoteSet.run();
    System.out.println(remoteSet.getResult());
  }

}
