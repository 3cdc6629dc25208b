package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * Thrown where the code must never arrive, such as the default branch of a complete switch.
 */
public class UnreachableCodeException extends RuntimeException
{
  /**
   * Unchecked, so a branch that can't run needs no throws clause.
   */
  public UnreachableCodeException()
  {
    super("unreachable code");
  }
}
