/*
 * Models a one-member CORBA enum as a singleton registered at ordinal 0, so from_int accepts only
 * 0, and readResolve restores that instance after deserialization.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlDFECapability.
 */
public final class idlDFECapability implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Its length of 1 is the bound from_int checks, and it must be declared before the constant
     * that fills it.
     */
    private static idlDFECapability[] values_ = new idlDFECapability[1];
    private int value_;

    public static final int _DFECapability_NumberOfDFECapabilities = 0;
    public static final idlDFECapability DFECapability_NumberOfDFECapabilities = new idlDFECapability(_DFECapability_NumberOfDFECapabilities);

    protected idlDFECapability(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static idlDFECapability from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            // Any value other than 0 lands here.
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
