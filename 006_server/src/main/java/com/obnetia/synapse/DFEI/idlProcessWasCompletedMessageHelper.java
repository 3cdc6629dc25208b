/*
 * Marshals idlProcessWasCompletedMessage. The stream form is a count, that many shorts, and then a
 * boolean. type() caches a struct TypeCode whose members follow the same order. insert writes the
 * struct into an Any's stream and loads the Any back from it. extract checks type equivalence
 * before reading.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessWasCompletedMessage.
 */
public final class idlProcessWasCompletedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessWasCompletedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Member order here must match the order that read and write use, or an Any's contents
            // won't line up with its TypeCode.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessWasCompletedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("removedElements", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short)), null), new org.omg.CORBA.StructMember("isAborted", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessWasCompletedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // The Any is loaded from the bytes just written, so its value and its type both follow
        // this helper's layout.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessWasCompletedMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessWasCompletedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessWasCompletedMessage value = new idlProcessWasCompletedMessage();
        int n0 = in.read_ulong();
        value.removedElements = new short[n0];
        // A count of 2 followed by two shorts and a boolean yields a two-element removedElements
        // array and isAborted from the last value.
        in.read_short_array(value.removedElements, 0, n0);
        value.isAborted = in.read_boolean();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessWasCompletedMessage value)
    {
        // removedElements must not be null; write sends its length as the count so read can size
        // the array.
        out.write_ulong(value.removedElements.length);
        out.write_short_array(value.removedElements, 0, value.removedElements.length);
        out.write_boolean(value.isAborted);
    }
}
