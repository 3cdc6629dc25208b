package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %f conversion of a BigDecimal argument.
 */
final class PrintfFBiFormatter extends PrintfFFormatter
{
  PrintfFBiFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  void format(final PrintfState ps)
  {
    // Width and precision come before the value among the arguments, as for every %f form.
    this.adjust_width_and_precision(ps);
    this.format_BigDecimal(ps);
  }
}
