/*
 * Data struct of two doubles, x and y, marshalled by idlXYHelper.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlXY.
 */
public final class idlXY implements org.omg.CORBA.portable.IDLEntity
{
    public double x;
    public double y;

    public idlXY()
    {
    }

    public idlXY(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
}
