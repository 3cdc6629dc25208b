package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * Base of the decimal integer conversions (d and u).
 */
abstract class PrintfDecimalIntegerFormatter extends PrintfIntegerFormatter
{
  /**
   * Every d and u conversion prints in base 10, whatever base the specifier gives.
   */
  protected PrintfDecimalIntegerFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
    ((NumberFormatter) this.formatter).radix = 10;
  }
}
