/*
 * Checks Printf.format over Object arrays and Stdio.sprintf over a Va_list against the text C's
 * printf would give for integers, reals, strings and chars, and that an unknown conversion throws.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

/**
 * The printf port formats values as C's printf does, through Printf and Stdio.
 */
public class PrintfTest
{
    @Test
    public void formatsIntegersWithFlagsWidthAndPrecision()
    {
        // Width 5 includes the sign, so -42 with zero padding becomes -0042; %.3d pads 7 to three
        // digits.
        assertEquals("[   42|42   |-0042|+42|007]",
                Printf.format("[%5d|%-5d|%05d|%+d|%.3d]", new Object[] { 42, 42, -42, 42, 7 }));
        assertEquals("ff 0xff 0X0000FF 010 101",
                Printf.format("%x %#x %#08X %#o %{2}z", new Object[] { 255, 255, 255, 8, 5 }));
        // %lu reads -1L as unsigned, 2^64 - 1; %Bd prints a BigInteger in full.
        assertEquals("18446744073709551615 123456789012345678901234567890",
                Printf.format("%lu %Bd", new Object[] { -1L, new BigInteger("123456789012345678901234567890") }));
    }

    @Test
    public void formatsRealsInFixedScientificAndShortestForm()
    {
        assertEquals("3.14|     3.142|-000003.14|1.234568e+04|1.234E-04",
                Printf.format("%.2lf|%10.3lf|%010.2lf|%le|%.3lE",
                        new Object[] { 3.14159, 3.14159, -3.14159, 12345.678, 0.00012345 }));
        // %lg keeps six significant digits and switches to exponent form for 1234567; the # flag
        // keeps 2.0's trailing zeros.
        assertEquals("100 0.0001 1.23457e+06 2.00000",
                Printf.format("%lg %lg %lg %#lg", new Object[] { 100.0, 0.0001, 1234567.0, 2.0 }));
    }

    @Test
    public void takesWidthAndPrecisionFromTheArgumentsAndStringsAndChars()
    {
        StringBuffer sb = new StringBuffer("old");
        // Each * takes the next argument: width 4 for 7, width -4 left-justifies ab, and precision
        // 2 cuts xyz to xy. The buffer's old text is replaced, and the returned count is its new
        // length.
        int n = Stdio.sprintf(sb, "%*d|%-*s|%.*s|%c|100%%",
                new Va_list().add(4).add(7).add(-4).add("ab").add(2).add("xyz").add('q'));
        assertEquals("   7|ab  |xy|q|100%", sb.toString());
        assertEquals(sb.length(), n);
    }

    @Test(expected = PrintfFormatException.class)
    public void refusesAnUnknownConversion()
    {
        Printf.format("%k", new Object[] { 1 });
    }
}
