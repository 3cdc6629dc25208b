/*
 * Unchecked exception for unsupported cases; trace prints a new instance's stack trace without
 * throwing.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public class NotImplementedException extends RuntimeException
{
  public NotImplementedException()
  {
    super();
  }

  public NotImplementedException(final String msg)
  {
    super(msg);
  }

  public static void trace()
  {
    new NotImplementedException().printStackTrace();
  }
}
