/*
 * Data holder pairing a boolean isDefined with a short id; the no-argument constructor leaves them
 * false and zero.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlOptionalElementGroupId.
 */
public final class idlOptionalElementGroupId implements org.omg.CORBA.portable.IDLEntity
{
    public boolean isDefined;
    public short id;

    public idlOptionalElementGroupId()
    {
    }

    public idlOptionalElementGroupId(boolean isDefined, short id)
    {
        this.isDefined = isDefined;
        this.id = id;
    }
}
