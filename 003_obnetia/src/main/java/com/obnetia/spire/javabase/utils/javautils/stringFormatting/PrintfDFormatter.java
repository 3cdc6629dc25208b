/*
 * Signed 'd' formatter for size 0, using format_signed_int; subclasses swap in other input types.
 * A set positive_prefix becomes the text before both positive and zero values, so '+' gives "+0".
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

class PrintfDFormatter extends PrintfDecimalIntegerFormatter
{
  PrintfDFormatter(PrintfFormatSpecifier pfs)
  {
    super(pfs);
    if (pfs.positive_prefix != '\0')
    {
      NumberFormatter nf = (NumberFormatter) this.formatter;
      nf.zero_prefix = nf.pos_prefix = String.valueOf(pfs.positive_prefix);
    }
  }

  //---------------------------------------------------------------------------
  void format(final PrintfState ps)
  {
    this.format_signed_int(ps);
  }
}
