/*
 * Pairs an enum key with a value held as a sequence of 16-bit units.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlKeyValuePair.
 */
public final class idlKeyValuePair implements org.omg.CORBA.portable.IDLEntity
{
    public idlKeyTypes key;
    public short[] value;

    public idlKeyValuePair()
    {
    }

    public idlKeyValuePair(idlKeyTypes key, short[] value)
    {
        this.key = key;
        this.value = value;
    }
}
