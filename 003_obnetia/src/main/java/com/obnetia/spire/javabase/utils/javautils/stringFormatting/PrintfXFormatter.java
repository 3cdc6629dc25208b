/*
 * Hexadecimal conversion. The constructor sets radix 16 and takes the letter case and the optional
 * 0x or 0X prefix from the conversion letter; format emits an unsigned int, and subclasses swap in
 * other argument widths.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

class PrintfXFormatter extends PrintfIntegerFormatter
{
    PrintfXFormatter(PrintfFormatSpecifier pfs)
    {
        super(pfs);
        NumberFormatter nf = (NumberFormatter)formatter;
        nf.radix = 16;
        // Only 'x' and 'X' are expected. Under '#' both the positive and zero prefixes are set, so
        // zero also shows the prefix.
        switch(pfs.type)
        {
            case 'X':
                if(pfs.alternate=='#') {
                    nf.pos_prefix  = "0X";
                    nf.zero_prefix = "0X";
                }
                nf.uppercase = true;

                break;
            case 'x':
                if(pfs.alternate=='#') {
                    nf.pos_prefix  = "0x";
                    nf.zero_prefix = "0x";
                }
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
