/*
 * Describes one small mark image together with a nominal size, an offset, a tooltip, screen
 * rectangles, and its placement. Position and alignment are each held as a cell number from 0 to 8
 * in a three-by-three grid, counted row by row from the top left. The two static factories draw
 * 10-pixel black-on-white images and wrap each in a new Mark: one draws a cross, the other a
 * corner that can be rotated. Setting rect drops the window rect, so the window rect can be taken
 * again.
 */
package com.obnetia.brisque.common.output.marks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Mark {

    // definition locations
    public static final int TOP_LEFT = 0;
    public static final int TOP_CENTER = 1;
    public static final int TOP_RIGHT = 2;
    public static final int CENTER_LEFT = 3;
    public static final int CENTER_CENTER = 4;
    public static final int CENTER_RIGHT = 5;
    public static final int BOTTOM_LEFT = 6;
    public static final int BOTTOM_CENTER = 7;
    public static final int BOTTOM_RIGHT = 8;         
    
    private Dimension Size = new Dimension(10, 10);
    private Dimension Offset = new Dimension(0, 0);
    private java.awt.Image image;
    /**
     * Both default to 0, the top-left cell, and neither setter checks the range, so a value above
     * 8 gives a row past 2.
     */
    private int location = 0;
    private int alignment = 0;
    private String toolTip;
    private Rectangle rect = null;
    private Rectangle windowRect = null;

    public void setSize(Dimension Size) {
        this.Size = Size;
    }

    public Dimension getSize() {
        return Size;
    }

    public void setImage(java.awt.Image image) {
        this.image = image;
    }

    public java.awt.Image getImage() {
        return image;
    }

    public void setLocation(int location) {
        System.out.println("location = " + location);
        this.location = location;
    }

    /**
     * Converts a grid point to a cell number through getDefNumber, so the point's x picks the row
     * and its y picks the column, the opposite way round from getXLocation and getYLocation.
     */
    public void setLocation(Point p) {
        System.out.println(" p = " + p);
        int location = getDefNumber(p);
        setLocation(location);
    }

    public int getLocation() {
        return location;
    }

    /**
     * Column of the cell, from 0 to 2, taken from the row-major number; for BOTTOM_CENTER, which
     * is 7, this gives 7 % 3 = 1.
     */
    public int getXLocation() {
        return location % 3;
    }

    /**
     * Row of the cell: for 7 this gives 7 / 3 = 2, the bottom row.
     */
    public int getYLocation() {
        return location / 3;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setAlignment(Point p) {
        int alignment = getDefNumber(p);
        setAlignment(alignment);
    }

    public int getAlignment() {
        return alignment;
    }

    public int getXAlignment() {
        return alignment % 3;
    }

    public int getYAlignment() {
        return alignment / 3;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public String getToolTip() {
        return toolTip;
    }

    public Rectangle getRect() {
        return rect;
    }

    public void setRect(Rectangle rect) {
        this.rect = rect;
        // A new rect clears the window rect, so the next setWindowRect call takes effect.
        windowRect = null;
    }

    public Rectangle getWindowRect() {
        return windowRect;
    }

    public void setWindowRect(Rectangle rect) {
        // Only the first non-null rect is kept; later calls are ignored until a null argument or a
        // setRect call clears it.
        if (windowRect == null)
            windowRect = rect;
        if (rect == null)
            windowRect = null;
    }

    public Dimension getOffset() {
        return Offset;
    }

    public void setOffset(Dimension Offset) {
        this.Offset = Offset;
    }

    public static Mark CreateRegistrationMark() {
        int markSize = 10;
        // TYPE_INT_RGB has no alpha channel, so the white fill is the mark's background, not
        // transparency.
        java.awt.image.BufferedImage img = new 
  BufferedImage(markSize, markSize, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, markSize, markSize);
        g.setColor(Color.black);

        // Two adjacent one-pixel lines at 4 and 5 (markSize / 2 - 1 and markSize / 2) make each
        // arm two pixels wide, straddling the centre of the 10-pixel image.
        g.drawLine(markSize / 2 - 1, 0, markSize / 2 - 1, markSize);
        g.drawLine(markSize / 2, 0, markSize / 2, markSize);
        g.drawLine(0, markSize / 2 - 1, markSize, markSize / 2 - 1);
        g.drawLine(0, markSize / 2, markSize, markSize / 2);
        
        
        
        Mark mark = new Mark();
        mark.setImage(img);
        return mark;
    }
    
     /**
      * p.x picks the row and p.y the column; any value other than 0 or 1 falls through to the last
      * row or column, so (2, 1) gives BOTTOM_CENTER (7) and (5, 7) gives BOTTOM_RIGHT (8).
      */
     private int getDefNumber(Point p) {
        if (p.x == 0)
            if (p.y == 0)
                return 0;
            else if (p.y == 1)
                return TOP_CENTER;
            else
                return TOP_RIGHT;
        else if (p.x == 1)
            if (p.y == 0)
                return CENTER_LEFT;
            else if (p.y == 1)
                return CENTER_CENTER;
            else
                return CENTER_RIGHT;
        else if (p.y == 0)
            return BOTTOM_LEFT;
        else if (p.y == 1)
            return BOTTOM_CENTER;
        else
            return BOTTOM_RIGHT;
    }
    
    
    //rotate: rotation angle in degrees
    public static Mark CreateCropMark(int rotate) {
        int markSize = 10;
        java.awt.image.BufferedImage img = new 
  BufferedImage(markSize, markSize, BufferedImage.TYPE_INT_RGB);
        // The white fill comes before the rotate, so the whole image stays background; only the
        // lines drawn afterwards turn about the centre (5, 5).
        Graphics2D g = (Graphics2D)img.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, markSize, markSize);
        // Degrees are converted to radians; in Java2D a positive angle turns from +x toward +y,
        // which is clockwise on screen.
        g.rotate(Math.toRadians(rotate), markSize/2, markSize/2);
        g.setColor(Color.black);

        // An unrotated mark is the left half of the bottom edge and the top half of the right
        // edge: they run along the two trim lines that meet at the bottom-right corner and stop
        // half the image short of it, as crop marks do.
        g.drawLine(0, markSize - 1, markSize/2, markSize - 1);
        g.drawLine(markSize - 1, 0, markSize - 1, markSize/2);
        
        Mark mark = new Mark();
        mark.setImage(img);
        return mark;
    }
}
