/*
 * Formats through a PrintfFormatString whose specs each append, in order, to one shared
 * PrintfState. The arg_index in that state lets each spec take its arguments after those of the
 * spec before it.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public class Printf
{
  private Printf()
  {
    throw new RuntimeException("this class cannot be instantiated");
  }

  //---------------------------------------------------------------------------
  public static String format(final String format, final Va_list args)
  {
    return format(new PrintfFormatString(format), args.done());
  }

  //---------------------------------------------------------------------------
  public static String format(final String format, final Object[] args)
  {
    return format(new PrintfFormatString(format), args);
  }

  //---------------------------------------------------------------------------
  public static String format(final String format)
  {
    // Passes null arguments, so any spec that reads ps.args, such as %c, throws a
    // NullPointerException.
    return format(new PrintfFormatString(format), (Object[]) null);
  }

  //---------------------------------------------------------------------------
  public static String format(final PrintfFormatString format,
      final Object[] args)
  {
    final PrintfState state = new PrintfState();
    state.output = new StringBuffer();
    state.args = args;
    state.arg_index = 0;
    for (int i = 0; i < format.specs.length; ++i)
    {
      format.specs[i].format(state);
    }
    return state.output.toString();
  }
}
