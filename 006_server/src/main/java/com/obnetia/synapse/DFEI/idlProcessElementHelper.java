/*
 * Encodes idlProcessElement as a short followed by a ulong count and each sub-element in turn,
 * with every element delegated to idlProcessSubElementHelper. type() lazily caches a struct
 * TypeCode that embeds the sub-element TypeCode. insert and extract pass values through an Any,
 * and extract throws BAD_OPERATION on an inequivalent TypeCode.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessElement.
 */
public final class idlProcessElementHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessElement:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Calling idlProcessSubElementHelper.type() here means the first call also initialises
            // the nested TypeCode.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessElement", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("uniqueNumber", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("subElements", orb.create_sequence_tc(0, idlProcessSubElementHelper.type()), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessElement value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessElement extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessElement read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessElement value = new idlProcessElement();
        value.uniqueNumber = in.read_short();
        int n10 = in.read_ulong();
        value.subElements = new idlProcessSubElement[n10];
        // Elements are decoded one by one in stream order, so each array index matches the
        // position that write gave it.
        for (int i10 = 0; i10 < n10; i10++)
        {
            value.subElements[i10] = idlProcessSubElementHelper.read(in);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessElement value)
    {
        out.write_short(value.uniqueNumber);
        // subElements must be non-null. A count of 0 writes no elements and reads back as an empty
        // array.
        out.write_ulong(value.subElements.length);
        for (int i0 = 0; i0 < value.subElements.length; i0++)
        {
            idlProcessSubElementHelper.write(out, value.subElements[i0]);
        }
    }
}
