/*
 * Models a three-valued CORBA enum as fixed singleton instances kept in a table indexed by their
 * integer ordinal. from_int maps a wire value back to the shared object, and readResolve keeps
 * that identity across Java serialization.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlConditionState.
 */
public final class idlConditionState implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * This must stay declared above the constants, because static initializers run in text order
     * and each constant's constructor writes into this array.
     */
    private static idlConditionState[] values_ = new idlConditionState[3];
    private int value_;

    public static final int _ConditionState_Info = 0;
    public static final idlConditionState ConditionState_Info = new idlConditionState(_ConditionState_Info);
    public static final int _ConditionState_Warning = 1;
    public static final idlConditionState ConditionState_Warning = new idlConditionState(_ConditionState_Warning);
    public static final int _ConditionState_Error = 2;
    public static final idlConditionState ConditionState_Error = new idlConditionState(_ConditionState_Error);

    protected idlConditionState(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static idlConditionState from_int(int value)
    {
        // Input outside 0..2, such as 3 or -1, throws BAD_PARAM rather than an array index error.
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        // Swaps a deserialized copy for the registered instance with the same ordinal, so ==
        // comparisons keep working.
        return from_int(value());
    }
}
