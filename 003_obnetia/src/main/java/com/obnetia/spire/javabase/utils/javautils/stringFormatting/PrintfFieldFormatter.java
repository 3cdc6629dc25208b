package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * Base of the conversions that fill a field: the width and the flags '-' and '0' go to the
 * formatter. A width taken from the arguments is read first; a negative one left-justifies.
 */
abstract class PrintfFieldFormatter extends PrintfConversion
{
  protected final StringJustifier formatter;

  protected final boolean variable_width;

  private final int justification;

  protected PrintfFieldFormatter(final PrintfFormatSpecifier pfs, final StringJustifier formatter)
  {
    this.formatter = formatter;
    // Width -1 marks '*'; the width is then set on each call in adjust_width.
    this.variable_width = (pfs.width == -1);
    if (!this.variable_width) formatter.width = pfs.width;
    if (pfs.left_justify)
    {
      this.justification = JUSTIFY.LEFT;
    }
    // As in C, zeros pad numbers only, and an integer with a precision is padded with spaces.
    else if (pfs.zero_pad && "ncs".indexOf(pfs.type) < 0
        && !("duoxXzZp".indexOf(pfs.type) >= 0 && pfs.precision != -2))
    {
      this.justification = JUSTIFY.FULL;
      formatter.pad = '0';
    }
    else
    {
      this.justification = JUSTIFY.RIGHT;
    }
    formatter.justification = this.justification;
  }

  protected void adjust_width(final PrintfState ps)
  {
    if (this.variable_width)
    {
      // Takes one argument, which must be a Number; a width of -8 left-justifies in 8 columns.
      final int w = ((Number) ps.args[ps.arg_index++]).intValue();
      // A negative width left-justifies for this call only; the next call goes back to the
      // specifier's justification.
      this.formatter.justification = (w < 0) ? JUSTIFY.LEFT : this.justification;
      this.formatter.width = Math.abs(w);
    }
  }
}
