/*
 * Octal conversion that keeps the parent's radix 8 setup but formats through
 * format_unsigned_BigInteger.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfOBiFormatter extends PrintfOFormatter
{
    PrintfOBiFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_BigInteger(ps);
    }
}
