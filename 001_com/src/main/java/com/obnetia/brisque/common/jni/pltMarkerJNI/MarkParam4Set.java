/*
 * Extends a mark description with its placement in a set: a location, an alignment point on the
 * mark using the ALIGN_POINT values, and separate vertical and horizontal offsets.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.Point;
import java.awt.geom.Point2D;

public class MarkParam4Set extends MarkParam
{
                ///////////////////////////////////////////
               ////     Constant definitions          ////
              ///////////////////////////////////////////
        // point constants:
    public static final int ALIGN_POINT_TOP=0;
    public static final int ALIGN_POINT_MIDDLE=1;
    public static final int ALIGN_POINT_BOTTOM=2;

    public static final int ALIGN_POINT_LEFT=0;
    public static final int ALIGN_POINT_CENTER=1;
    public static final int ALIGN_POINT_RIGHT=2;

                ///////////////////////////////////////////
               ////      data members definitions     ////
              ///////////////////////////////////////////
        // the mark location in the set (h=vertical ,w=horizontal)
    protected Point location = new Point(0,0);

        // point on the mark (h=vertical ,w=horizontal)
    protected Point alignPoint = new Point(0,0);

        // the offset
    protected double offsetW = 0.0;
    protected double offsetH = 0.0;

                ////////////////////////////////////////////
               //////        public functions          ////
              ////////////////////////////////////////////
    public MarkParam4Set()
    {
        super("");
    }

    public MarkParam4Set(String markName)
    {
        super(markName);
    }

    /**
     * Takes the name from the given mark; location, alignment point and offsets keep their zero
     * defaults.
     */
    public MarkParam4Set(MarkParam markParam)
    {
        super(markParam,markParam.getName());
    }

    /**
     * Shares the source's location and alignPoint objects, so changing one of those Points later
     * affects both marks; clone instead gives independent copies.
     */
    public MarkParam4Set(MarkParam4Set markParam4s, String name)
    {
        super(markParam4s,name);

        this.location = markParam4s.location;
        this.alignPoint = markParam4s.alignPoint;
        this.offsetW = markParam4s.offsetW;
        this.offsetH = markParam4s.offsetH;
    }

    public String toString()
    {
        // The offset is shown as a point with offsetH first and offsetW second.
        return new String( "MarkParam4Set class: " +
                            super.toString() +
                           "location: "     + location.toString() +
                           "alignPoint: "   + alignPoint.toString() +
                           "offset: "       + (new Point2D.Double(offsetH,offsetW)).toString());

    }

    public synchronized Object clone()
    {
        try
        {
            // The parent clone copies the shared fields; new Point copies here keep the clone's
            // location and alignment apart from this object's.
            MarkParam4Set m = (MarkParam4Set)super.clone();

            m.location = new Point(location);
            m.alignPoint = new Point(alignPoint);
            m.offsetW = offsetW;
            m.offsetH = offsetH;

            return m;

        }
        catch (Exception e)
        {
            throw new InternalError();
        }
    }

    public Point getLocation()
    {
        return location;
    }

    /**
     * Stores the given Point itself, so later changes by the caller show here.
     */
    public void setLocation(Point location)
    {
        this.location = location;
    }

    public Point getAlignPoint()
    {
        return alignPoint;
    }

    public void setAlignPoint(Point alignPoint)
    {
        this.alignPoint = alignPoint;
    }

    public double getOffsetW()
    {
        return offsetW;
    }

    public void setOffsetW(double offsetW)
    {
        this.offsetW = offsetW;
    }

    public double getOffsetH()
    {
        return offsetH;
    }

    public void setOffsetH(double offsetH)
    {
        this.offsetH = offsetH;
    }
}
