/*
 * Java form of an IDL enum with nine operation types; each constant is a single shared instance
 * holding its ordinal, and from_int maps ordinals back through a static table the constructors
 * fill.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlOperationType.
 */
public final class idlOperationType implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Must be declared before the constants, since their constructors write into it during static
     * initialization; its length of nine makes 0 to 8 the valid ordinals.
     */
    private static idlOperationType[] values_ = new idlOperationType[9];
    private int value_;

    public static final int _OperationType_Other = 0;
    public static final idlOperationType OperationType_Other = new idlOperationType(_OperationType_Other);
    public static final int _OperationType_RIPing = 1;
    public static final idlOperationType OperationType_RIPing = new idlOperationType(_OperationType_RIPing);
    public static final int _OperationType_Trapping = 2;
    public static final idlOperationType OperationType_Trapping = new idlOperationType(_OperationType_Trapping);
    public static final int _OperationType_Screening = 3;
    public static final idlOperationType OperationType_Screening = new idlOperationType(_OperationType_Screening);
    public static final int _OperationType_Proofing = 4;
    public static final idlOperationType OperationType_Proofing = new idlOperationType(_OperationType_Proofing);
    public static final int _OperationType_Preflight = 5;
    public static final idlOperationType OperationType_Preflight = new idlOperationType(_OperationType_Preflight);
    public static final int _OperationType_FormatConversion = 6;
    public static final idlOperationType OperationType_FormatConversion = new idlOperationType(_OperationType_FormatConversion);
    public static final int _OperationType_PSToPDFConversion = 7;
    public static final idlOperationType OperationType_PSToPDFConversion = new idlOperationType(_OperationType_PSToPDFConversion);
    public static final int _OperationType_InkZoneCalculation = 8;
    public static final idlOperationType OperationType_InkZoneCalculation = new idlOperationType(_OperationType_InkZoneCalculation);

    /**
     * Registers the instance in values_ under its ordinal; a second instance with the same ordinal
     * would replace the earlier entry.
     */
    protected idlOperationType(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * Range check first: 7 gives OperationType_PSToPDFConversion, while 9 or -1 throws BAD_PARAM.
     */
    public static idlOperationType from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    /**
     * Maps a deserialized copy to the shared instance with the same ordinal, so == comparisons
     * stay valid.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
