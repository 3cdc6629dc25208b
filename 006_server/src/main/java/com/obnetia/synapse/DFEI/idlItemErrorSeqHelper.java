/*
 * Marshals an item-error sequence typedef as a ulong count followed by that many item errors. Each
 * item is encoded by the item-error helper, and the TypeCode is an alias over an unbounded
 * sequence of that struct.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of the DFEI typedef idlItemErrorSeq.
 */
public final class idlItemErrorSeqHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlItemErrorSeq:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "idlItemErrorSeq", orb.create_sequence_tc(0, idlItemErrorHelper.type()));
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlItemError[] value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlItemError[] extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlItemError[] read(org.omg.CORBA.portable.InputStream in)
    {
        idlItemError[] value;
        // The count decides how many fixed-layout items follow; with 2, the next 2 × (16 + 4)
        // octets are decoded, ignoring any alignment padding.
        int n0 = in.read_ulong();
        value = new idlItemError[n0];
        for (int i0 = 0; i0 < n0; i0++)
        {
            value[i0] = idlItemErrorHelper.read(in);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlItemError[] value)
    {
        // A null element throws NullPointerException partway through, after the count has been
        // written.
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            idlItemErrorHelper.write(out, value[i0]);
        }
    }
}
