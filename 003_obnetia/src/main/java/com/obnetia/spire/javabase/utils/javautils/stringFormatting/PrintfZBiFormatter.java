/*
 * Any-base conversion that keeps the parent's radix and case setup, formatting through
 * format_unsigned_BigInteger.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfZBiFormatter extends PrintfZFormatter
{
    PrintfZBiFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_BigInteger(ps);
    }
}
