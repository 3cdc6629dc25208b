/*
 * A plain carrier that pairs a presence flag with a short id; the id is stored and carried whether
 * or not isDefined is set.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlOptionalElementId.
 */
public final class idlOptionalElementId implements org.omg.CORBA.portable.IDLEntity
{
    public boolean isDefined;
    public short id;

    public idlOptionalElementId()
    {
    }

    public idlOptionalElementId(boolean isDefined, short id)
    {
        this.isDefined = isDefined;
        this.id = id;
    }
}
