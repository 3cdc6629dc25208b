package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %f conversion of a double argument.
 */
final class PrintfFLFormatter extends PrintfFFormatter
{
  PrintfFLFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  void format(final PrintfState ps)
  {
    // Same order of reads as PrintfFFormatter; only the argument's size differs.
    this.adjust_width_and_precision(ps);
    this.format_double(ps);
  }
}
