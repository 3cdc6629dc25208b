package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * A format string that can't be parsed, or an argument that doesn't fit its conversion.
 */
public class PrintfFormatException extends RuntimeException
{
  /**
   * Unchecked, so callers that format need not declare it.
   */
  public PrintfFormatException(final String msg)
  {
    super(msg);
  }
}
