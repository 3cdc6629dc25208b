/*
 * Holds a 2-D point whose h value is stored in x and w value in y, with in-place and allocating
 * add/subtract helpers and corner-of-box helpers.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.geom.Point2D;
import java.io.Serializable;

public class HWPoint extends Point2D.Double implements Serializable
{
    public HWPoint()
    {
        super();
    }

    public HWPoint(double h, double w)
    {
        super();
        this.x=h;
        this.y=w;
    }

    public double getH()
    {
        return x;
    }

    public double getW()
    {
        return y;
    }

    /**
     * Modifies this point in place; the static SumOperator leaves both inputs unchanged.
     */
    public void sumOperator(HWPoint p)
    {
        x+= p.getH();
        y+= p.getW();
    }

    public void distOperator(HWPoint p)
    {
        x-= p.getH();
        y-= p.getW();
    }

    public static HWPoint SumOperator(HWPoint p1, HWPoint p2)
    {
        return new HWPoint(p1.getH()+p2.getH(),p1.getW()+p2.getW());
    }

    /**
     * Subtracts the first argument from the second, the reverse of distOperator's order:
     * DistOperator((1,2),(4,6)) gives (3,4).
     */
    public static HWPoint DistOperator(HWPoint p1, HWPoint p2)
    {
        return new HWPoint(p2.getH()-p1.getH(),p2.getW()-p1.getW());
    }

    /**
     * Takes the smaller h and smaller w separately, so the result may be neither input: (1,5) and
     * (3,2) give (1,2), while BottomRightOf2Points gives (3,5).
     */
    public static HWPoint TopLeftOf2Points(HWPoint p1,HWPoint p2)
    {
        double h,w;
        HWPoint result;

        h = (p1.getH() < p2.getH()) ? p1.getH() : p2.getH();
        w = (p1.getW() < p2.getW()) ? p1.getW() : p2.getW();

        result = new HWPoint(h,w);

        return result;
    }

    public static HWPoint BottomRightOf2Points(HWPoint p1,HWPoint p2)
    {
        double h,w;
        HWPoint result;

        h = (p1.getH() < p2.getH()) ? p2.getH() : p1.getH();
        w = (p1.getW() < p2.getW()) ? p2.getW() : p1.getW();

        result = new HWPoint(h,w);

        return result;
    }

}
