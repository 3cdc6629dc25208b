/*
 * Marshals idlMessageContents as a struct: type() caches a TypeCode that embeds
 * idlOptionalGuidHelper's TypeCode, write emits processId through that helper and then messageKind
 * and messageBody, and read rebuilds the fields in the same order.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlMessageContents.
 */
public final class idlMessageContentsHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlMessageContents:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Nests idlOptionalGuidHelper.type() as the processId member, so this TypeCode is
            // built from that helper's.
            typeCode_ = orb.create_struct_tc(id(), "idlMessageContents", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("processId", idlOptionalGuidHelper.type(), null), new org.omg.CORBA.StructMember("messageKind", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null), new org.omg.CORBA.StructMember("messageBody", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_any), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlMessageContents value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlMessageContents extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlMessageContents read(org.omg.CORBA.portable.InputStream in)
    {
        idlMessageContents value = new idlMessageContents();
        value.processId = idlOptionalGuidHelper.read(in);
        // messageKind travels as a signed 32-bit long, so any int value, negative ones included,
        // round-trips unchanged.
        value.messageKind = in.read_long();
        // The Any carries its own TypeCode in the stream, so the body needs no helper here to
        // decode.
        value.messageBody = in.read_any();
        return value;
    }

    /**
     * A null value throws NullPointerException on its first field access.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, idlMessageContents value)
    {
        idlOptionalGuidHelper.write(out, value.processId);
        out.write_long(value.messageKind);
        out.write_any(value.messageBody);
    }
}
