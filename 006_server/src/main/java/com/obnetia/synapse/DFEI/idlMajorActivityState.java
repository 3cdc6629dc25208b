/*
 * Java form of an IDL enum with seven activity states: each constant pairs an int ordinal with a
 * single shared instance, and from_int maps an ordinal back to that instance through a static
 * table filled as the constants are built.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlMajorActivityState.
 */
public final class idlMajorActivityState implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Lookup table indexed by ordinal; it is declared before the constants so it exists when their
     * constructors store into it, and its length of seven sets the valid range 0 to 6.
     */
    private static idlMajorActivityState[] values_ = new idlMajorActivityState[7];
    private int value_;

    public static final int _MajorActivityState_Queued = 0;
    public static final idlMajorActivityState MajorActivityState_Queued = new idlMajorActivityState(_MajorActivityState_Queued);
    public static final int _MajorActivityState_Active = 1;
    public static final idlMajorActivityState MajorActivityState_Active = new idlMajorActivityState(_MajorActivityState_Active);
    public static final int _MajorActivityState_Suspended = 2;
    public static final idlMajorActivityState MajorActivityState_Suspended = new idlMajorActivityState(_MajorActivityState_Suspended);
    public static final int _MajorActivityState_WaitingForUser = 3;
    public static final idlMajorActivityState MajorActivityState_WaitingForUser = new idlMajorActivityState(_MajorActivityState_WaitingForUser);
    public static final int _MajorActivityState_Hold = 4;
    public static final idlMajorActivityState MajorActivityState_Hold = new idlMajorActivityState(_MajorActivityState_Hold);
    public static final int _MajorActivityState_Stopping = 5;
    public static final idlMajorActivityState MajorActivityState_Stopping = new idlMajorActivityState(_MajorActivityState_Stopping);
    public static final int _MajorActivityState_Ended = 6;
    public static final idlMajorActivityState MajorActivityState_Ended = new idlMajorActivityState(_MajorActivityState_Ended);

    /**
     * Registers each instance in values_ at its own ordinal; an ordinal outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected idlMajorActivityState(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * Returns the shared instance, so callers may compare with ==; for example 4 gives
     * MajorActivityState_Hold, while 7 or -1 throws BAD_PARAM.
     */
    public static idlMajorActivityState from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    /**
     * Swaps a deserialized copy for the shared instance of the same ordinal, keeping ==
     * comparisons valid.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
