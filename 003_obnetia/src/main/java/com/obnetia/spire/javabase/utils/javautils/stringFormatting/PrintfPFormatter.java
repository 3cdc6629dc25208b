/*
 * Pointer-style conversion: prints the argument's System.identityHashCode as unsigned hexadecimal,
 * with upper or lower case taken from the conversion letter.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

class PrintfPFormatter extends PrintfIntegerFormatter
{
    PrintfPFormatter(PrintfFormatSpecifier pfs)
    {
    super(pfs);
    NumberFormatter nf = (NumberFormatter)formatter;
    nf.radix = 16;
    // Only 'p' and 'P' are expected here. Under '#' both the positive and zero prefixes are set,
    // so a zero hash still shows 0x.
    switch(pfs.type)
    {
        case 'P':
        nf.uppercase = true;
        if(pfs.alternate=='#') {
        nf.pos_prefix = "0X";
        nf.zero_prefix = "0X";
        }
        break;
        case 'p':
        nf.uppercase = false;
        if(pfs.alternate=='#') {
        nf.pos_prefix = "0x";
        nf.zero_prefix = "0x";
        }
        break;
        default:
        throw new UnreachableCodeException();
    }
    }

    @Override
    void format(PrintfState ps)
    {
    // Any variable width and precision are read first, so they must sit before the value in args;
    // the value read then advances the index by one.
    adjust_width_and_precision(ps);
    ps.output.append(((IntegerFormatter)formatter).formatUnsigned(
                    System.identityHashCode(ps.args[ps.arg_index++])));
    }
}
