/*
 * Marshals idlFileKind as a CDR unsigned long holding its ordinal and moves it into or out of a
 * CORBA Any. The enum TypeCode is built once and cached, and nesting helpers such as the
 * referenced-file ones can reuse it.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlFileKind.
 */
public final class idlFileKindHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlFileKind:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The names must appear in ordinal order, idlFileKind_UNKNOWN at 0 through
            // idlFileKind_PACK_DIR at 17, because only the index is sent.
            typeCode_ = orb.create_enum_tc(id(), "idlFileKind", new String[] { "idlFileKind_UNKNOWN", "idlFileKind_ANY", "idlFileKind_OTHER", "idlFileKind_CT", "idlFileKind_LW", "idlFileKind_DCS", "idlFileKind_EPS", "idlFileKind_FP", "idlFileKind_ICF", "idlFileKind_PCF", "idlFileKind_MASK", "idlFileKind_PDF", "idlFileKind_PS", "idlFileKind_TIFF", "idlFileKind_CTLW_DIR", "idlFileKind_IMPO_DIR", "idlFileKind_LAYOUT_DIR", "idlFileKind_PACK_DIR" });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlFileKind value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // Loads the Any by writing to a scratch stream and reading it back under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlFileKind extract(org.omg.CORBA.Any any)
    {
        // A non-equivalent TypeCode throws BAD_OPERATION.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlFileKind read(org.omg.CORBA.portable.InputStream in)
    {
        // A received ordinal of 18 or more throws BAD_PARAM from from_int.
        return idlFileKind.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlFileKind value)
    {
        out.write_ulong(value.value());
    }
}
