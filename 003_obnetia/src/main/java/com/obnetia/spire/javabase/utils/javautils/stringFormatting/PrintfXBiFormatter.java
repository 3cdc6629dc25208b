/*
 * Hexadecimal conversion that keeps the parent's radix, case and prefix setup, formatting through
 * format_unsigned_BigInteger.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfXBiFormatter extends PrintfXFormatter
{
    PrintfXBiFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_BigInteger(ps);
    }
}
