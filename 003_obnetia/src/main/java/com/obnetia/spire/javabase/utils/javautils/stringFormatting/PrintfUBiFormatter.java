/*
 * Unsigned decimal conversion that formats its argument through format_unsigned_BigInteger.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfUBiFormatter extends PrintfUFormatter
{
    PrintfUBiFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_BigInteger(ps);
    }
}
