/*
 * Enum with a single member at ordinal 0, kept as a singleton in a static table. from_int looks
 * members up there, and readResolve uses that lookup to return the same instance after Java
 * deserialization.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlKeyTypes.
 */
public final class idlKeyTypes implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Declared ahead of the constant so the one-slot table exists when its constructor registers
     * into it.
     */
    private static idlKeyTypes[] values_ = new idlKeyTypes[1];
    private int value_;

    public static final int _KeyType_PageOutputPath = 0;
    public static final idlKeyTypes KeyType_PageOutputPath = new idlKeyTypes(_KeyType_PageOutputPath);

    protected idlKeyTypes(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * Only 0 is accepted; any other value, such as 1, throws BAD_PARAM.
     */
    public static idlKeyTypes from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
