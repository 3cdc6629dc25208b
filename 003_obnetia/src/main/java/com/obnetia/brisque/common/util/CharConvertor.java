package com.obnetia.brisque.common.util;

import java.nio.charset.Charset;

/**
 * Converts file names and paths between the form the user sees and types ("dos" form: any
 * letters, spaces allowed) and the form the server's file system stores ("unix" form: printable
 * ASCII only; every other character is written as ':' and the two hex digits of its Mac Roman
 * byte, which is why ':' is not allowed in names). '/' stays the separator in both forms.
 */
public class CharConvertor
{
    /**
     * Every non-ASCII name character goes through this one charset in both directions, so a name
     * encoded here decodes back to the same text.
     */
    private static final Charset MAC_ROMAN = Charset.forName("x-MacRoman");
    private static final char ESCAPE = ':';
    private static final String HEX = "0123456789abcdef";

    private CharConvertor()
    {
    }

    /**
     * The server form of the name: characters outside printable ASCII become ":xx".
     */
    public static String dos2unixFormat(String s)
    {
        if (s == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Only 0x20 to 0x7e pass through as they are; control characters and DEL are escaped
            // too.
            if (c >= ' ' && c < 0x7f)
            {
                sb.append(c);
            }
            else
            {
                // A character with no Mac Roman mapping becomes the charset's replacement bytes,
                // so it does not come back on decoding.
                byte[] b = String.valueOf(c).getBytes(MAC_ROMAN);
                for (int j = 0; j < b.length; j++)
                {
                    // The & 0xf undoes sign extension: byte 0x8a is -118, -118 >> 4 is -8, and -8
                    // & 0xf is 8, giving ":8a".
                    sb.append(ESCAPE).append(HEX.charAt((b[j] >> 4) & 0xf)).append(HEX.charAt(b[j] & 0xf));
                }
            }
        }
        return sb.toString();
    }

    /**
     * The displayed form of the name: each ":xx" becomes the Mac Roman character of byte xx.
     */
    public static String unix2dosFormat(String s)
    {
        // With no ':' there is nothing to decode, so the same string is returned.
        if (s == null || s.indexOf(ESCAPE) < 0)
        {
            return s;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // A ':' without two hex digits after it, or too near the end, is kept as a plain
            // character; both letter cases are accepted.
            int hi = (i + 2 < s.length()) ? Character.digit(s.charAt(i + 1), 16) : -1;
            int lo = (hi >= 0) ? Character.digit(s.charAt(i + 2), 16) : -1;
            if (c == ESCAPE && lo >= 0)
            {
                // Two hex digits give 0..255, for example ":8a" gives 138, read as one Mac Roman
                // byte.
                sb.append(new String(new byte[] { (byte)(hi * 16 + lo) }, MAC_ROMAN));
                // Skips the two digits; the loop steps past the last one.
                i += 2;
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
