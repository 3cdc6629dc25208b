/*
 * Base of the printf conversions: each subclass appends its output to a PrintfState in format and
 * reports through argsRequired how many arguments it consumes. create picks the subclass from the
 * specifier's type and, for numeric types, its input_size letter. Literal text, '%' and a newline
 * specifier become PrintfLiteral instances.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

abstract class PrintfConversion
{
  private static String LINE_SEPARATOR;

  static
  {
    // Defaults to "\n" and keeps that value when a security manager denies reading line.separator.
    String line_separator = "\n";
    try
    {
      line_separator = System.getProperty("line.separator");
    }
    catch (SecurityException e)
    {
    }
    PrintfConversion.LINE_SEPARATOR = line_separator;
  }

  protected PrintfConversion()
  {
  }

  abstract void format(PrintfState ps);

  abstract int argsRequired();

  static PrintfConversion create(final PrintfFormatSpecifier pfs)
  {
    switch (pfs.type)
    {
      // Type 0 marks plain literal text between specifiers.
      case 0:
        return new PrintfLiteral(pfs.literal);
      case 'n':
        return new PrintfNFormatter(pfs);
      case 'c':
        return new PrintfCFormatter(pfs);
      case 's':
        return new PrintfSFormatter(pfs);
      case 'd':
        // The size letter picks the subclass. For 'd', sizes 0, 'h', 'b' and 'B' lead to
        // formatters that format signed int, short, byte and BigInteger values.
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfDFormatter(pfs);
          case 'h':
            return new PrintfDHFormatter(pfs);
          case 'b':
            return new PrintfDByFormatter(pfs);
          case 'l':
            return new PrintfDLFormatter(pfs);
          case 'B':
            return new PrintfDBiFormatter(pfs);
        }
        break;
      case 'u':
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfUFormatter(pfs);
          case 'h':
            return new PrintfUHFormatter(pfs);
          case 'b':
            return new PrintfUByFormatter(pfs);
          case 'l':
            return new PrintfULFormatter(pfs);
          case 'B':
            return new PrintfUBiFormatter(pfs);
        }
        break;
      case 'o':
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfOFormatter(pfs);
          case 'h':
            return new PrintfOHFormatter(pfs);
          case 'b':
            return new PrintfOByFormatter(pfs);
          case 'l':
            return new PrintfOLFormatter(pfs);
          case 'B':
            return new PrintfOBiFormatter(pfs);
        }
        break;
      case 'x':
      // Both cases build the same subclass from the same pfs.
      case 'X':
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfXFormatter(pfs);
          case 'h':
            return new PrintfXHFormatter(pfs);
          case 'b':
            return new PrintfXByFormatter(pfs);
          case 'l':
            return new PrintfXLFormatter(pfs);
          case 'B':
            return new PrintfXBiFormatter(pfs);
        }
        break;
      case 'z':
      case 'Z':
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfZFormatter(pfs);
          case 'h':
            return new PrintfZHFormatter(pfs);
          case 'b':
            return new PrintfZByFormatter(pfs);
          case 'l':
            return new PrintfZLFormatter(pfs);
          case 'B':
            return new PrintfZBiFormatter(pfs);
        }
        break;
      case 'p':
      case 'P':
        // 'p' and 'P' ignore input_size.
        return new PrintfPFormatter(pfs);
      case 'e':
      case 'E':
        // Floating types accept only 0, 'l' and 'B'; 'h' or 'b' here falls through to the throw.
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfEFormatter(pfs);
          case 'l':
            return new PrintfELFormatter(pfs);
          case 'B':
            return new PrintfEBiFormatter(pfs);
        }
        break;
      case 'f':
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfFFormatter(pfs);
          case 'l':
            return new PrintfFLFormatter(pfs);
          case 'B':
            return new PrintfFBiFormatter(pfs);
        }
        break;
      case 'g':
      case 'G':
        switch (pfs.input_size)
        {
          case 0:
            return new PrintfGFormatter(pfs);
          case 'l':
            return new PrintfGLFormatter(pfs);
          case 'B':
            return new PrintfGBiFormatter(pfs);
        }
        break;
      case '%':
        return new PrintfLiteral("%");
      case '\n':
        // A '\n' type emits the platform line separator read at class load, not a literal newline.
        return new PrintfLiteral(PrintfConversion.LINE_SEPARATOR);
    }
    // Reached by an unknown type, or by an unsupported size letter for a numeric type.
    throw new UnreachableCodeException();
  }
}
