/*
 * A PantoneColor with one extra gray value, which joins equals, hashCode and compareTo through
 * getSourceValue.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor;

public class ProtectedGrayPantoneColor extends PantoneColor
{
    private int gray;

    public ProtectedGrayPantoneColor(String family, String name, String type, int cyan, int magenta, int yellow, int black,
                                     int gray)
    {
        super(family, name, type, cyan, magenta, yellow, black);
        this.gray = gray;
    }

    public int getGray()
    {
        return gray;
    }

    public int getSourceValue()
    {
        int index = 4;
        // Gray 50 gives 50 x 10^4 = 500000, which hashCode adds to the base CMYK hash.
        return (int) ((gray) * Math.pow(10, index++));
    }

    public int hashCode()
    {
        return super.hashCode() + getSourceValue();
    }
}
