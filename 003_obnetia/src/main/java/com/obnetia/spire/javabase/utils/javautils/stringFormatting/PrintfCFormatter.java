package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfCFormatter extends PrintfFieldFormatter
{
  private static final IntegerFormatter unicode_fmt;

  private static final IntegerFormatter ascii_fmt;

  private final boolean alternate;

  static
  {
    unicode_fmt = new IntegerFormatter();
    unicode_fmt.min_digits = 4;
    unicode_fmt.radix = 16;
    unicode_fmt.pos_prefix = unicode_fmt.zero_prefix = "\\u";
    ascii_fmt = new IntegerFormatter();
    ascii_fmt.min_digits = 3;
    ascii_fmt.radix = 8;
    ascii_fmt.pos_prefix = ascii_fmt.zero_prefix = "\\";
  }

  PrintfCFormatter(final PrintfFormatSpecifier pfs)
  {
    super(pfs, new StringJustifier());
    this.alternate = (pfs.alternate == '#' ? true : false);
  }

  //---------------------------------------------------------------------------
  void format(final PrintfState ps)
  {
    this.adjust_width(ps);
    // The argument must be a Character, or a ClassCastException results.
    final char c = ((Character) ps.args[ps.arg_index++]).charValue();
    String output;
    if (this.alternate)
    {
      switch (c)
      {
        case 0x08:
          output = "\\b";
          break; // BackSpace
        case 0x09:
          output = "\\t";
          break; // Tab
        case 0x0A:
          output = "\\n";
          break; // Newline
        case 0x0C:
          output = "\\f";
          break; // Formfeed
        case 0x0D:
          output = "\\r";
          break; // Carriage Return
        case '"':
          output = "\\\"";
          break; // Double Quote
        case '\'':
          output = "\\'";
          break; // Single Quote
        default:
          // Checking c < 256 first keeps isprint from throwing NotImplementedException for higher
          // codes.
          if (c < 256 && Ctype.isprint(c))
            output = "" + c;
          else if (c < 256)
            output = PrintfCFormatter.ascii_fmt.format((int) c);
          else
            output = PrintfCFormatter.unicode_fmt.format((int) c);
      }
    }
    else
      output = "" + c;
    ps.output.append(this.formatter.format(output));
  }

  //---------------------------------------------------------------------------
  final int argsRequired()
  {
    // One argument for the character, plus one more when the width is variable.
    return 1 + (this.variable_width ? 1 : 0);
  }
}
