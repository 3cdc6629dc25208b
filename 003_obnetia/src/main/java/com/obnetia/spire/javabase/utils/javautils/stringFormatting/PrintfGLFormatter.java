/*
 * Gives PrintfGFormatter.format the argument read as a double rather than a float.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;

/**
 * The %g conversion of a double argument.
 */
final class PrintfGLFormatter extends PrintfGFormatter
{
  PrintfGLFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  BigDecimal next_value(final PrintfState ps)
  {
    // This holds the double's exact binary value; format then rounds it to the precision.
    return new BigDecimal(((Number) ps.args[ps.arg_index++]).doubleValue());
  }
}
