/*
 * Encodes and decodes history messages. read and write handle the fields in a fixed order:
 * operation, a ulong-prefixed sequence of signed shorts, a 32-bit time, then the content union.
 * That order must match the struct TypeCode built and cached by type(). Each nested field is
 * delegated to its own helper, so a change to any nested encoding changes this message's layout
 * too. insert and extract reuse write and read.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlHistoryMessage.
 */
public final class idlHistoryMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlHistoryMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The elementIds member uses tk_short, not tk_ushort, which matches the
            // read_short_array and write_short_array calls below.
            typeCode_ = orb.create_struct_tc(id(), "idlHistoryMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("elementIds", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short)), null), new org.omg.CORBA.StructMember("time", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null), new org.omg.CORBA.StructMember("content", idlHistoryMessageContentHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlHistoryMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlHistoryMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlHistoryMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlHistoryMessage value = new idlHistoryMessage();
        // The operation is decoded first because write emits it first; the fields must be read
        // back in the order they were written.
        value.operation = idlProcessOperationHelper.read(in);
        // Count of element ids; for example, 3 is followed by three 16-bit values.
        int n10 = in.read_ulong();
        value.elementIds = new short[n10];
        // An empty sequence, with count 0, still yields a non-null zero-length array.
        in.read_short_array(value.elementIds, 0, n10);
        value.time = in.read_long();
        value.content = idlHistoryMessageContentHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlHistoryMessage value)
    {
        // A null elementIds array throws NullPointerException once the operation has already been
        // written to the stream.
        idlProcessOperationHelper.write(out, value.operation);
        out.write_ulong(value.elementIds.length);
        out.write_short_array(value.elementIds, 0, value.elementIds.length);
        out.write_long(value.time);
        idlHistoryMessageContentHelper.write(out, value.content);
    }
}
