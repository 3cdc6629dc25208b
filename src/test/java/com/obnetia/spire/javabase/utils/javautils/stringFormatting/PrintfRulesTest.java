package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The printf port's branches that PrintfTest doesn't take: the sign of a zero exponent, the space
 * flag, unsigned and short sizes of int arguments, the densitometers' command formats, and the
 * upper-case pointer.
 */
public class PrintfRulesTest
{
    @Test
    public void aZeroExponentIsSignedAsInC()
    {
        assertEquals("5.000000e+00|1.500E+00|2.000000e+00",
                Printf.format("%le|%.3lE|%e", new Object[] { 5.0, 1.5, 2.0f }));
    }

    @Test
    public void spaceFlagUnsignedAndShortSizes()
    {
        assertEquals(" 5|-5|+5|4294967295|4464|65535",
                Printf.format("% d|% d|%+ d|%u|%hd|%hu", new Object[] { 5, -5, 5, -1, 70000, -1 }));
        // the strip definition and patch commands of the strip-reading densitometers
        assertEquals("0240025000501ds|0a07AB", Printf.format("%03u%04d%04d%d%dds|%02x%02d%s",
                new Object[] { 24, 25, 5, 0, 1, 10, 7, "AB" }));
    }

    @Test
    public void upperCasePointerIsUpperCaseHex()
    {
        assertEquals("0|0X0|0x0", Printf.format("%P|%#P|%#p", new Object[] { null, null, null }));
    }
}
