/*
 * Enum with two members, each a shared singleton indexed by its ordinal. Constants register
 * themselves in a static table as they are built, and from_int looks them up there. readResolve
 * maps a deserialized copy back to the matching singleton, so members can still be compared by
 * identity.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlImpositionChangeType.
 */
public final class idlImpositionChangeType implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Declared before the constants so the table exists when their constructors run. Its size of 2
     * equals the member count, and from_int checks against it.
     */
    private static idlImpositionChangeType[] values_ = new idlImpositionChangeType[2];
    private int value_;

    public static final int _ImpositionChangeType_New = 0;
    public static final idlImpositionChangeType ImpositionChangeType_New = new idlImpositionChangeType(_ImpositionChangeType_New);
    public static final int _ImpositionChangeType_Modified = 1;
    public static final idlImpositionChangeType ImpositionChangeType_Modified = new idlImpositionChangeType(_ImpositionChangeType_Modified);

    /**
     * Stores this instance under its ordinal; constructing a second instance with the same ordinal
     * would replace the first entry.
     */
    protected idlImpositionChangeType(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * from_int(1) returns ImpositionChangeType_Modified, while -1 or 2 throws BAD_PARAM.
     */
    public static idlImpositionChangeType from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    /**
     * Java deserialization would otherwise create a second object; looking it up by ordinal
     * returns the registered singleton.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
