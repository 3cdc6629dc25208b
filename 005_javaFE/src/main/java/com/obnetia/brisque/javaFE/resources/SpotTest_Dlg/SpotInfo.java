/*
 * Mutable record of a spot name, an int mask and optional CMYK and LAB arrays; unset fields stay
 * empty, 0 or null.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

public class SpotInfo {

  // members

  private String m_spotName = "";
  /**
   * In SpotTest_Dlg's sample data, mask 0x01 comes with LAB only, 0x02 with CMYK only and 0x03
   * with both.
   */
  private int m_mask = 0;
  private double[] m_cmykVal = null;
  private double[] m_lab = null;

  public SpotInfo() {
  }

  public void setSpotName(String name) {
    m_spotName = name;
  }

  public void setMask(int mask) {
    m_mask = mask;
  }

  public void setCmykVal(double[] cmykVal) {
    m_cmykVal = cmykVal;
  }

  public void setLABVal(double[] lab) {
    m_lab = lab;
  }

  public String getSpotName() {
    return m_spotName;
  }

  public int getMask() {
    return m_mask;
  }

  public double[] getCmykVal() {
    return m_cmykVal;
  }

  public double[] getLABVal() {
    return m_lab;
  }

}
