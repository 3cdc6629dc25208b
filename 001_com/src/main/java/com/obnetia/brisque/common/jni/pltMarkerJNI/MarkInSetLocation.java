/*
 * Describes where a mark sits relative to a page element: a point on the mark, the point on the
 * element it is aligned to, and an extra offset.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.Point;
import java.awt.geom.Point2D;

public class MarkInSetLocation
{
        // point constants:
    public static final int alignPoint_top_e=0;
    public static final int alignPoint_middle_e=1;
    public static final int alignPoint_bottom_e=2;

    public static final int alignPoint_left_e=0;
    public static final int alignPoint_center_e=1;
    public static final int alignPoint_right_e=2;



        // the mark point (h=vertical ,w=horizontal)
    private Point markAlignPoint = null;

        // the point of the page (object) where the mark point is placed
    private Point elementAlignPoint = null;

        // the offset
    private Point2D.Double offset = null;

    public MarkInSetLocation()
    {
        initDataMembers();
    }

    /**
     * Arguments are stored by reference, replacing the empty defaults from initDataMembers.
     */
    public MarkInSetLocation(final Point alignmentPoint, final Point locationOnPage, final Point2D.Double off)
    {
        initDataMembers();

        markAlignPoint = alignmentPoint;
        elementAlignPoint = locationOnPage;
        offset = off;
    }

    /**
     * The h values go into x and the w values into y. For example (0,2,2,1,…) aligns the mark's
     * top-right to the element's bottom-center.
     */
    public MarkInSetLocation(final int markAlignH, final int markAlignW, final int pageAlignH, final int pageAlignW,
                                final double offsetH, final double offsetW)
    {
        markAlignPoint     = new Point(markAlignH,markAlignW);
        elementAlignPoint = new Point(pageAlignH,pageAlignW);
        offset = new Point2D.Double(offsetH,offsetW);
    }

    public Point getMarkAlignPoint()
    {
        return markAlignPoint;
    }

    public Point getElementAlignPoint()
    {
        return elementAlignPoint;
    }

    public Point2D.Double getOffset()
    {
        return offset;
    }

    /**
     * Relies on all three fields being non-null.
     */
    public String toString()
    {
        return new String( "MarkInSetLocation: " +
                           markAlignPoint.toString() + "   " +
                           elementAlignPoint.toString() + "   " +
                           offset.toString());
    }

    private void initDataMembers()
    {
        markAlignPoint = new Point();
        elementAlignPoint = new Point();
        offset = new Point2D.Double();
    }
}
