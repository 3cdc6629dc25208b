/*
 * Marshals idlProcessProgressMessage by delegating entirely to idlProcessProgressContentHelper,
 * since the struct's wire form is exactly that of its one member. The struct TypeCode embeds the
 * union's TypeCode. insert and extract move values through an Any, and extract checks type
 * equivalence first.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessProgressMessage.
 */
public final class idlProcessProgressMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessProgressMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Calling the union helper's type() here also forces that TypeCode to be built and
            // cached.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessProgressMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("content", idlProcessProgressContentHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessProgressMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessProgressMessage extract(org.omg.CORBA.Any any)
    {
        // An Any that holds a non-equivalent TypeCode is rejected before reading, so the stream is
        // never decoded under the wrong layout.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessProgressMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessProgressMessage value = new idlProcessProgressMessage();
        value.content = idlProcessProgressContentHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessProgressMessage value)
    {
        // content must be non-null; a null reference fails when the union helper reads its
        // discriminator.
        idlProcessProgressContentHelper.write(out, value.content);
    }
}
