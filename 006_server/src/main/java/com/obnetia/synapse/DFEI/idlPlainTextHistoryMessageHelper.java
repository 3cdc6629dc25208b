/*
 * Encodes idlPlainTextHistoryMessage as its condition state, written by idlConditionStateHelper,
 * followed by the text as a ulong count and that many unsigned shorts. type() caches the struct
 * TypeCode on first use. insert and extract carry values through an Any, and extract throws
 * BAD_OPERATION when the Any holds an inequivalent type.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlPlainTextHistoryMessage.
 */
public final class idlPlainTextHistoryMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlPlainTextHistoryMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The conditionState member TypeCode comes from its own helper. The order of members
            // here must match read and write.
            typeCode_ = orb.create_struct_tc(id(), "idlPlainTextHistoryMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("conditionState", idlConditionStateHelper.type(), null), new org.omg.CORBA.StructMember("text", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlPlainTextHistoryMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlPlainTextHistoryMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlPlainTextHistoryMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlPlainTextHistoryMessage value = new idlPlainTextHistoryMessage();
        value.conditionState = idlConditionStateHelper.read(in);
        int n10 = in.read_ulong();
        value.text = new short[n10];
        in.read_ushort_array(value.text, 0, n10);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlPlainTextHistoryMessage value)
    {
        idlConditionStateHelper.write(out, value.conditionState);
        // text must be non-null. An empty array sends a count of 0 and no elements, and reads back
        // as an empty, non-null array.
        out.write_ulong(value.text.length);
        out.write_ushort_array(value.text, 0, value.text.length);
    }
}
