package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %e conversion of a double argument.
 */
final class PrintfELFormatter extends PrintfEFormatter
{
  PrintfELFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  void format(final PrintfState ps)
  {
    // Same order of reads as the other %e forms; only the argument's size differs.
    this.adjust_width_and_precision(ps);
    this.format_double_scientific(ps);
  }
}
