/*
 * Conversion in a caller-chosen base: the radix comes from the specifier's base field and the
 * letter case from 'Z' or 'z', and format emits an unsigned int.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

class PrintfZFormatter extends PrintfIntegerFormatter
{
    PrintfZFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
        NumberFormatter nf = (NumberFormatter)formatter;
        nf.radix = pfs.base;
        // Only 'Z' and 'z' are expected, and no prefix is set under any flag.
        switch(pfs.type)
        {
            case 'Z':
                nf.uppercase = true;
                break;
            case 'z':
                nf.uppercase = false;
                break;
            default:
                throw new UnreachableCodeException();
        }
    }
    @Override
    void format(PrintfState ps)
    {
        format_unsigned_int(ps);
    }
}
