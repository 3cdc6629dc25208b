/*
 * Execution payload that tries to load dllName. comment stays null on success and is set on
 * UnsatisfiedLinkError; other errors propagate out of execute.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class TestDllData implements ExecutionInterface {
  public TestDllData(String dll) {
    dllName = dll;

  }

  @Override
  public void execute() throws Exception {
    // Reset first so comment reflects only this run.
    comment = null;
    try {
      System.loadLibrary(dllName);
    }
    catch (UnsatisfiedLinkError ex) {
      comment = "Can't load DLL " ;
    }
  }
  String dllName = null;
  String comment = null;
}
