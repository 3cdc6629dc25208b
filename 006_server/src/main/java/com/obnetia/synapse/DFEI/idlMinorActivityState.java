/*
 * Java form of an IDL enum with six minor activity states, each a single shared instance tied to
 * an int ordinal that from_int resolves through a static table.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlMinorActivityState.
 */
public final class idlMinorActivityState implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Declared ahead of the constants so it exists when their constructors run; its length of six
     * fixes the valid ordinals at 0 to 5.
     */
    private static idlMinorActivityState[] values_ = new idlMinorActivityState[6];
    private int value_;

    public static final int _MinorActivityState_NotApplicable = 0;
    public static final idlMinorActivityState MinorActivityState_NotApplicable = new idlMinorActivityState(_MinorActivityState_NotApplicable);
    public static final int _MinorActivityState_NeverStarted = 1;
    public static final idlMinorActivityState MinorActivityState_NeverStarted = new idlMinorActivityState(_MinorActivityState_NeverStarted);
    public static final int _MinorActivityState_FromSuspend = 2;
    public static final idlMinorActivityState MinorActivityState_FromSuspend = new idlMinorActivityState(_MinorActivityState_FromSuspend);
    public static final int _MinorActivityState_ForUserInput = 3;
    public static final idlMinorActivityState MinorActivityState_ForUserInput = new idlMinorActivityState(_MinorActivityState_ForUserInput);
    public static final int _MinorActivityState_ForResource = 4;
    public static final idlMinorActivityState MinorActivityState_ForResource = new idlMinorActivityState(_MinorActivityState_ForResource);
    public static final int _MinorActivityState_ByAbort = 5;
    public static final idlMinorActivityState MinorActivityState_ByAbort = new idlMinorActivityState(_MinorActivityState_ByAbort);

    /**
     * Stores the new instance at its ordinal so from_int can find it.
     */
    protected idlMinorActivityState(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * For example 5 yields MinorActivityState_ByAbort; 6 or any negative input throws BAD_PARAM.
     */
    public static idlMinorActivityState from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    /**
     * Resolves a deserialized object to the shared constant with its ordinal so identity checks
     * still hold.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
