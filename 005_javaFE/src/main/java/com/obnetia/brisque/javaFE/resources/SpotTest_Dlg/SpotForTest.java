/*
 * Serializable holder for one spot to be tested: its name, the arrays spotVal, minVal, maxVal and
 * step, and a table count. SpotTestSubmitData reads the four arrays and passes them to the native
 * testSpot call. Setters and getters share the array references without copying.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import java.io.Serializable;

public class SpotForTest implements Serializable {

  private String spotName;
  private double[] spotVal;
  private double[] minVal;
  private double[] maxVal;
  private double[] step;
  private int numOfTables;

  public String getSpotName() {
    return spotName;
  }

  public double[] getSpotVal() {
    return spotVal;
  }

  public double[] getMinVal() {
    return minVal;
  }

  public double[] getMaxVal() {
    return maxVal;
  }

  public double[] getStep() {
    return step;
  }

  public int getNumOfTables() {
    return numOfTables;
  }

  public void setSpotName(String val) {
    spotName = val;
  }

  public void setSpotVal(double[] val) {
    spotVal = val;
  }

  public void setMinVal(double[] val) {
    minVal = val;
  }

  public void setMaxVal(double[] val) {
    maxVal = val;
  }

  public void setStep(double[] val) {
    step = val;
  }

  public void setNumOfTables(int val) {
    numOfTables = val;
  }

}
