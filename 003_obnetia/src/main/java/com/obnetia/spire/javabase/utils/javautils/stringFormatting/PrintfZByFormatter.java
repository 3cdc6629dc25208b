/*
 * Any-base conversion that keeps the parent's radix and case setup, formatting through
 * format_unsigned_byte.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfZByFormatter extends PrintfZFormatter
{
    PrintfZByFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_byte(ps);
    }
}
