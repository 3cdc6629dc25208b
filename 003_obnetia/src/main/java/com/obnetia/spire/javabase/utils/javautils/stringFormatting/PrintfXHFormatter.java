/*
 * Hexadecimal conversion that keeps the parent's radix, case and prefix setup, formatting through
 * format_unsigned_short.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfXHFormatter extends PrintfXFormatter
{
    PrintfXHFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_short(ps);
    }
}
