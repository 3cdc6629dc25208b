/*
 * Parses a printf-style format once into an ordered array of PrintfConversion objects. Runs of
 * plain text become literal conversions, each '%' sequence is read by parse into a
 * PrintfFormatSpecifier, and each newline becomes a conversion of its own with type '\n'. A
 * malformed sequence throws PrintfFormatException from the constructor.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.util.ArrayList;

/**
 * A parsed format string: its conversions in order, ready to format any number of argument lists.
 * A newline in the text gives the platform's line separator.
 */
public class PrintfFormatString
{
  /**
   * These are the only characters parse accepts as the final type character of a conversion.
   */
  private static final String TYPES = "ncsduoxXzZpPeEfgG%";

  /**
   * An optional size letter, read after the precision and before any base or the type.
   */
  private static final String SIZES = "hblB";

  final PrintfConversion[] specs;

  /**
   * Only the '%' and newline conversions add to this count; literal text pieces are never asked
   * for their argsRequired.
   */
  private int args_required = 0;

  public PrintfFormatString(final String format)
  {
    final ArrayList list = new ArrayList();
    final StringBuffer text = new StringBuffer();
    int i = 0;
    while (i < format.length())
    {
      final char c = format.charAt(i);
      if (c != '%' && c != '\n')
      {
        text.append(c);
        ++i;
        continue;
      }
      // Pending text is flushed before the conversion so that the pieces keep their order: "a%db"
      // gives text "a", conversion d, then text "b".
      if (text.length() > 0)
      {
        list.add(PrintfConversion.create(new PrintfFormatSpecifier(text.toString())));
        text.setLength(0);
      }
      final PrintfFormatSpecifier pfs = new PrintfFormatSpecifier();
      if (c == '\n')
      {
        pfs.type = '\n';
        ++i;
      }
      else
      {
        // parse returns the index just after the type character, so scanning resumes right after
        // the conversion.
        i = parse(format, i + 1, pfs);
      }
      final PrintfConversion pc = PrintfConversion.create(pfs);
      args_required += pc.argsRequired();
      list.add(pc);
    }
    if (text.length() > 0)
    {
      list.add(PrintfConversion.create(new PrintfFormatSpecifier(text.toString())));
    }
    specs = (PrintfConversion[]) list.toArray(new PrintfConversion[list.size()]);
  }

  //---------------------------------------------------------------------------
  /**
   * Reads the conversion that starts after a '%' at i into pfs; returns the index after it.
   */
  private static int parse(final String f, int i, final PrintfFormatSpecifier pfs)
  {
    // Flags come in any order and may repeat; the default branch uses continue so that the first
    // non-flag character is not consumed.
    for (boolean flag = true; flag && i < f.length(); )
    {
      switch (f.charAt(i))
      {
        case '-':
          pfs.left_justify = true;
          break;
        case '0':
          pfs.zero_pad = true;
          break;
        case '+':
          pfs.positive_prefix = '+';
          break;
        case ' ':
          // '+' wins over ' ' whichever comes first: "% +d" sets ' ' and then '+', while "%+ d"
          // keeps the '+'.
          if (pfs.positive_prefix != '+') pfs.positive_prefix = ' ';
          break;
        case '#':
          pfs.alternate = '#';
          break;
        default:
          flag = false;
          continue;
      }
      ++i;
    }
    // A '*' width is recorded as -1, and the precision below uses the same mark.
    if (i < f.length() && f.charAt(i) == '*')
    {
      pfs.width = -1;
      ++i;
    }
    else
    {
      final int start = i;
      while (i < f.length() && Ctype.isdigit(f.charAt(i)))
        ++i;
      // With no digits the specifier keeps its default width.
      if (i > start) pfs.width = Integer.parseInt(f.substring(start, i));
    }
    if (i < f.length() && f.charAt(i) == '.')
    {
      ++i;
      if (i < f.length() && f.charAt(i) == '*')
      {
        pfs.precision = -1;
        ++i;
      }
      else
      {
        final int start = i;
        while (i < f.length() && Ctype.isdigit(f.charAt(i)))
          ++i;
        // "." alone means a precision of 0, as in C
        pfs.precision = (i > start) ? Integer.parseInt(f.substring(start, i)) : 0;
      }
    }
    if (i < f.length() && SIZES.indexOf(f.charAt(i)) >= 0)
    {
      // The size letter is stored and consumed in one step.
      pfs.input_size = f.charAt(i++);
    }
    // An optional base in braces: for "%{16}d" the text between '{' and '}' is "16", so base
    // becomes 16 and scanning resumes at the 'd'.
    if (i < f.length() && f.charAt(i) == '{')
    {
      final int end = f.indexOf('}', i);
      if (end < 0) throw new PrintfFormatException("unclosed base in \"" + f + "\"");
      try
      {
        pfs.base = Integer.parseInt(f.substring(i + 1, end));
      }
      catch (NumberFormatException e)
      {
        throw new PrintfFormatException("bad base in \"" + f + "\"");
      }
      i = end + 1;
    }
    // Running out of text is an error too: for "50%", parse starts at index 3, which equals the
    // length, and the exception reports "bad conversion at 3".
    if (i >= f.length() || TYPES.indexOf(f.charAt(i)) < 0)
    {
      throw new PrintfFormatException("bad conversion at " + i + " in \"" + f + "\"");
    }
    pfs.type = f.charAt(i);
    return i + 1;
  }
}
