/*
 * Formats decimal numbers from BigDecimal, float, double or a mantissa/exponent pair. The private
 * format first checks the limits, picks the prefix and suffix by sign and rounds or trims the
 * fraction. It then splits the text at the point, pads each side and assembles sign, digits,
 * point, exponent and suffix. The result goes into two parts that the inherited two-string format
 * combines. The public fields may be changed between calls, and each call rechecks them.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;

public class RealFormatter extends NumberFormatter
{
    /**
     * Formats the exponent for scientific values; its settings are fixed by the constructor.
     */
    public final IntegerFormatter exponent_formatter = new IntegerFormatter();

    /**
     * Only applied when the text has a decimal point: with 2, 1234.5 keeps "34" as its integer
     * part.
     */
    public int max_left_digits = Integer.MAX_VALUE;

    public int min_left_digits = 1;

    /**
     * '\0' means pad with spaces placed before the sign instead of digits placed after it.
     */
    public char left_pad_digit = '0';

    public boolean show_dec_point = false;

    /**
     * Also used as the rounding target when sig_digits is not positive.
     */
    public int min_right_digits = 0;

    /**
     * '\0' means pad with spaces after the suffix; ' ' pads before the exponent without forcing a
     * decimal point.
     */
    public char right_pad_digit = '0';

    public int max_right_digits = Integer.MAX_VALUE;

    public RealFormatter()
    {
        super();
        // The exponent gets an E+ or E- prefix, with E+ also for zero, and a minimum of two
        // digits.
        exponent_formatter.zero_prefix = "E+";
        exponent_formatter.neg_prefix  = "E-";
        exponent_formatter.pos_prefix  = "E+";
        exponent_formatter.min_digits  = 2;
    }

    private final String format(BigDecimal value, String exponent_suffix)
    {
        // Checked on every call because the public fields can change after construction.
        validate();
        String prefix;
        String suffix;
        switch(value.signum())
        {
            case -1:
                prefix = neg_prefix;
                suffix = neg_suffix;
                // Negatives are made positive so the digits below carry no sign; the sign comes
                // back through prefix.
                value = value.negate();
                break;
            case 0:
                prefix = zero_prefix;
                suffix = zero_suffix;
                break;
            case 1:
                prefix = pos_prefix;
                suffix = pos_suffix;
                break;
            default:
                throw new UnreachableCodeException();
        }
        String string;
        if(sig_digits>0)
        {
            // The result is trimmed only of trailing zeros: if the text ends 1.500 and
            // max_right_digits is 1, trimamt is 2 and the text becomes 1.5. Non-zero digits past
            // the limit stay.
            value = MathToolbox.setSignificantDigits(value, sig_digits);
            int trimamt = value.scale() - max_right_digits;
            if(trimamt>0)
            {
                /*
                 * There are extra trailing zeros,
                 * they won't fit in the available space,
                 * trim them.
                 */
                StringBuffer buff = new StringBuffer(value.toString());
                int last = buff.length()-1;
                int i = 0;
                while(i<trimamt && buff.charAt(last)=='0') {
                    last--;
                    i++;
                }
                buff.setLength(last+1);
                string = buff.toString();
            }
            else string = value.toString();
        }
        else
        {
            // Without significant digits, extra fraction digits are rounded half-up: 2.345 with
            // max_right_digits 2 becomes 2.35.
            if(value.scale()>max_right_digits) value
                    = value.setScale(
                            max_right_digits, BigDecimal.ROUND_HALF_UP);
            string = value.toString();
        }
        String left_digits;
        String right_digits;
        // BigDecimal text has no sign here, so everything before the point is integer digits.
        int dp_pos = string.indexOf('.');
        if(dp_pos==-1)
        {
            left_digits  = string;
            right_digits = "";
        }
        else
        {
            int left_start ;
            // Keeps only the max_left_digits nearest the point, dropping leading digits.
            if ((left_start = dp_pos-max_left_digits) < 0)
                left_start = 0;
            left_digits = string.substring(
                    left_start,
                    dp_pos);
            dp_pos++;
            // A trailing point gives an empty fraction rather than a substring error.
            if(dp_pos==string.length()) right_digits = "";
            else right_digits = string.substring(dp_pos);
        }
        // With min_left_digits 3, "7" needs two pad characters.
        int left_extra = min_left_digits - left_digits.length();
        String  left_extender;
        if(left_extra>0) if(left_pad_digit!='\0')
            left_extender = StringToolbox.repeat(left_pad_digit, left_extra);
        else left_extender = StringToolbox.repeat(' ',left_extra);
        else left_extender = "";

        boolean need_dec_point = show_dec_point;
        int right_length = right_digits.length();
        // A point is printed whenever fraction digits exist, or when show_dec_point is set.
        if(right_length>0) need_dec_point = true;

        int right_extra = min_right_digits - right_digits.length();
        String right_extender;
        if(right_extra>0) if(right_pad_digit!='\0')
        {
            right_extender  = StringToolbox.repeat(right_pad_digit, right_extra);
            // Padding with real digits such as '0' needs a point, so 1 with two minimum fraction
            // digits prints 1.00; space padding does not.
            if(right_pad_digit!=' ') need_dec_point = true;
        }
        else right_extender = StringToolbox.repeat(' ', right_extra);
        else right_extender = "";

        StringBuffer left_side  = new StringBuffer();
        StringBuffer right_side = new StringBuffer();
        // When justification is 3, the prefix goes into the separate left part and all padding
        // stays in the right part.
        if(justification==3)
        {
            left_side.append(prefix);
            right_side.append(left_extender);
        }
        else if(left_pad_digit!='\0')
        {
            // Digit padding follows the sign, so -7 with three minimum digits becomes -007.
            right_side.append(prefix);
            right_side.append(left_extender);
        }
        else
        {
            // Space padding precedes the sign, so -7 becomes "  -7".
            right_side.append(left_extender);
            right_side.append(prefix);
        }
        right_side.append(left_digits);
        if(need_dec_point) right_side.append('.');
        right_side.append(right_digits);
        // Digit padding stays with the fraction before the exponent; space padding goes after the
        // suffix so the exponent stays next to the digits.
        if(right_pad_digit!='\0')
        {
            right_side.append(right_extender);
            right_side.append(exponent_suffix).append(suffix);
        }
        else
        {
            right_side.append(exponent_suffix).append(suffix);
            right_side.append(right_extender);
        }
        return (format(left_side.toString(), right_side.toString()));
    }

    public final String format(BigDecimal value)
    {
        return format(value, "");
    }

    public final String format(ScientificNotationBigDecimal value)
    {
        // The mantissa is formatted like a plain number, and the exponent text is passed in as
        // exponent_suffix.
        return format(value.mantissa,
                exponent_formatter.format(value.exponent));
    }

    public final String format(float value)
    {
        // new BigDecimal keeps the exact binary value, so every digit of it prints unless
        // max_right_digits or sig_digits limit them.
        return format( new BigDecimal( value ));
    }

    public final String format(double value)
    {
        return format( new BigDecimal( value ));
    }

    private void validate()
    {
        // Each minimum must be non-negative and no larger than its maximum; only radix 10 is
        // accepted.
        if(min_right_digits<0) throw new IllegalArgumentException(
                "min_right_digits=" + min_right_digits);
        if(max_right_digits<min_right_digits) throw new IllegalArgumentException(
                "(min_right_digits,max_right_digits)=("
                        + min_right_digits
                        + "," + max_right_digits
                        + ")");
        if(min_left_digits<0) throw new IllegalArgumentException(
                "min_left_digits=" + min_left_digits);
        if(max_left_digits<min_left_digits) throw new IllegalArgumentException(
                "(min_left_digits,max_left_digits)=("
                        + min_left_digits
                        + "," + max_left_digits
                        + ")");
        if(radix!=10) throw new IllegalArgumentException(
                "radix=" + radix);
    }
}
