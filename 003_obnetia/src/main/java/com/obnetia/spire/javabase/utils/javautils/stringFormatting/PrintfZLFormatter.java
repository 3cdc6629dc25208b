/*
 * Any-base conversion that keeps the parent's radix and case setup, formatting through
 * format_unsigned_long.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfZLFormatter extends PrintfZFormatter
{
    PrintfZLFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_long(ps);
    }
}
