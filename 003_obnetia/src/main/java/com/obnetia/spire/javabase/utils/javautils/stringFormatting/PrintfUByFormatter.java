/*
 * Unsigned decimal conversion that formats its argument through format_unsigned_byte instead of
 * int.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfUByFormatter extends PrintfUFormatter
{
    PrintfUByFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_byte(ps);
    }
}
