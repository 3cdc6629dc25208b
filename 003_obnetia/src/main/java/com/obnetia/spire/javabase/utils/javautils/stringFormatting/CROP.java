/*
 * Integer constants naming crop modes. The private constructor leaves the class as a holder of
 * constants only.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public class CROP
{
  public static final int NONE = 0;

  public static final int RIGHT = 1;

  public static final int LEFT = 2;

  public static final int MIDDLE = 3;

  private CROP()
  {
  }
}
