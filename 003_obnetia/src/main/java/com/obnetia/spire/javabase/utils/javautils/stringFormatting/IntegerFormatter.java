/*
 * Turns integers into text. It optionally rounds to sig_digits, picks the prefix and suffix by
 * sign, writes the magnitude in radix and pads it to min_digits. The int, long and unsigned
 * overloads all widen into format(BigInteger). That method hands a left and a right part to the
 * inherited StringJustifier format.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;
import java.math.BigInteger;

public class IntegerFormatter extends NumberFormatter
{
  //---------------------------------------------------------------------------
  public char pad_digit = '0';

  public int min_digits = 1;

  public String format(BigInteger value)
  {
    if (sig_digits > 0)
      value = MathToolbox.setSignificantDigits(new BigDecimal(value),
          sig_digits).toBigInteger();
    final String prefix;
    final String suffix;
    String digits;
    switch (value.signum())
    {
      case -1:
        prefix = neg_prefix;
        suffix = neg_suffix;
        digits = value.negate().toString(radix);
        break;
      case 0:
        prefix = zero_prefix;
        suffix = zero_suffix;
        // With min_digits of 0 or less, zero prints as its prefix and suffix only.
        digits = min_digits > 0 ? "0" : "";
        break;
      case 1:
        prefix = pos_prefix;
        suffix = pos_suffix;
        digits = value.toString(radix);
        break;
      default:
        throw new RuntimeException("unreachable code");
    }
    if (uppercase) digits = digits.toUpperCase();
    final int extra = min_digits - digits.length();
    final String extender;
    if (extra > 0)
    {
      if (pad_digit != '\0')
        extender = StringToolbox.repeat(pad_digit, extra);
      else
        extender = StringToolbox.repeat(' ', extra);
    }
    else
      extender = "";
    final StringBuffer left_side = new StringBuffer();
    final StringBuffer right_side = new StringBuffer();
    // FULL justification puts the prefix in the left part, apart from the padded digits.
    if (justification == JUSTIFY.FULL)
    {
      left_side.append(prefix);
      right_side.append(extender);
    }
    else if (pad_digit != '\0')
    {
      right_side.append(prefix);
      right_side.append(extender);
    }
    else
    {
      right_side.append(extender);
      right_side.append(prefix);
    }
    right_side.append(digits);
    right_side.append(suffix);
    return this.format(left_side.toString(), right_side.toString());
  }

  public final String format(final long value)
  {
    return this.format(BigInteger.valueOf(value));
  }

  public final String format(final int value)
  {
    return this.format(BigInteger.valueOf(value));
  }

  /**
   * This is the complement of 2^64 - 1, that is -2^64. Xor with a negative long clears every bit
   * above bit 63, which adds 2^64, so -1 becomes 18446744073709551615.
   */
  private static final BigInteger LONG_NEG_ADJUSTMENT = new BigInteger(
      "ffffffffffffffff", 16).not();

  public final String formatUnsigned(long value)
  {
    BigInteger bi = BigInteger.valueOf(value);
    if (value < 0) bi = bi.xor(LONG_NEG_ADJUSTMENT);
    return this.format(bi);
  }

  public final String formatUnsigned(final int value)
  {
    // Masking to the low 32 bits reads the int as unsigned, so -1 formats as 4294967295.
    return this.format(BigInteger.valueOf(value & 0x00000000FFFFFFFFL));
  }

  public final String formatUnsigned(final short value)
  {
    return this.format(BigInteger.valueOf(value & 0x000000000000FFFFL));
  }

  public final String formatUnsigned(final byte value)
  {
    return this.format(BigInteger.valueOf(value & 0x00000000000000FFL));
  }
}
