/*
 * Splits a BigDecimal into a mantissa and a power-of-ten exponent so that the mantissa's magnitude
 * lies from 1 up to but not including 10, with zero left as 0. The main constructor moves the
 * decimal point one place at a time, which is exact, and counts each move in the exponent. The
 * float and double constructors convert exactly through BigDecimal first. RealFormatter prints the
 * mantissa and formats the exponent separately as a suffix.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.math.BigDecimal;

public class ScientificNotationBigDecimal
{
    private static final BigDecimal BD_POS_10 = BigDecimal.valueOf(10L);

    private static final BigDecimal BD_NEG_10 = BigDecimal.valueOf(-10L);

    private static final BigDecimal BD_POS_1  = BigDecimal.valueOf(1L);

    private static final BigDecimal BD_NEG_1  = BigDecimal.valueOf(-1L);

    public final BigDecimal mantissa;

    public final int exponent;

    public ScientificNotationBigDecimal(BigDecimal bd)
    {
        int exponent = 0;
        switch(bd.signum())
        {
            case -1:
                // Negatives mirror the positive case: -1234 moves left three times to -1.234 with
                // exponent 3.
                if(bd.compareTo(BD_NEG_10)<=0){   // <= -10
                    while(bd.compareTo(BD_NEG_10)<=0){  // <= -10
                        bd = bd.movePointLeft(1);
                        exponent++;
                    }
                }
                else if(bd.compareTo(BD_NEG_1)>0) // >  -1
                {
                    while(bd.compareTo(BD_NEG_1)>0){    // > -1
                        bd = bd.movePointRight(1);
                        exponent--;
                    }
                }
                break;
            // Zero needs this case, because the < 1 loop would never end for it.
            case 0:
                break;
            case 1:
                // 1234.5 moves left three times to 1.2345 with exponent 3.
                if(bd.compareTo(BD_POS_10)>=0){   // >= 10
                    while(bd.compareTo(BD_POS_10)>=0){  // >= 10
                        bd = bd.movePointLeft(1);
                        exponent++;
                    }
                }
                else if(bd.compareTo(BD_POS_1)<0) // <  1
                {
                    // 0.00042 moves right four times to 4.2 with exponent -4.
                    while(bd.compareTo(BD_POS_1)<0){    // < 1
                        bd = bd.movePointRight(1);
                        exponent--;
                    }
                }
                break;
            default:
                break;
        }
        this.mantissa = bd;
        this.exponent = exponent;
    }

    public ScientificNotationBigDecimal(float f)
    {
        // The float is widened exactly, so its full binary expansion becomes the mantissa digits.
        this(new BigDecimal(f));
    }

    public ScientificNotationBigDecimal(double d)
    {
        this(new BigDecimal(d));
    }

    @Override
    public String toString()
    {
        // Gives text such as 1.2345*10^3, with the mantissa in BigDecimal's own form.
        return (mantissa + "*10^" + exponent);
    }
}
