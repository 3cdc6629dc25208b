package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %f conversion of a float argument; subclasses pick the argument size.
 */
class PrintfFFormatter extends PrintfRealFormatter
{
  PrintfFFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  void format(final PrintfState ps)
  {
    // Any '*' width and precision are read first, then the value.
    this.adjust_width_and_precision(ps);
    this.format_float(ps);
  }
}
