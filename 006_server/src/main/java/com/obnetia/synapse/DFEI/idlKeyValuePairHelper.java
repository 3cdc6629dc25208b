/*
 * Marshals key-value pairs: the key ordinal as a ulong, then a ulong count and that many ushort
 * units for the value. read and write follow this order, which matches the struct TypeCode built
 * and cached by type(). insert and extract go through them.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlKeyValuePair.
 */
public final class idlKeyValuePairHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlKeyValuePair:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlKeyValuePair", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("key", idlKeyTypesHelper.type(), null), new org.omg.CORBA.StructMember("value", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlKeyValuePair value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlKeyValuePair extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlKeyValuePair read(org.omg.CORBA.portable.InputStream in)
    {
        idlKeyValuePair value = new idlKeyValuePair();
        // The key is decoded first, and an unknown ordinal stops decoding with BAD_PARAM before
        // the value is read.
        value.key = idlKeyTypesHelper.read(in);
        // Count of value units; 0 yields an empty, non-null array.
        int n10 = in.read_ulong();
        value.value = new short[n10];
        in.read_ushort_array(value.value, 0, n10);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlKeyValuePair value)
    {
        idlKeyTypesHelper.write(out, value.key);
        // The count is written before the units so the reader can size the array first.
        out.write_ulong(value.value.length);
        out.write_ushort_array(value.value, 0, value.value.length);
    }
}
