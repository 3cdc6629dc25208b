/*
 * Marshals the imposition change type as its ordinal, sent as a ulong. The enum TypeCode lists
 * member names in ordinal order, so index 0 is New and index 1 is Modified; that order must match
 * the constants. insert and extract go through write and read.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlImpositionChangeType.
 */
public final class idlImpositionChangeTypeHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlImpositionChangeType:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_enum_tc(id(), "idlImpositionChangeType", new String[] { "ImpositionChangeType_New", "ImpositionChangeType_Modified" });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlImpositionChangeType value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlImpositionChangeType extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlImpositionChangeType read(org.omg.CORBA.portable.InputStream in)
    {
        // An ordinal outside 0..1 from the stream surfaces as BAD_PARAM, thrown by from_int.
        return idlImpositionChangeType.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlImpositionChangeType value)
    {
        // A null value throws NullPointerException here.
        out.write_ulong(value.value());
    }
}
