/*
 * Describes a printable mark: its name, source file, a pixel image, physical size and which
 * separations (cyan, magenta, yellow, black, spots) it prints on. Copying through the copy
 * constructor or clone shares the same pixel array rather than duplicating it.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.io.Serializable;

import javax.swing.ImageIcon;

public class MarkParam implements Serializable, Cloneable
{
    protected String name = null;
    protected String fileName = new String("");
    protected boolean isProtected = false;

    /**
     * Pixels as packed ints, imageWidth per row, row after row; getImage needs at least
     * imageWidth*imageHeight entries.
     */
    protected int[] imageBuffer = null;
    protected int imageWidth = 0;
    protected int imageHeight = 0;

    protected double width = 0.0;
    protected double height = 0.0;

    protected boolean cyan = true;
    protected boolean magenta = true;
    protected boolean yellow = true;
    protected boolean black = true;
    protected boolean spots = false;

    public MarkParam()
    {
        name = new String("markParam");
    }

    public MarkParam(String name)
    {
        this.name = name;
    }

    /**
     * Copies every field from the base except name, which is given, and isProtected, which stays
     * false. The image array itself is shared with the base.
     */
    public MarkParam(MarkParam baseMarkParam, String name)
    {
        this.name = name;

        fileName = baseMarkParam.getFileName();
        imageBuffer = baseMarkParam.getImageBuffer();
        imageWidth = baseMarkParam.getImageWidth();
        imageHeight = baseMarkParam.getImageHeight();
        width = baseMarkParam.getWidth();
        height = baseMarkParam.getHeight();
        cyan = baseMarkParam.isCyanOn();
        magenta = baseMarkParam.isMagentaOn();
        yellow = baseMarkParam.isYellowOn();
        black = baseMarkParam.isBlackOn();
        spots = baseMarkParam.isSpotsOn();
    }

    /**
     * An overload with package access, not an override of Object.equals. Name and fileName are
     * compared with ==, so they match only as the same String objects or both null. Size, image
     * and isProtected are not compared.
     */
    boolean equals(MarkParam other)
    {
        if ((name==other.name)&&(fileName==other.fileName)&&(cyan == other.cyan)
            && (magenta == other.magenta)  && (yellow == other.yellow)
            && (black == other.black)  && (spots == other.spots) )
            return true;
        else
            return false;
    }
    
    public String toString()
    {
        return new String( "MarkParam class: " +
                           "name: "         + name + " " +
                           "fileName: "     + fileName + " " +
                           "isProtected: "  + (new Boolean(isProtected)).toString() + " " +
                           "pixWidth: "     + (new Integer(imageWidth)) + " " +
                           "pixHeight: "    + (new Integer(imageHeight)) + " " +
                           "width: "        + (new Double(width)).toString() + " " +
                           "height: "       + (new Double(height)).toString() + " " +
                           "seps: "         +
                           (new Boolean(cyan)).toString() + " "    +
                           (new Boolean(magenta)).toString() + " " +
                           (new Boolean(yellow)).toString() + " "  +
                           (new Boolean(black)).toString() + " "   +
                           (new Boolean(spots)).toString() );
    }

    /**
     * super.clone already copies every field; the explicit assignments leave the same values, so
     * the clone shares imageBuffer with this object.
     */
    public synchronized Object clone()
    {
        try{
            MarkParam m = (MarkParam)super.clone();

            m.name = name;
            m.fileName = fileName;
            m.imageBuffer = imageBuffer;
            m.imageWidth = imageWidth;
            m.imageHeight = imageHeight;
            m.width = width;
            m.height = height;
            m.cyan = cyan;
            m.magenta = magenta;
            m.yellow = yellow;
            m.black = black;
            m.spots = spots;

            return m;
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot normally happen because the class implements Cloneable.
            throw new InternalError();
        }
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String file)
    {
        this.fileName = file;
    }

    public boolean isProtected()
    {
        return isProtected;
    }

    public void setIsProtected(boolean protect)
    {
        this.isProtected = protect;
    }
                                    
    public void setWidth(double width)
    {
        this.width = width;
    }

    public void setHeight(double height)
    {
        this.height = height;
    }

    public double getWidth()
    {
        return this.width;
    }

    public double getHeight()
    {
        return this.height;
    }                                

    public void setImageBuffer(int[] buf)
    {
        this.imageBuffer = buf;
    }

    public void setImageWidth(int w)
    {
        this.imageWidth = w;
    }

    public void setImageHeight(int h)
    {
        this.imageHeight = h;
    }

    public int[] getImageBuffer()
    {
        return imageBuffer;
    }

    public int getImageWidth()
    {
        return imageWidth;
    }

    public int getImageHeight()
    {
        return imageHeight;
    }

    /**
     * A new Canvas is used only as a factory for the image. MemoryImageSource with no color model
     * reads each int as default ARGB, and the scan length equals imageWidth.
     */
    public Image getImage()
    {
        Canvas can = new Canvas() ;
        return can.createImage(new MemoryImageSource(imageWidth, imageHeight, imageBuffer, 0, imageWidth));
    }


    public ImageIcon getIcon()
    {
        Image image = getImage();
        return new ImageIcon(image);
    }

    public boolean isCyanOn()
    {
        return cyan;
    }

    public void setCyanOn(boolean cyan)
    {
        this.cyan = cyan;
    }

    public boolean isMagentaOn()
    {
        return magenta;
    }

    public void setMagentaOn(boolean magenta)
    {
        this.magenta = magenta;
    }

    public boolean isYellowOn()
    {
        return yellow;
    }

    public void setYellowOn(boolean yellow)
    {
        this.yellow = yellow;
    }

    public boolean isBlackOn()
    {
        return black;
    }

    public void setBlackOn(boolean black)
    {
        this.black = black;
    }

    public boolean isSpotsOn()
    {
        return spots;
    }

    public void setSpotsOn(boolean spots)
    {
        this.spots = spots;
    }

    /**
     * Returns a new array each call in the order cyan, magenta, yellow, black, spots, so changing
     * it does not change this mark.
     */
    public boolean[] getSepsOnOffArray()
    {
        boolean[] seps = new boolean[5];
        seps[0] = cyan;
        seps[1] = magenta;
        seps[2] = yellow;
        seps[3] = black;
        seps[4] = spots;
        return seps;
    }
}
