/*
 * Wraps a file size in kilobytes as a Number and formats it for display. toString keeps two
 * decimals by truncation, so 5.678 shows as "5.67 K". From 10.24 up, the value is divided by 1024
 * with integer division: 2048 gives 204800/1024 = 200, shown as "2.0 M".
 */
package com.obnetia.spire.spireworkspace.workspace;

public class SFilesize extends java.lang.Number {
  private Float filesize = null;     //filesize kilobytes
  public SFilesize(float filesize) {
    this.filesize = new Float(filesize);
  }
  public int intValue() {
    return filesize.intValue();
  }
  public float floatValue() {
    return filesize.floatValue();
  }
  public double doubleValue() {
    return filesize.doubleValue();
  }
  public long longValue() {
    return filesize.longValue();
  }
  public String toString() {
    String result = "";
    if(this.floatValue() < 10.24)
      result = new String(((int)(100*this.floatValue()))/100.0f + " K");
    else
      result = new String(((int)(100*this.floatValue()))/1024/100.0f + " M");
    return result;
  }
}
