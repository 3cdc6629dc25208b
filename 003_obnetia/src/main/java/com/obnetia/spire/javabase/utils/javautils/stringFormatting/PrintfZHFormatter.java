/*
 * Any-base conversion that keeps the parent's radix and case setup, formatting through
 * format_unsigned_short.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfZHFormatter extends PrintfZFormatter
{
    PrintfZHFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_short(ps);
    }
}
