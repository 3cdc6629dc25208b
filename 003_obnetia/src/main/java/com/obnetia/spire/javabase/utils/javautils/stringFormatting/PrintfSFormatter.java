/*
 * String conversion: takes the argument's toString, or "null" for a null argument, truncates it to
 * the precision and pads it through a StringJustifier.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfSFormatter extends PrintfFieldFormatter
{
    protected final int precision;

    PrintfSFormatter(PrintfFormatSpecifier pfs)
    {
    super(pfs, new StringJustifier());
    this.precision = pfs.precision;
    }

    @Override
    void format(PrintfState ps)
    {
    adjust_width(ps);
    int prec = precision;
    // -1 means the precision is read from the arguments, after any variable width and before the
    // value; a negative value read there is rejected.
    if(prec==-1) {
        prec = ((Number)ps.args[ps.arg_index++]).intValue();
        if(prec<0) throw new PrintfFormatException(
                    "variable precision=" + prec);
    }
    Object arg = ps.args[ps.arg_index++];
    String s;
    if(arg!=null) s = arg.toString();
    else s = "null";
    // A precision of 3 turns "hello" into "hel"; any other negative precision leaves the text
    // whole.
    if(prec>=0 && s.length()>prec) s = s.substring(0, prec);
    ps.output.append(formatter.format(s));
    }

    @Override
    final int argsRequired()
    {
    // Mirrors format: one value, plus one each for variable precision and variable width.
    return 1
                + (precision==-1  ? 1 : 0)
                + (variable_width ? 1 : 0);
    }
}
