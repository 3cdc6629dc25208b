package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * One parsed piece of a format string: literal text (type 0) or a conversion
 * %[flags][width][.precision][size][{base}]type.
 * <ul>
 * <li>flags: '-' left justify, '0' pad numbers with zeros, '+' or ' ' before positive numbers,
 * '#' alternate form;
 * <li>width: digits, or '*' to take it from the arguments (0: none);
 * <li>precision: digits, or '*' to take it from the arguments (-1); -2 when none is given;
 * <li>size: 'h' short, 'b' byte, 'l' long (double for e, f, g), 'B' BigInteger (BigDecimal);
 * <li>base: the radix of the z and Z conversions, 10 when none is given.
 * </ul>
 */
final class PrintfFormatSpecifier
{
  /**
   * '\n' marks a line-break piece.
   */
  char type = 0;

  String literal = null;

  boolean left_justify = false;

  boolean zero_pad = false;

  /**
   * '\0' when neither flag is given; '+' wins over ' ' whichever of them comes first.
   */
  char positive_prefix = '\0';

  char alternate = '\0';

  /** -1: taken from the arguments. */
  int width = 0;

  /** -1: taken from the arguments; -2: none given. */
  int precision = -2;

  /**
   * 0 when no size letter is given.
   */
  char input_size = 0;

  int base = 10;

  /**
   * A literal piece; its type stays 0.
   */
  PrintfFormatSpecifier(final String literal)
  {
    this.literal = literal;
  }

  PrintfFormatSpecifier()
  {
  }
}
