/*
 * Single-test case: TestCase.run finds testLocalConfig by reflection and labels it with the text
 * from testLocalConfigInfo.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;

public class SimpleLocalConfigTest extends TestCase {

  public SimpleLocalConfigTest() {
    super("Config Test");
  }

  /**
   * Passes when the native library loads and configJNI yields a device name, which becomes the
   * result comment. A load failure or exception fails with a short comment instead.
   */
  public boolean testLocalConfig() {
    boolean ret = true;
    try {
      System.loadLibrary("pltConfigJNIDLL");

      configJNI cnf = new configJNI();
      cnf.Init(m_appName, cnf.isDeviceAvailable(m_appName));
      String deviceName = cnf.getDevPropLogicalName();
      setComment(deviceName);
    }
    catch(Exception e) {
      setComment("Exception");
      ret = false;

    }
    catch(UnsatisfiedLinkError  e) {
      setComment("Can't load DLL");
      ret = false;
    }
    return ret;
  }

  public String testLocalConfigInfo() {
    return "Check config on local machine";
  }


  private String m_appName = "plateExp";
}
