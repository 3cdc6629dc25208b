/*
 * Unsigned decimal conversion that formats its argument through format_unsigned_long instead of
 * int.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfULFormatter extends PrintfUFormatter
{
    PrintfULFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_long(ps);
    }
}
