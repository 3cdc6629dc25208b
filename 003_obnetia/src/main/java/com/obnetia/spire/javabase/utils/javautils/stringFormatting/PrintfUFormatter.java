/*
 * Unsigned decimal conversion: it inherits the decimal setup, and format emits the argument as an
 * unsigned int.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

class PrintfUFormatter extends PrintfDecimalIntegerFormatter
{
    PrintfUFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_int(ps);
    }
}
