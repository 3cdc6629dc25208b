/*
 * A PantoneColor with a second set of four CMYK values. That set takes part in equals, hashCode
 * and compareTo by overriding getSourceValue, whose result is added to the base hash. getColor
 * still comes from the base CMYK values.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor;

public class ProtectedCMYKPantoneColor extends PantoneColor
{
    private int protectedCyan, protectedMagenta, protectedYellow, protectedBlack;

    public ProtectedCMYKPantoneColor(String family, String name, String type, int cyan, int magenta, int yellow, int black,
                                     int protectedCyan, int protectedMagenta, int protectedYellow, int protectedBlack)
    {
        super(family, name, type, cyan, magenta, yellow, black);
        this.protectedCyan = protectedCyan;
        this.protectedMagenta = protectedMagenta;
        this.protectedYellow = protectedYellow;
        this.protectedBlack = protectedBlack;
    }

    public int getProtectedCyan()
    {
        return protectedCyan;
    }

    public int getProtectedMagenta()
    {
        return protectedMagenta;
    }

    public int getProtectedYellow()
    {
        return protectedYellow;
    }

    public int getProtectedBlack()
    {
        return protectedBlack;
    }

    public int getSourceValue()
    {
        int index = 4;
        // Uses the same place weighting as the base hash, shifted up four places. Protected C=1,
        // M=2, Y=3, K=4 give 40000 + 300000 + 2000000 + 10000000 = 12340000.
        int value = (int) ((protectedBlack) * Math.pow(10, index++) + 
                           (protectedYellow) * Math.pow(10, index++) +
                           (protectedMagenta) * Math.pow(10, index++) +
                           (protectedCyan) * Math.pow(10, index++));
        
        return value;
    }

    public int hashCode()
    {
        return super.hashCode() + getSourceValue();
    }
}
