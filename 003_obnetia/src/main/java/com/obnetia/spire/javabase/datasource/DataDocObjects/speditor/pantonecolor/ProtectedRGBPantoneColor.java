/*
 * A PantoneColor with its own red, green and blue values, which feed getSourceValue and hashCode.
 * getColor still comes from the CMYK values, not from these.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor;

public class ProtectedRGBPantoneColor extends PantoneColor
{
    private int red, green, blue;

    public ProtectedRGBPantoneColor(String family, String name, String type, int cyan, int magenta, int yellow, int black,
                                    int red, int green, int blue)
    {
        super(family, name, type, cyan, magenta, yellow, black);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed()
    {
        return red;
    }

    public int getGreen()
    {
        return green;
    }

    public int getBlue()
    {
        return blue;
    }

    public int getSourceValue()
    {
        int index = 4;
        // Computes blue x10^4 + green x10^5 + red x10^6. Red 1, green 2 and blue 3 give 30000 +
        // 200000 + 1000000 = 1230000.
        int value = (int) ((blue) * Math.pow(10, index++) + 
                           (green) * Math.pow(10, index++) +
                           (red) * Math.pow(10, index++));
        
        return value;
    }

    public int hashCode()
    {
        return super.hashCode() + getSourceValue();
    }
}
