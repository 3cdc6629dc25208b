package com.obnetia.pos.imposition;

/**
   This class is returned by various Imposition calls as method return code.
   <P>
   Each return code has integer id and a description.
 */
public class ImpositionStatus {
  /**
   * private ctor
   *
   * @param i        int
   * @param string   <code>String</code>
   */
  private ImpositionStatus(int i, String string) {
    // The constructor is private, so the constants below are the only instances and can be
    // compared by reference.
    m_enum = i;
    m_desc = string;
  }

  ////////////////////////////////////
  // non-template errors
  ////////////////////////////////////

  /** Imposition procedure executed successfully */
  public static final ImpositionStatus STATUS_OK = new ImpositionStatus(0, "OK");
  /** Error which is not in the following list */
  public static final ImpositionStatus STATUS_ERROR = new ImpositionStatus(1, "Error");
  /** Layout does not fit in paper size */
  public static final ImpositionStatus STATUS_LAYOUT_NOT_FIT = new ImpositionStatus(2, "Error: Layout does not fit is paper size");
  /** Missing parameter - something is null, required parameter */
  public static final ImpositionStatus STATUS_MISSING_PARAMETER = new ImpositionStatus(3, "Error: missing parameter");

  /** Rxc calculation, couldn't find best fit, so default to 1x1 */
  public static final ImpositionStatus STATUS_NO_BEST_FIT = new ImpositionStatus(50, "Error: No best fit - used 1X1");

  /////////////////////////////////////////
  //template errors
  /////////////////////////////////////////

  /** Template structure is invalid */
  public static final ImpositionStatus TEMPLATE_INVALID_STRUCTURE = new ImpositionStatus(100, "Error: template structure invalid");

  /** Fold cannot be made for the template structure required */
  public static final ImpositionStatus TEMPLATE_INVALID_FOLD = new ImpositionStatus(101, "Error: can not fold template");

  /** Binding given isn't correct for template fold */
  public static final ImpositionStatus TEMPLATE_INVALID_BINDING = new ImpositionStatus(102, "Error: template fold doesn't match its binding");

  //////////////////////////////////////////
  // pagination errors
  //////////////////////////////////////////

  /** Pagination is not valid for step & repeat */
  public static final ImpositionStatus TEMPLATE_INVALID_PAGINATION = new ImpositionStatus(103, "Error: pagination is not valid in step and repeat");

  /**
   * Returned status explanation
   * <p>
   * @return description of status from predefined part
   */
  public String toString() {
    return m_desc;
  }
  
  public int getEnum() {
    return m_enum;
  }

  ///////////////////////////////
  //  Private data
  ///////////////////////////////

  /** enum of return code */
  private int m_enum;
  /** description of return code */
  private String m_desc;
}
