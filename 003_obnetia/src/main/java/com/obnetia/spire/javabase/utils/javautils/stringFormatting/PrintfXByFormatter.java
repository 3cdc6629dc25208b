/*
 * Hexadecimal conversion that keeps the parent's radix, case and prefix setup, formatting through
 * format_unsigned_byte.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfXByFormatter extends PrintfXFormatter
{
    PrintfXByFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_byte(ps);
    }
}
