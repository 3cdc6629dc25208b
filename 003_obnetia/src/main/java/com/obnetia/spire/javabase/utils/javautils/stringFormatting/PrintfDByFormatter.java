/*
 * Chosen for 'd' with size 'b'. It keeps the parent's prefix setup but formats the argument
 * through format_signed_byte.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfDByFormatter extends PrintfDFormatter
{
  //---------------------------------------------------------------------------
  PrintfDByFormatter(PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  //---------------------------------------------------------------------------
  void format(final PrintfState ps)
  {
    this.format_signed_byte(ps);
  }
}
