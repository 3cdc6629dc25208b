/*
 * Struct holding one unsigned-short sequence, file, kept as a Java short array.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessSubElement.
 */
public final class idlProcessSubElement implements org.omg.CORBA.portable.IDLEntity
{
    public short[] file;

    public idlProcessSubElement()
    {
    }

    public idlProcessSubElement(short[] file)
    {
        this.file = file;
    }
}
