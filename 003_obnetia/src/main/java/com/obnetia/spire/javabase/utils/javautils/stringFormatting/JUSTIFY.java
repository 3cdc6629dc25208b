/*
 * Justification mode constants; IntegerFormatter tests FULL to keep the sign prefix apart from the
 * digits.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public class JUSTIFY
{
  public static final int RIGHT = 0;

  public static final int LEFT = 1;

  public static final int CENTER = 2;

  public static final int FULL = 3;

  private JUSTIFY()
  {
  }
}
