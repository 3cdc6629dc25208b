/*
 * Unsigned decimal conversion that formats its argument through format_unsigned_short instead of
 * int.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfUHFormatter extends PrintfUFormatter
{
    PrintfUHFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_short(ps);
    }
}
