/*
 * Enum with three members, ordinals 0 to 2, each a singleton registered in a static table as it is
 * built. from_int looks members up there, and readResolve uses that lookup so a Java-deserialized
 * copy resolves back to the shared instance.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlListenerType.
 */
public final class idlListenerType implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Declared before the constants so their constructors can register into it. The size of 3
     * equals the member count and is the bound checked by from_int.
     */
    private static idlListenerType[] values_ = new idlListenerType[3];
    private int value_;

    public static final int _DFEI_AllProcesses = 0;
    public static final idlListenerType DFEI_AllProcesses = new idlListenerType(_DFEI_AllProcesses);
    public static final int _DFEI_MyProcessesOnly = 1;
    public static final idlListenerType DFEI_MyProcessesOnly = new idlListenerType(_DFEI_MyProcessesOnly);
    public static final int _DFEI_NoProcesses = 2;
    public static final idlListenerType DFEI_NoProcesses = new idlListenerType(_DFEI_NoProcesses);

    protected idlListenerType(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * from_int(2) returns DFEI_NoProcesses, while 3 or any negative value throws BAD_PARAM.
     */
    public static idlListenerType from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    /**
     * Without this lookup, deserialization would yield a distinct object and identity comparisons
     * against the constants would fail.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
