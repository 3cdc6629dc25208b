package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * Fits text into a field of a minimum width: RIGHT, LEFT and CENTER pad with spaces outside the
 * text; FULL puts the pad char between the text's left part (a sign or prefix) and its right part.
 * Text longer than the width is kept whole.
 */
public class StringJustifier
{
  public int width = 0;

  public int justification = JUSTIFY.RIGHT;

  /** The char that FULL justification pads with. */
  public char pad = ' ';

  public StringJustifier()
  {
  }

  public String format(final String s)
  {
    return format("", s);
  }

  public String format(final String left, final String right)
  {
    // Width 8 with "-" and "42" gives extra 5: RIGHT is "     -42", FULL padding with '0' is
    // "-0000042".
    final int extra = width - left.length() - right.length();
    if (extra <= 0) return left + right;
    switch (justification)
    {
      case JUSTIFY.LEFT:
        return left + right + StringToolbox.repeat(' ', extra);
      case JUSTIFY.CENTER:
        // An odd extra puts the spare space on the right: extra 5 gives 2 spaces before and 3
        // after.
        return StringToolbox.repeat(' ', extra / 2) + left + right
            + StringToolbox.repeat(' ', extra - extra / 2);
      case JUSTIFY.FULL:
        return left + StringToolbox.repeat(pad, extra) + right;
      case JUSTIFY.RIGHT:
        return StringToolbox.repeat(' ', extra) + left + right;
      default:
        throw new UnreachableCodeException();
    }
  }
}
