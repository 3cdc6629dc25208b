package com.obnetia.spire.trayalignmentapp.utils;

import java.util.EventObject;

/** Event sent by the TrayAlignmentModel to its listeners. **/
public class TrayAlignmentEvent extends EventObject {

  /**
   * These values come from getCurrentState in TrayAlignmentModel: portrait or landscape combined
   * with the short or long leading edge.
   */
  public final static int PORTRAITE_SEF = 0;

  public final static int PORTRAITE_LEF = 1;

  public final static int LANDSACAPE_SEF = 2;

  public final static int LANDSACAPE_LEF_ = 3;

  private int m_type;

  /**
   * Constructor for TrayAlignmentEvent.
   * 
   * @param source
   */
  public TrayAlignmentEvent(Object source) {
    // The type stays 0, which is the same as PORTRAITE_SEF.
    super(source);
  }

  /**
   * Constructor for TrayAlignmentEvent.
   * 
   * @param source
   * @param type one of the orientation constants
   */
  public TrayAlignmentEvent(Object source, int type) {
    super(source);
    m_type = type;
  }

  public int getType() {
    return m_type;
  }
}
