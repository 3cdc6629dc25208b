package com.obnetia.brisque.javaFE.operations.exampleDlg;

/**
 * This class contains the JT node names for the Faf operator.
 * <P>
 *
 */
public final class ExampleJTFieldNames
{
  /**
   * Step name passed to setToStep when locating the parameters.
   */
  public static final String JTFafName = "faf";
  public static final String JTFafDialogName = "RIPro_FAF";

  /**
   * Attribute read and written as a float through the attribute handler.
   */
  public static final String FrameThickness = "TFV_FrameThick1";
}
