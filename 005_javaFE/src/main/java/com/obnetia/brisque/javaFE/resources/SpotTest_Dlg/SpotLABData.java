/*
 * Connector command that turns a spot's LAB values into CMYK for a device and template: execute
 * asks the native layer whether the template uses ICC and only then requests CMYK values.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.common.jni.SpotTestJNI.SpotTestJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SpotLABData implements ExecutionInterface {
  private boolean use_icc = false;
  private boolean status = false;
  private double[] cmykVal = null;
  private String spotName, spotLib, dev_logic_name, template_name;
  double[] LAB = null;

  public SpotLABData(String spot, String lib, String dev, String templat, double[] lab) {
    spotName = spot;
    spotLib = lib;
    dev_logic_name = dev;
    template_name = templat;
    LAB = lab;

  }

  public void execute() throws Exception {
    SpotTestJNI STjni = new SpotTestJNI();

    try {
      use_icc = STjni.templateWithICC(dev_logic_name, template_name);
    } catch (Exception e) {
      // Status true marks the failed check; use_icc stays false, so no conversion is tried and
      // getCmykVal returns null.
      status = true; //error

    }
    if (use_icc) {
      cmykVal = STjni.getCmykVal(spotName, spotLib, dev_logic_name, template_name, LAB);
    }

  }

  public boolean TemplateWithICC() {
    return use_icc;
  }

  public double[] getCmykVal() {
    return cmykVal;
  }

  public boolean getStatus() {
    return status;
  }

}
