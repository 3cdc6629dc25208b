/*
 * Supplies the fixed 80-character page width that all layout code uses.
 */
package com.obnetia.spire.javabase.txtextractutils;

public class ExtractingConstants
{
    private static final int width = 80;

    public static int getPageWidth()
    {
        return width;
    }
}
