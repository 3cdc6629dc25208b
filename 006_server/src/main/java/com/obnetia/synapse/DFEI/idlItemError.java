/*
 * Holds one item error: a 16-byte id and a 32-bit error code.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlItemError.
 */
public final class idlItemError implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Expected to hold exactly 16 bytes to match the fixed-size encoding.
     */
    public byte[] id;
    public int errorCode;

    public idlItemError()
    {
    }

    public idlItemError(byte[] id, int errorCode)
    {
        this.id = id;
        this.errorCode = errorCode;
    }
}
