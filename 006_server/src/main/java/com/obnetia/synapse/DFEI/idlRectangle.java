/*
 * Data struct of two idlXY points, ll and ur, marshalled by idlRectangleHelper.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlRectangle.
 */
public final class idlRectangle implements org.omg.CORBA.portable.IDLEntity
{
    public idlXY ll;
    public idlXY ur;

    public idlRectangle()
    {
    }

    public idlRectangle(idlXY ll, idlXY ur)
    {
        this.ll = ll;
        this.ur = ur;
    }
}
