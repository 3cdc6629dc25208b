/*
 * Shared public settings for number formatters: radix, case, sig_digits (0 means no rounding), and
 * a prefix and suffix for each sign.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public abstract class NumberFormatter extends StringJustifier
{
  protected NumberFormatter()
  {
  }

  public int radix = 10;

  public boolean uppercase = false;

  public int sig_digits = 0;

  public String pos_prefix = "";

  public String pos_suffix = "";

  public String zero_prefix = "";

  public String zero_suffix = "";

  public String neg_prefix = "-";

  public String neg_suffix = "";
}
