/*
 * Character classification tests in the style of the C ctype functions, each taking an int code.
 * Most cast to char and defer to java.lang.Character, so codes outside 0..0xFFFF wrap to their low
 * 16 bits. isprint, isgraph and iscntrl instead compare ASCII ranges and throw
 * NotImplementedException above 0xFF. isvspace, ishspace and isendline split whitespace into
 * line-breaking and in-line sets.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

//-----------------------------------------------------------------------------
public final class Ctype
{
  /**
   * Throwing here stops even reflective callers from creating an instance.
   */
  private Ctype()
  {
    throw new RuntimeException("this class cannot be instantiated");
  }

  //---------------------------------------------------------------------------
  public static boolean isalpha(final int c)
  {
    return Character.isLetter((char) c);
  }

  //---------------------------------------------------------------------------
  public static boolean isupper(final int c)
  {
    return Character.isUpperCase((char) c);
  }

  //---------------------------------------------------------------------------
  public static boolean islower(final int c)
  {
    return Character.isLowerCase((char) c);
  }

  //---------------------------------------------------------------------------
  public static boolean isdigit(final int c)
  {
    return Character.isDigit((char) c);
  }

  //---------------------------------------------------------------------------
  public static boolean isxdigit(final int c)
  {
    // Compares raw codes, so only the ASCII hex digits 0-9, a-f and A-F match, not other Unicode
    // digits that isdigit would accept.
    return 0x30 <= c && c <= 0x39 || 0x61 <= c && c <= 0x66
        || 0x41 <= c && c <= 0x46;
  }

  //---------------------------------------------------------------------------
  public static boolean isalnum(final int c)
  {
    return Character.isLetterOrDigit((char) c);
  }

  //---------------------------------------------------------------------------
  public static boolean isspace(final int c)
  {
    return Character.isWhitespace((char) c);
  }

  //---------------------------------------------------------------------------
  public static boolean ispunct(final int c)
  {
    // Counts currency, modifier and math symbols as punctuation alongside the punctuation
    // categories; other symbol categories return false.
    switch (Character.getType((char) c))
    {
      case Character.CONNECTOR_PUNCTUATION:
      case Character.DASH_PUNCTUATION:
      case Character.START_PUNCTUATION:
      case Character.END_PUNCTUATION:
      case Character.CURRENCY_SYMBOL:
      case Character.MODIFIER_SYMBOL:
      case Character.OTHER_PUNCTUATION:
      case Character.MATH_SYMBOL:
        return true;
    }
    return false;
  }

  //---------------------------------------------------------------------------
  public static boolean isprint(final int c)
  {
    // Only 0x20 through 0x7E are printable; codes 0x80 to 0xFF and negative codes return false.
    if (c > 0xFF) throw new NotImplementedException("c=" + c);
    return 0x20 <= c && c <= 0x7E;
  }

  //---------------------------------------------------------------------------
  public static boolean isgraph(final int c)
  {
    if (c > 0xFF) throw new NotImplementedException("c=" + c);
    // Same range as isprint but without the space, 0x20.
    return 0x20 < c && c <= 0x7E;
  }

  //---------------------------------------------------------------------------
  public static boolean iscntrl(final int c)
  {
    if (c > 0xFF) throw new NotImplementedException("c=" + c);
    if (0x0 <= c && c <= 0x1F) return true;
    if (c == 0x7F) return true;
    return false;
  }

  //---------------------------------------------------------------------------
  public static boolean isascii(final int c)
  {
    return 0x0 <= c && c <= 0x7F;
  }

  //---------------------------------------------------------------------------
  /**
   * [\f\n\r\x0B], plus line and paragraph separators above 0xFF
   */
  public static boolean isvspace(final int c)
  {
    switch (c)
    {
      case 0x0A: // \n
      case 0x0B: // \x0B
      case 0x0C: // \f
      case 0x0D: // \r
        return true;
      default:
        // Below 0x100 only the four codes above count; higher codes must be whitespace and of the
        // line or paragraph separator type.
        if (c < 0x100) return false;
        if (!Ctype.isspace(c)) return false;
        switch (Character.getType((char) c))
        {
          case Character.PARAGRAPH_SEPARATOR:
          case Character.LINE_SEPARATOR:
            return true;
        }
        return false;
    }
  }

  //---------------------------------------------------------------------------
  /**
   * [ \t]
   */
  public static boolean ishspace(final int c)
  {
    switch (c)
    {
      case 0x09: // \t
      case 0x20: // " "
        return true;
    }
    return false;
  }

  //---------------------------------------------------------------------------
  public static boolean isendline(final int c)
  {
    // Narrower than isvspace: vertical tab and form feed are not line ends here.
    return (c == '\n' || c == '\r');
  }
}
