/*
 * Holds a weight as text and parses it again on every numeric call. A non-numeric string makes
 * each accessor throw NumberFormatException, and "2.5" gives 2.5 from floatValue but throws from
 * intValue.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ResourceBundle;

public class SWeight extends java.lang.Number {
  static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
  private String weight = null;
  public SWeight(String weight) {
    this.weight = weight;
  }
  public int intValue() {
    return Integer.parseInt(weight);
  }
  public float floatValue() {
    return Float.parseFloat(weight);
  }
  public double doubleValue() {
    return Double.parseDouble(weight);
  }
  public long longValue() {
    return Long.parseLong(weight);
  }
  public String toString() {
    return null;
  }
}
