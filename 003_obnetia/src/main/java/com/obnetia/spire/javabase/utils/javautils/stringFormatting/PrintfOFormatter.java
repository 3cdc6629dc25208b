/*
 * Octal conversion. The constructor sets radix 8 on the shared number formatter and, under '#', a
 * leading "0"; format emits an unsigned int.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

class PrintfOFormatter extends PrintfIntegerFormatter
{
    PrintfOFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
        NumberFormatter nf = (NumberFormatter)formatter;
        nf.radix = 8;
        // Only pos_prefix is set, so zero_prefix keeps whatever the formatter already holds.
        if(pfs.alternate=='#') nf.pos_prefix = "0";
    }

    @Override
    void format(PrintfState ps)
    {
        format_unsigned_int(ps);
    }
}
