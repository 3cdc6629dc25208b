package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * Text of the format that is copied as it is.
 */
final class PrintfLiteral extends PrintfConversion
{
  private final String literal;

  PrintfLiteral(final String literal)
  {
    this.literal = literal;
  }

  void format(final PrintfState ps)
  {
    ps.output.append(this.literal);
  }

  /**
   * Copying text takes no argument, so the argument index doesn't move.
   */
  int argsRequired()
  {
    return 0;
  }
}
