package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %d conversion for input size 'l', selected by PrintfConversion.create.
 */
final class PrintfDLFormatter extends PrintfDFormatter
{
  //---------------------------------------------------------------------------
  PrintfDLFormatter(PrintfFormatSpecifier pfs)
  {
    // Takes every setting from the specifier just as PrintfDFormatter does; only the formatting
    // call below differs.
    super(pfs);
  }

  //---------------------------------------------------------------------------
  void format(final PrintfState ps)
  {
    this.format_signed_long(ps);
  }
}
