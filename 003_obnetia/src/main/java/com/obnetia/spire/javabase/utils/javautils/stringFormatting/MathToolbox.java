/*
 * Static numeric helpers: range overlap, BigDecimal rounding by significant digits or decimal
 * places, trailing-zero removal, unsigned int comparison, a BigInteger sign-bit transform and
 * wrapping into a half-open range. IntegerFormatter uses setSignificantDigits for its sig_digits
 * rounding.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;
import java.math.BigInteger;

public class MathToolbox
{
  private MathToolbox()
  {
    throw new UnreachableCodeException();
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the length of the overlap between the ranges [n0, n0 + l0) and
   * [n1, n1 + l1).
   */
  public static final long overlap(long n0, long l0, long n1, long l1)
  {
    // Handles n0 <= n1 directly and swaps otherwise. For example, [0,10) and [5,15) give min(10 -
    // 5, 10) = 5.
    if (n0 <= n1)
    {
      if (n0 + l0 <= n1) return 0;
      return Math.min(l0 - (n1 - n0), l1);
    }
    return overlap(n1, l1, n0, l0); // swap args
  }

  //---------------------------------------------------------------------------
  public static final BigDecimal setSignificantDigits(BigDecimal bd, int n)
  {
    if (n <= 0) throw new IllegalArgumentException("n = " + n); // can't do
                                                                // this
    int scale = bd.scale();
    // Shifts to an unscaled integer, counts its digits without the sign, moves the point before
    // the first digit, rounds to n places and shifts back. For example, 12345 with n = 2 becomes
    // 0.12345, rounds to 0.12, then moves right 5 places to 12000.
    bd = bd.movePointRight(scale);
    String s = bd.toString();
    int size = s.length();
    if (s.charAt(size - 1) == '.') size--;
    if (s.charAt(0) == '-') size--;
    bd = bd.movePointLeft(size);
    bd = bd.setScale(n, BigDecimal.ROUND_HALF_UP);
    return bd.movePointRight(size - scale);
  }

  //---------------------------------------------------------------------------
  public static final BigDecimal setPrecision(BigDecimal bd, int n)
  {
    if (n >= 0) return bd.setScale(n, BigDecimal.ROUND_HALF_UP);
    n = -n;
    // A negative n rounds to the left of the point: 1234.5 with n = -2 becomes 12.345, rounds to
    // 12, then becomes 1200.
    return bd.movePointLeft(n).setScale(0, BigDecimal.ROUND_HALF_UP)
        .movePointRight(n);
  }

  //---------------------------------------------------------------------------
  public static final BigDecimal minimizeScale(BigDecimal bd)
  {
    int new_scale = bd.scale();
    String string = bd.toString();
    int i = string.length() - 1;
    while (true)
    {
      // trailing zeros reduce the scale; the decimal point is skipped
      switch (string.charAt(i))
      {
        // Falls through to break, so each trailing '0' lowers the scale while '.' is only skipped.
        // For example, 1.500 at scale 3 ends at scale 1, giving 1.5.
        case '0':
          --new_scale;
        case '.':
          break;
        default:
          return bd.setScale(new_scale);
      }
      if (--i < 0) return bd.setScale(new_scale);
    }
  }

  //---------------------------------------------------------------------------
  public static final int compare(final int i, final int j)
  {
    if (i < j) return -1;
    if (i > j) return 1;
    return 0;
  }

  //---------------------------------------------------------------------------
  public static final int compareUnsigned(final int i, final int j)
  {
    // Read as unsigned, a negative int exceeds every non-negative one; pairs of the same sign
    // order alike either way.
    if (i >= 0)
    {
      if (j >= 0) return MathToolbox.compare(i, j);
      return -1;
    }
    if (j >= 0) return 1;
    return MathToolbox.compare(i, j);
  }

  //  ---------------------------------------------------------------------------
  private static BigInteger NEG_ONE = new BigInteger("-1");

  public static final BigInteger flipSignBits(BigInteger bi)
  {
    boolean flipped = false;
    if (bi.signum() >= 0)
    {
      // NEG_ONE has all bits set, so xor is bitwise complement. A non-negative value is made
      // negative here and complemented back at the end.
      bi = bi.xor(NEG_ONE);
      flipped = true;
    }
    byte[] by = bi.toByteArray();
    int b = (int) by[0] & 0xFF;
    // The top byte of a negative value starts with 1 bits, and each branch clears that leading
    // run, so the rebuilt value is non-negative. For example, -3 is byte 0xFD, and 0xFD ^ 0xFC
    // gives 1.
    if (b >= 0xFE)
      b = 0x00;
    else if (b >= 0xFC)
      b ^= 0xFC; // 11111100
    else if (b >= 0xF8)
      b ^= 0xF8; // 11111000
    else if (b >= 0xF0)
      b ^= 0xF0; // 11110000
    else if (b >= 0xE0)
      b ^= 0xE0; // 11100000
    else if (b >= 0xC0)
      b ^= 0xC0; // 11000000
    else
      b ^= 0x80; // 10000000
    by[0] = (byte) b;
    bi = new BigInteger(by);
    if (flipped) bi = bi.xor(NEG_ONE);
    return bi;
  }

  //---------------------------------------------------------------------------
  public static final double TWO_PI = Math.PI * 2;

  //---------------------------------------------------------------------------
  public static final double magnitude(final double x, final double y)
  {
    return Math.sqrt(x * x + y * y);
  }

  //---------------------------------------------------------------------------
  public static final int mod(int value, int lowerbound, int upperbound)
  {
    // Shifts value by whole periods into [lowerbound, upperbound), which must be non-empty. With
    // bounds 0 and 10, -1 becomes 9 and 25 becomes 5.
    int period = upperbound - lowerbound;
    if (value < lowerbound)
    {
      value += (lowerbound - value + period - 1) / period * period;
    }
    else if (value >= upperbound)
    {
      value -= (value - upperbound + period) / period * period;
    }
    return value;
  }

  //---------------------------------------------------------------------------
  public static final int signum(final int n)
  {
    if (n > 0) return 1;
    if (n < 0) return -1;
    return 0;
  }
}
