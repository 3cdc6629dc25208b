package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The %g conversion of a float argument: the value rounded to precision significant digits (6 by
 * default, 0 counts as 1), written as %f when its exponent is at least -4 and below the precision,
 * else as %e; trailing zeros of the fraction are dropped unless the '#' flag is given. Subclasses
 * pick the argument size.
 */
class PrintfGFormatter extends PrintfRealFormatter
{
  private final int precision;

  private final boolean alternate;

  PrintfGFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs);
    this.precision = pfs.precision;
    this.alternate = (pfs.alternate == '#');
    PrintfEFormatter.setExponentLetter((RealFormatter) this.formatter, pfs.type);
  }

  /**
   * The next argument as a decimal.
   */
  BigDecimal next_value(final PrintfState ps)
  {
    return new BigDecimal(((Number) ps.args[ps.arg_index++]).floatValue());
  }

  void format(final PrintfState ps)
  {
    this.adjust_width(ps);
    // -1 means the precision is read from the arguments, after the width and before the value.
    int p = this.precision;
    if (p == -1) p = ((Number) ps.args[ps.arg_index++]).intValue();
    // A negative precision from the arguments counts as none given.
    if (p < 0) p = 6;
    if (p == 0) p = 1;
    // With p = 3, 1234.5 rounds to 1.23E+3; its exponent 3 is not below 3, so it is written as %e.
    BigDecimal value = this.next_value(ps).round(new MathContext(p, RoundingMode.HALF_UP));
    if (!this.alternate)
    {
      value = value.stripTrailingZeros();
      // stripTrailingZeros turns 100 into 1E+2; scale 0 brings back the plain 100.
      if (value.scale() < 0) value = value.setScale(0);
    }
    final ScientificNotationBigDecimal sci = new ScientificNotationBigDecimal(value);
    final RealFormatter rf = (RealFormatter) this.formatter;
    final boolean fixed = (sci.exponent >= -4 && sci.exponent < p);
    // Fixed notation keeps p significant digits: p = 6 and 0.0123 (exponent -2) give 7 fraction
    // digits.
    rf.max_right_digits = fixed ? p - 1 - sci.exponent : p - 1;
    rf.min_right_digits = this.alternate ? rf.max_right_digits : 0;
    ps.output.append(fixed ? rf.format(value) : rf.format(sci));
  }
}
