/*
 * Base for numeric printf conversions. It notes when the precision comes from the argument list
 * and counts the arguments that one conversion consumes.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

abstract class PrintfNumberFormatter extends PrintfFieldFormatter
{
    protected boolean variable_precision;

    protected PrintfNumberFormatter(
            PrintfFormatSpecifier pfs,
            NumberFormatter       nf)
    {
        super(pfs, nf);
        // A precision of -1 means the precision is read from the arguments.
        this.variable_precision = (pfs.precision == -1);
    }

    @Override
    final int argsRequired()
    {
        // Value, plus one each for variable precision and variable width, so both variable gives
        // three.
        return 1
                + (variable_precision ? 1 : 0)
                + (variable_width     ? 1 : 0);
    }
}
