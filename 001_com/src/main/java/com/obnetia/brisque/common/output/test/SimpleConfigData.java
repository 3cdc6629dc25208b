/*
 * Execution payload that loads the pltConfigJNIDLL library, initializes configJNI for "plateExp"
 * and stores the logical device name. Failures go into comment instead of being thrown, so the
 * caller reads deviceName and comment afterwards.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SimpleConfigData implements ExecutionInterface {

  public SimpleConfigData() {
  }
  public String deviceName = null;
  public String comment = null;
  @Override
  public void execute() throws Exception {
    try {
      System.loadLibrary("pltConfigJNIDLL");

      configJNI cnf = new configJNI();
      cnf.Init(m_appName, cnf.isDeviceAvailable(m_appName));
      deviceName = cnf.getDevPropLogicalName();
    }
    catch(Exception e) {
      comment = "Exception";
    }
    catch(UnsatisfiedLinkError  e) {
      // As an Error, UnsatisfiedLinkError escapes the Exception catch and needs its own.
      comment = "Can't load DLL";
    }

  }
  private String m_appName = "plateExp";

}
