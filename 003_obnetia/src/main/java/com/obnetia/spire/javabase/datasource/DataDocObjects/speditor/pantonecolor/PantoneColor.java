/*
 * Holds a named color (family, name and an optional type) with four CMYK integers and an AWT Color
 * derived from them. The derived Color is rebuilt by each CMYK setter. Equality, hashing and
 * ordering use the same fields, and each also goes through getSourceValue or hashCode, which
 * subclasses override to add their own extra values. A second PantoneColor can be attached through
 * predDefinedcolor, but nothing else here reads it.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor;

import java.awt.Color;

public class PantoneColor implements Comparable
{
    private String family = null;
    private String name = null;
    private String type = null;
    private int cyan, magenta, yellow, black;
    /**
     * Cache of createColor(). The constructor and the four CMYK setters rebuild it; assigning the
     * int fields any other way would leave it stale.
     */
    private Color rgbColor;

    /**
     * Only stored and returned; it plays no part in equals, hashCode, compareTo or Clone.
     */
    private PantoneColor predDefinedcolor = null;

    public PantoneColor(String family, String name, String type, int cyan, int magenta, int yellow, int black)
    {
        this.family = family;
        this.name = name;
        this.type = type;
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
        this.black = black;
        this.rgbColor = createColor();
    }

    public void setPredDefinedcolor(PantoneColor predDefinedcolor)
    {
        this.predDefinedcolor = predDefinedcolor;
    }

    public PantoneColor getPredDefinedcolor()
    {
        return predDefinedcolor;
    }

    // There is no source value in this class
    public int getSourceValue()
    {
        // Subclasses override this. For two base instances, the last check in equals therefore
        // passes whenever the four CMYK values match.
        return hashCode();
    }

    public boolean equals(Object object)
    {
        boolean retVal = false;
        if (!(object instanceof PantoneColor))
        {
            retVal = false;
        }
        else
        {
            PantoneColor pColor = (PantoneColor)object;
            // The receiver's family and name must be non-null or this throws. getSourceValue is
            // virtual, so each side uses its own override.
            retVal =    family.equals(pColor.family) &&
                        name.equals(pColor.name) &&
                        (type == null ? pColor.type == null : type.equals(pColor.type)) &&
                        cyan == pColor.getCyan() &&
                        magenta == pColor.getMagenta() &&
                        yellow == pColor.getYellow() &&
                        black == pColor.getBlack() &&
                        getSourceValue() == pColor.getSourceValue();
        }
        return retVal;
    }
    
    public int hashCode()
    {
        int index = 0;
        // Weights each component by decimal place: black x1, yellow x10, magenta x100, cyan x1000.
        // For C=10, M=20, Y=30, K=40 this gives 40 + 300 + 2000 + 10000 = 12340. The setters
        // change this value, so take an instance out of any hash-based collection before calling a
        // setter and put it back afterwards.
        int value = (int) ((black) * Math.pow(10, index++) + 
                           (yellow) * Math.pow(10, index++) +
                           (magenta) * Math.pow(10, index++) +
                           (cyan) * Math.pow(10, index++));
        
        return value;
    }

    public int compareTo(Object another)
    {
        // Throws ClassCastException for anything that is not a PantoneColor. Family and name must
        // be non-null on both sides.
        PantoneColor other = (PantoneColor)another;

        if(family.equals(other.family))
        {
            if(name.equals(other.name))
            {
                // As in equals, a null type matches only a null type; it sorts before any other type.
                if(type == null ? other.type == null : type.equals(other.type))
                {
                    // When family, name and type all tie, the hashCode values decide, so 12340
                    // sorts before 12341.
                    return new Integer(hashCode()).compareTo(new Integer(other.hashCode()));
                }
                else
                {
                    return type == null ? -1 : (other.type == null ? 1 : type.compareTo(other.type));
                }
            }
            else
            {
                return name.compareTo(other.name);
            }
        }

        return family.compareTo(other.family);
    }
    
    public String getFullName()
    {
        StringBuffer return_name = new StringBuffer();
        return_name.append(family);
        return_name.append(" ");
        return_name.append(name);
        return_name.append(" ");
        return_name.append(type);
        return return_name.toString().trim();
    }

    public PantoneColor Clone()
    {
        // Always returns a plain PantoneColor, even when called on a subclass. Subclass values and
        // predDefinedcolor are not carried over.
        return new PantoneColor(family, name, type, cyan, magenta, yellow, black);
    }

    public Color getColor()
    {
        return rgbColor;
    }

    public String getName()
    {
        return name;
    }

    public String getFamily()
    {
        return family;
    }

    public String getType()
    {
        return type;
    }

    private Color createColor()
    {
        // Each channel is 255 minus 2.55 per unit of its ink plus black, clamped at zero. For cyan
        // 20 and black 10, red is 255 - 30 * 2.55 = 178.5, which rounds to 179. A sum of 100 or
        // more gives 0.
        float r = 255f - (cyan + black) * 2.55f;
        float g = 255f - (magenta + black) * 2.55f;
        float b = 255f - (yellow + black) * 2.55f;
        if (r < 0f) r = 0f;
        if (g < 0f) g = 0f;
        if (b < 0f) b = 0f;
        return new Color(Math.round(r),Math.round(g), Math.round(b));
    }


    /**
     * Same formula as createColor, for callers that have bare CMYK values and no instance.
     */
    public static Color RGBfromCMYK(int cyan, int magenta, int yellow, int black)
    {
        float r = 255f - (cyan + black) * 2.55f;
        float g = 255f - (magenta + black) * 2.55f;
        float b = 255f - (yellow + black) * 2.55f;
        if (r < 0f) r = 0f;
        if (g < 0f) g = 0f;
        if (b < 0f) b = 0f;
        return new Color(Math.round(r),Math.round(g), Math.round(b));
    }

    public void setCyan(int cyan)
    {
        this.cyan = cyan;
        // Rebuilds the cached Color so getColor reflects the new value; the other three setters do
        // the same.
        rgbColor = createColor();
    }

    public void setMagenta(int magenta)
    {
        this.magenta = magenta;
        rgbColor = createColor();
    }


    public void setYellow(int yellow)
    {
        this.yellow = yellow;
        rgbColor = createColor();
    }

    public void setBlack(int black)
    {
        this.black = black;
        rgbColor = createColor();
    }


    public String toString()
    {
        return name + " " + type;
    }

    public int getCyan()
    {
        return cyan;
    }

    public int getMagenta()
    {
        return magenta;
    }

    public int getYellow()
    {
        return yellow;
    }

    public int getBlack()
    {
        return black;
    }
}
