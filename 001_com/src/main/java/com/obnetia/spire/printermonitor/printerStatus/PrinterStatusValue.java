/*
 * One entry of the status mapping table: an internal status name, a display key, and an optional
 * method name that PrinterStatusDoc looks up by reflection. toString returns the display text for
 * the key.
 */
package com.obnetia.spire.printermonitor.printerStatus;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;

public class PrinterStatusValue {
  String m_internalName;
  String m_displayKey;
  /**
   * When null or empty, the display text comes from m_displayKey.
   */
  String m_methodCall; 
  //===================================================
  public PrinterStatusValue() {
  }
  //===================================================
  public String getDisplayKey() {
    return m_displayKey;
  }
  //-------------------------------------------------
  public String getInternalName() {
    return m_internalName;
  }
  //-------------------------------------------------
  @Override
  public String toString(){
     return PrinterMonitorDoc.getPrinterMonitorDisplay(m_displayKey);
  }    
}
