package com.obnetia.brisque.common.preview.previewData;

import java.awt.geom.Point2D;
import java.io.Serializable;

/**
 * A point or a size (x is the width, y the height) in <code>double</code> precision, kept with
 * the preview data.
 */
public class PointD extends Point2D.Double implements Serializable
{
    /**
     * Starts at (0, 0).
     */
    public PointD()
    {
    }

    public PointD(double x, double y)
    {
        super(x, y);
    }

    /**
     * Only the coordinates of p are taken, not p itself; a null p throws NullPointerException.
     */
    public PointD(Point2D p)
    {
        super(p.getX(), p.getY());
    }

    /**
     * Swaps x and y, as a size turned by 90 degrees.
     */
    public void swapXY()
    {
        double temp = x;
        x = y;
        y = temp;
    }
}
