/*
 * Empty struct with no fields, which takes up zero bytes when marshalled.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessSettings.
 */
public final class idlProcessSettings implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessSettings()
    {
    }
}
