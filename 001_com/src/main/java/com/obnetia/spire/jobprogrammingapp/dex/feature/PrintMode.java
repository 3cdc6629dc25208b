package com.obnetia.spire.jobprogrammingapp.dex.feature;

/**
 * This feature always reports separation printing and progressive mode as enabled.
 */
public class PrintMode extends com.obnetia.spire.jobprogrammingapp.feature.PrintMode
{
  /**
   * Check if separation printing feature is enabled.
   * @return boolean
   */
  public boolean isSeparationPrintingEnabled()
  {
    return true;
  }

  /**
   * Check if progressive mode is enabled.
   * @return boolean
   */
  public boolean isPrgressiveEnabled()
  {
    return true;
  }
}
