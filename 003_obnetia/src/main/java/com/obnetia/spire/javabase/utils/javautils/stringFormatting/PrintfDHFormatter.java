/*
 * Chosen for 'd' with size 'h'. It keeps the parent's prefix setup but formats the argument
 * through format_signed_short.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfDHFormatter extends PrintfDFormatter
{
  //---------------------------------------------------------------------------
  PrintfDHFormatter(PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  //---------------------------------------------------------------------------
  void format(final PrintfState ps)
  {
    this.format_signed_short(ps);
  }
}
