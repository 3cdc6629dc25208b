package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The %e conversion of a float argument: one digit before the point and a signed exponent of at
 * least two digits, its letter in the case of the type; subclasses pick the argument size.
 */
class PrintfEFormatter extends PrintfRealFormatter
{
  PrintfEFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
    PrintfEFormatter.setExponentLetter((RealFormatter) this.formatter, pfs.type);
  }

  static void setExponentLetter(final RealFormatter rf, final char type)
  {
    // The letter follows the case of the conversion: E for %E, e for %e.
    final String e = Character.isUpperCase(type) ? "E" : "e";
    // A zero exponent also gets a plus sign, as in C: 1.5 gives 1.5e+00.
    rf.exponent_formatter.zero_prefix = e + "+";
    rf.exponent_formatter.neg_prefix = e + "-";
    rf.exponent_formatter.pos_prefix = e + "+";
  }

  void format(final PrintfState ps)
  {
    this.adjust_width_and_precision(ps);
    this.format_float_scientific(ps);
  }
}
