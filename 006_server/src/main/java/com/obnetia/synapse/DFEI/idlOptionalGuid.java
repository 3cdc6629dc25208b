/*
 * Pairs a presence flag with a byte-array id; the constructor stores the caller's array reference,
 * so later changes to that array show through.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlOptionalGuid.
 */
public final class idlOptionalGuid implements org.omg.CORBA.portable.IDLEntity
{
    public boolean isDefined;
    public byte[] id;

    public idlOptionalGuid()
    {
    }

    public idlOptionalGuid(boolean isDefined, byte[] id)
    {
        this.isDefined = isDefined;
        this.id = id;
    }
}
