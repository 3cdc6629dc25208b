package com.obnetia.brisque.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The file name rule between the form the user types and sees and the server's form: printable
 * ASCII and the path separator pass both ways unchanged, any other letter goes to the server as
 * printable ASCII and comes back as it was, and a ':' that starts no escape is shown as it is.
 */
public class CharConvertorRulesTest
{
    @Test
    public void namesGoToTheServerFormAndBack()
    {
        assertEquals("/Jobs/Book 1 (v2).pdf", CharConvertor.dos2unixFormat("/Jobs/Book 1 (v2).pdf"));
        // Printable ASCII and the separator pass unchanged both ways.
        assertEquals("/Jobs/Book 1 (v2).pdf", CharConvertor.unix2dosFormat("/Jobs/Book 1 (v2).pdf"));

        String typed = "/Jobs/Caf\u00e9 Men\u00fc/Stra\u00dfe \u00c5.pdf";
        String server = CharConvertor.dos2unixFormat(typed);
        // Each non-ASCII letter becomes ':' followed by two hex digits.
        assertTrue(server, server.matches("/Jobs/Caf:\\p{XDigit}{2} Men:\\p{XDigit}{2}/Stra:\\p{XDigit}{2}e :\\p{XDigit}{2}\\.pdf"));
        assertEquals(typed, CharConvertor.unix2dosFormat(server));

        // A ':' before a non-hex character, or at the end, starts no escape.
        assertEquals("a:x1:", CharConvertor.unix2dosFormat("a:x1:"));
    }
}
