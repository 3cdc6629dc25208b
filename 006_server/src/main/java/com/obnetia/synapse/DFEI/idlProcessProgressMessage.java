/*
 * Struct that wraps a single idlProcessProgressContent union; it adds no fields of its own, so
 * only that union is marshalled.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessProgressMessage.
 */
public final class idlProcessProgressMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessProgressContent content;

    public idlProcessProgressMessage()
    {
    }

    public idlProcessProgressMessage(idlProcessProgressContent content)
    {
        this.content = content;
    }
}
