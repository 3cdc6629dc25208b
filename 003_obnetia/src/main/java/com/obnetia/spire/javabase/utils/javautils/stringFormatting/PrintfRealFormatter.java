/*
 * Base for floating-point printf conversions. The constructor maps the specifier's precision, sign
 * flag and '#' flag onto a RealFormatter, and subclasses call adjust_width_and_precision before
 * one of the format_* helpers. Each helper reads the argument at ps.arg_index, advances the index
 * and appends the formatted text to ps.output. The scientific helpers first split the value into
 * mantissa and power of ten, which RealFormatter prints with an exponent suffix.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;

abstract class PrintfRealFormatter extends PrintfNumberFormatter
{
    protected PrintfRealFormatter(PrintfFormatSpecifier pfs)
    {
    super(pfs, new RealFormatter());
    RealFormatter rf = (RealFormatter)formatter;
    switch(pfs.precision)
    {
        // -2 gives exactly six fraction digits. -1 leaves the digits for adjust_precision to set
        // from an argument. Any other value fixes both minimum and maximum, so with sig_digits not
        // positive, precision 2 rounds 2.345 half-up to 2.35.
        case -2:
        rf.max_right_digits = 6;
        rf.min_right_digits = 6;
        break;
        case -1:
        break;
        default:
        rf.min_right_digits = rf.max_right_digits = pfs.precision;
        break;
    }
    // A non-NUL flag character becomes the text prefix for both positive and zero values, while
    // negatives keep the formatter's own neg_prefix.
    if(pfs.positive_prefix!='\0') {
        NumberFormatter nf = (NumberFormatter)formatter;
        nf.zero_prefix = nf.pos_prefix
                = String.valueOf(pfs.positive_prefix);
    }
    // '#' forces the decimal point even when no fraction digits are printed.
    if(pfs.alternate=='#') rf.show_dec_point = true;
    }

    protected void adjust_width_and_precision(PrintfState ps)
    {
    // This order makes args hold width, then precision, then the value.
    adjust_width(ps);
    adjust_precision(ps);
    }

    protected void adjust_precision(PrintfState ps)
    {
    // A negative argument is not checked here; RealFormatter.validate rejects it with
    // IllegalArgumentException when formatting.
    if(variable_precision)
    {
        RealFormatter rf = (RealFormatter)formatter;
        rf.min_right_digits = rf.max_right_digits
                = ((Number)ps.args[ps.arg_index++]).intValue();
    }
    }

    void format_float(PrintfState ps)
    {
    // The float is widened exactly through BigDecimal, so 0.1f is formatted from
    // 0.100000001490116119384765625 before any rounding.
    ps.output.append(((RealFormatter)formatter).format(
                    ((Number)ps.args[ps.arg_index++]).floatValue()));
    }

    void format_double(PrintfState ps)
    {
        ps.output.append(((RealFormatter)formatter).format(
                ((Number)ps.args[ps.arg_index++]).doubleValue()));
    }

    void format_BigDecimal(PrintfState ps)
    {
    // The argument must already be a BigDecimal; any other type fails the cast.
    ps.output.append(((RealFormatter)formatter).format(
                    (BigDecimal)ps.args[ps.arg_index++]));
    }

    void format_float_scientific(PrintfState ps)
    {
    // The value is normalised to a mantissa of magnitude 1 to 10, so 1234.5 is printed as 1.2345
    // with an exponent suffix for 3.
    ps.output.append(((RealFormatter)formatter).format(new ScientificNotationBigDecimal(
                    ((Number)ps.args[ps.arg_index++]).floatValue())));
    }

    void format_double_scientific(PrintfState ps)
    {
    ps.output.append(((RealFormatter)formatter).format(new ScientificNotationBigDecimal(
                    ((Number)ps.args[ps.arg_index++]).doubleValue())));
    }

    void format_BigDecimal_scientific(PrintfState ps)
    {
    ps.output.append(((RealFormatter)formatter).format(
                    new ScientificNotationBigDecimal(
                            (BigDecimal)ps.args[ps.arg_index++])));
    }
}
