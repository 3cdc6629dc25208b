/*
 * Marshals idlProcessElementGroupWasCreatedMessage as a short group id followed by a ulong count
 * and that many signed shorts. type() builds the struct TypeCode from the singleton ORB and caches
 * it. insert writes a value into a stream owned by the Any and reads it back under that TypeCode.
 * extract checks type equivalence and then decodes.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessElementGroupWasCreatedMessage.
 */
public final class idlProcessElementGroupWasCreatedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessElementGroupWasCreatedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The elementIds sequence uses tk_short, not tk_ushort, so the values are signed on
            // the wire as well as in Java.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessElementGroupWasCreatedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("groupElementId", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("elementIds", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessElementGroupWasCreatedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessElementGroupWasCreatedMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessElementGroupWasCreatedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessElementGroupWasCreatedMessage value = new idlProcessElementGroupWasCreatedMessage();
        value.groupElementId = in.read_short();
        int n10 = in.read_ulong();
        value.elementIds = new short[n10];
        // Reads exactly n10 shorts into the fresh array; a count of 0 yields an empty array.
        in.read_short_array(value.elementIds, 0, n10);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessElementGroupWasCreatedMessage value)
    {
        out.write_short(value.groupElementId);
        // A null elementIds throws NullPointerException after the group id has already been
        // written.
        out.write_ulong(value.elementIds.length);
        out.write_short_array(value.elementIds, 0, value.elementIds.length);
    }
}
