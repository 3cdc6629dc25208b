/*
 * Models an eighteen-valued CORBA enum as singleton instances registered by ordinal 0 to 17. Each
 * int constant gives the wire value, and the object constant after it registers itself in the
 * lookup table at that index. from_int maps a received ordinal back to the shared instance, and
 * readResolve keeps that identity across Java serialization. Adding a member means changing the
 * table length, the constants and the helper's name list together.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlFileKind.
 */
public final class idlFileKind implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Sized 18 to hold ordinals 0..17, and declared above the constants because their constructors
     * write into it during class initialization.
     */
    private static idlFileKind[] values_ = new idlFileKind[18];
    private int value_;

    public static final int _idlFileKind_UNKNOWN = 0;
    public static final idlFileKind idlFileKind_UNKNOWN = new idlFileKind(_idlFileKind_UNKNOWN);
    public static final int _idlFileKind_ANY = 1;
    public static final idlFileKind idlFileKind_ANY = new idlFileKind(_idlFileKind_ANY);
    public static final int _idlFileKind_OTHER = 2;
    public static final idlFileKind idlFileKind_OTHER = new idlFileKind(_idlFileKind_OTHER);
    public static final int _idlFileKind_CT = 3;
    public static final idlFileKind idlFileKind_CT = new idlFileKind(_idlFileKind_CT);
    public static final int _idlFileKind_LW = 4;
    public static final idlFileKind idlFileKind_LW = new idlFileKind(_idlFileKind_LW);
    public static final int _idlFileKind_DCS = 5;
    public static final idlFileKind idlFileKind_DCS = new idlFileKind(_idlFileKind_DCS);
    public static final int _idlFileKind_EPS = 6;
    public static final idlFileKind idlFileKind_EPS = new idlFileKind(_idlFileKind_EPS);
    public static final int _idlFileKind_FP = 7;
    public static final idlFileKind idlFileKind_FP = new idlFileKind(_idlFileKind_FP);
    public static final int _idlFileKind_ICF = 8;
    public static final idlFileKind idlFileKind_ICF = new idlFileKind(_idlFileKind_ICF);
    public static final int _idlFileKind_PCF = 9;
    public static final idlFileKind idlFileKind_PCF = new idlFileKind(_idlFileKind_PCF);
    public static final int _idlFileKind_MASK = 10;
    public static final idlFileKind idlFileKind_MASK = new idlFileKind(_idlFileKind_MASK);
    public static final int _idlFileKind_PDF = 11;
    public static final idlFileKind idlFileKind_PDF = new idlFileKind(_idlFileKind_PDF);
    public static final int _idlFileKind_PS = 12;
    public static final idlFileKind idlFileKind_PS = new idlFileKind(_idlFileKind_PS);
    public static final int _idlFileKind_TIFF = 13;
    public static final idlFileKind idlFileKind_TIFF = new idlFileKind(_idlFileKind_TIFF);
    public static final int _idlFileKind_CTLW_DIR = 14;
    public static final idlFileKind idlFileKind_CTLW_DIR = new idlFileKind(_idlFileKind_CTLW_DIR);
    public static final int _idlFileKind_IMPO_DIR = 15;
    public static final idlFileKind idlFileKind_IMPO_DIR = new idlFileKind(_idlFileKind_IMPO_DIR);
    public static final int _idlFileKind_LAYOUT_DIR = 16;
    public static final idlFileKind idlFileKind_LAYOUT_DIR = new idlFileKind(_idlFileKind_LAYOUT_DIR);
    public static final int _idlFileKind_PACK_DIR = 17;
    public static final idlFileKind idlFileKind_PACK_DIR = new idlFileKind(_idlFileKind_PACK_DIR);

    /**
     * Registers the new instance at its ordinal; a value of 18 or more would fail here with an
     * array index error.
     */
    protected idlFileKind(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static idlFileKind from_int(int value)
    {
        // For example, from_int(17) returns idlFileKind_PACK_DIR, while 18 or -1 throws BAD_PARAM.
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        // Returns the registered instance in place of a deserialized copy, so == comparison
        // against the constants still holds.
        return from_int(value());
    }
}
