/*
 * Octal conversion that keeps the parent's radix 8 setup but formats through format_unsigned_byte.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfOByFormatter extends PrintfOFormatter
{
    PrintfOByFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_byte(ps);
    }
}
