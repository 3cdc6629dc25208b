/*
 * Pairs a presence flag with a path held as an array of shorts; each short travels as an unsigned
 * 16-bit value when the helper writes it.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlOptionalPath.
 */
public final class idlOptionalPath implements org.omg.CORBA.portable.IDLEntity
{
    public boolean isDefined;
    public short[] path;

    public idlOptionalPath()
    {
    }

    public idlOptionalPath(boolean isDefined, short[] path)
    {
        this.isDefined = isDefined;
        this.path = path;
    }
}
