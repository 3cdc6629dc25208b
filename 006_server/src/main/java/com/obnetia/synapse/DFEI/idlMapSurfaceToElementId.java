/*
 * Data holder linking a surface, kept as an array of 16-bit values, to a short elementId; fields
 * start null and zero.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlMapSurfaceToElementId.
 */
public final class idlMapSurfaceToElementId implements org.omg.CORBA.portable.IDLEntity
{
    public short[] surface;
    public short elementId;

    public idlMapSurfaceToElementId()
    {
    }

    public idlMapSurfaceToElementId(short[] surface, short elementId)
    {
        this.surface = surface;
        this.elementId = elementId;
    }
}
