/*
 * Holds one printer status snapshot as pairs of display text and internal value: a main status, a
 * detail list and a general list. PrinterStatusDoc writes the package-private fields directly, and
 * the getters hand out the live vectors, not copies.
 */
package com.obnetia.spire.printermonitor.printerStatus;

import java.util.Vector;

public class PrinterStatusInfo {
  String m_displayStatus;
  Vector m_displayStatusDetails;
  Vector m_displayGeneralStatus;
   
  String m_internalValueStatus;
  Vector m_internalValueStatusDetails;
  Vector m_internalValueGeneralStatus;
  
  //=====================================
  public PrinterStatusInfo() {
    // Starts with empty strings and vectors so that readers never see null.
    m_displayStatus = "";
    m_displayStatusDetails=new Vector();
    m_displayGeneralStatus=new Vector();
    
    m_internalValueStatus = "";
    m_internalValueStatusDetails=new Vector();
    m_internalValueGeneralStatus=new Vector();
  }
  
  //-------------------------------------
  public String getDisplayStatus() {
    return m_displayStatus;
  }
  public Vector getDisplayStatusDetails(){
    return m_displayStatusDetails;
  }
  public Vector getDisplayGeneralStatus(){
    return m_displayGeneralStatus;
  }
   
  public String getInternalValueStatus() {
    return m_internalValueStatus;
  }
  public Vector getInternalValueStatusDetails(){
    return m_internalValueStatusDetails;
  }
  public Vector getInternalValueGeneralStatus(){
    return m_internalValueGeneralStatus;
  }
}
