/*
 * Each conversion takes its arguments from ps.args in order (any '*' width, any '*' precision,
 * then the value), advancing ps.arg_index for each one, and appends the IntegerFormatter's text to
 * ps.output. A subclass calls the format_* method that matches its sign and size. That method
 * narrows the Number first, so a Long 300 given to format_signed_byte prints 44.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigInteger;

/**
 * Base of the integer conversions: the precision is the minimum number of digits.
 */
abstract class PrintfIntegerFormatter extends PrintfNumberFormatter
{
  protected PrintfIntegerFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs, new IntegerFormatter());
    // Only a precision of 0 or more is set here. -1 is read later by adjust_precision, and with -2
    // min_digits stays as IntegerFormatter sets it.
    if (pfs.precision >= 0) ((IntegerFormatter) this.formatter).min_digits = pfs.precision;
  }

  protected void adjust_width_and_precision(final PrintfState ps)
  {
    this.adjust_width(ps);
    // The order of the arguments follows the format, as in %*.*d with the arguments 8, 3, 42.
    this.adjust_precision(ps);
  }

  /**
   * A negative precision from the arguments counts as none given.
   */
  protected void adjust_precision(final PrintfState ps)
  {
    if (this.variable_precision)
    {
      // This reads the precision argument, which sits after any width argument and before the
      // value.
      final int p = ((Number) ps.args[ps.arg_index++]).intValue();
      ((IntegerFormatter) this.formatter).min_digits = (p < 0) ? 1 : p;
    }
  }

  private Object next(final PrintfState ps)
  {
    this.adjust_width_and_precision(ps);
    // The value is read only after adjust_width_and_precision has used up any '*' arguments that
    // come before it.
    return ps.args[ps.arg_index++];
  }

  void format_unsigned_int(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).formatUnsigned(((Number) this.next(ps)).intValue()));
  }

  void format_unsigned_long(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).formatUnsigned(((Number) this.next(ps)).longValue()));
  }

  void format_unsigned_short(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).formatUnsigned(((Number) this.next(ps)).shortValue()));
  }

  void format_unsigned_byte(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).formatUnsigned(((Number) this.next(ps)).byteValue()));
  }

  /**
   * A negative BigInteger prints as its magnitude, having no fixed width to wrap in.
   */
  void format_unsigned_BigInteger(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).format(((BigInteger) this.next(ps)).abs()));
  }

  void format_signed_int(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).format(((Number) this.next(ps)).intValue()));
  }

  void format_signed_long(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).format(((Number) this.next(ps)).longValue()));
  }

  void format_signed_short(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).format(((Number) this.next(ps)).shortValue()));
  }

  void format_signed_byte(final PrintfState ps)
  {
    ps.output.append(((IntegerFormatter) this.formatter).format(((Number) this.next(ps)).byteValue()));
  }

  void format_signed_BigInteger(final PrintfState ps)
  {
    // This is not narrowed, so the number prints at its full size and keeps its sign.
    ps.output.append(((IntegerFormatter) this.formatter).format((BigInteger) this.next(ps)));
  }
}
