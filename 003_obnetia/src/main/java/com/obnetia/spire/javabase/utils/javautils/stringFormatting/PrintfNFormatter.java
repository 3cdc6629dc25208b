package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %n conversion: writes nothing, and stores the number of chars produced so far into its
 * argument, an int[] (element 0).
 */
final class PrintfNFormatter extends PrintfConversion
{
  PrintfNFormatter(final PrintfFormatSpecifier pfs)
  {
  }

  /**
   * Counts every char in the output so far; the argument must be an int[] of length one or more.
   */
  void format(final PrintfState ps)
  {
    ((int[]) ps.args[ps.arg_index++])[0] = ps.output.length();
  }

  int argsRequired()
  {
    return 1;
  }
}
