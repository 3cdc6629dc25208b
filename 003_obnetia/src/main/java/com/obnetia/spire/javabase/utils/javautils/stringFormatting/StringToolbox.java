package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public class StringToolbox
{
  /**
   * The class has only static members; the constructor throws so no instance can exist.
   */
  private StringToolbox()
  {
    throw new UnreachableCodeException();
  }

  //---------------------------------------------------------------------------
  /**
   * n copies of c; "" when n is 0 or less.
   */
  public static String repeat(final char c, final int n)
  {
    // The capacity is clamped because a negative capacity would throw.
    final StringBuffer sb = new StringBuffer(Math.max(n, 0));
    for (int i = 0; i < n; ++i)
      sb.append(c);
    return sb.toString();
  }

  //---------------------------------------------------------------------------
  /**
   * s with every occurrence of from replaced by to, left to right.
   */
  public static String replace(final String s, final String from, final String to)
  {
    // An empty from would match at every index without advancing, so s is returned unchanged.
    if (from.length() == 0) return s;
    final StringBuffer sb = new StringBuffer();
    int start = 0;
    int i;
    while ((i = s.indexOf(from, start)) >= 0)
    {
      sb.append(s, start, i).append(to);
      // Matches don't overlap: replacing "aa" in "aaa" changes only the first two chars.
      start = i + from.length();
    }
    return sb.append(s.substring(start)).toString();
  }

  //---------------------------------------------------------------------------
  /**
   * s without the leading run of c.
   */
  public static String trimLeading(final String s, final char c)
  {
    int i = 0;
    while (i < s.length() && s.charAt(i) == c)
      ++i;
    return s.substring(i);
  }
}
