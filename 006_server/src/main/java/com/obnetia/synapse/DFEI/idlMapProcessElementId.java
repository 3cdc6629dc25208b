/*
 * Plain data holder pairing two 16-bit values, uniqueNumber and elementId; the no-argument
 * constructor leaves both at zero.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlMapProcessElementId.
 */
public final class idlMapProcessElementId implements org.omg.CORBA.portable.IDLEntity
{
    public short uniqueNumber;
    public short elementId;

    public idlMapProcessElementId()
    {
    }

    public idlMapProcessElementId(short uniqueNumber, short elementId)
    {
        this.uniqueNumber = uniqueNumber;
        this.elementId = elementId;
    }
}
