/*
 * Gives PrintfGFormatter.format the BigDecimal argument itself, so no float rounding comes before
 * its own.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;

/**
 * The %g conversion of a BigDecimal argument.
 */
final class PrintfGBiFormatter extends PrintfGFormatter
{
  PrintfGBiFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  BigDecimal next_value(final PrintfState ps)
  {
    // Any other argument type throws a ClassCastException.
    return (BigDecimal) ps.args[ps.arg_index++];
  }
}
