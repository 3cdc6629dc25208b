/*
 * Marshals an array of idlOperation as the named sequence type idlOperationSeq: type() caches an
 * alias TypeCode over an unbounded sequence, write emits the count and then each element through
 * idlOperationHelper, and read rebuilds the array the same way.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of the DFEI typedef idlOperationSeq.
 */
public final class idlOperationSeqHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlOperationSeq:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The alias TypeCode gives the sequence its own repository id while keeping the
            // element layout of idlOperationHelper's TypeCode.
            typeCode_ = orb.create_alias_tc(id(), "idlOperationSeq", orb.create_sequence_tc(0, idlOperationHelper.type()));
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlOperation[] value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlOperation[] extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlOperation[] read(org.omg.CORBA.portable.InputStream in)
    {
        idlOperation[] value;
        // The count is read first and the array sized to it; a count of 0 yields an empty array.
        int n0 = in.read_ulong();
        value = new idlOperation[n0];
        for (int i0 = 0; i0 < n0; i0++)
        {
            value[i0] = idlOperationHelper.read(in);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlOperation[] value)
    {
        // Elements are written strictly in index order; a null array or null element throws
        // NullPointerException.
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            idlOperationHelper.write(out, value[i0]);
        }
    }
}
