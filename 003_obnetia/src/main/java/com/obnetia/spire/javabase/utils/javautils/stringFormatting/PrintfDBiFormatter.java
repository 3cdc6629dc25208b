/*
 * Chosen for 'd' with size 'B'. It keeps the parent's prefix setup but formats the argument
 * through format_signed_BigInteger.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfDBiFormatter extends PrintfDFormatter
{
  //---------------------------------------------------------------------------
  PrintfDBiFormatter(PrintfFormatSpecifier pfs)
  {
    super(pfs);
  }

  //---------------------------------------------------------------------------
  void format(final PrintfState ps)
  {
    this.format_signed_BigInteger(ps);
  }
}
