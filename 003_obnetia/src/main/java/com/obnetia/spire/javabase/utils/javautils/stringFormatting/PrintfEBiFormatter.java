/*
 * Writes the next argument, a BigDecimal, in scientific notation.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %e conversion of a BigDecimal argument.
 */
final class PrintfEBiFormatter extends PrintfEFormatter
{
  PrintfEBiFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  void format(final PrintfState ps)
  {
    // Any '*' width and precision come before the value in the arguments.
    this.adjust_width_and_precision(ps);
    this.format_BigDecimal_scientific(ps);
  }
}
