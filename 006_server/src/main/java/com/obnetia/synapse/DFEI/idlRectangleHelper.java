/*
 * Marshals idlRectangle as two idlXY values, ll then ur, each through idlXYHelper. type() caches a
 * struct TypeCode with those two members. insert and extract carry the struct through an Any, with
 * a type check first.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlRectangle.
 */
public final class idlRectangleHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlRectangle:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Both members share idlXYHelper's TypeCode, so the struct's stream form is four
            // doubles.
            typeCode_ = orb.create_struct_tc(id(), "idlRectangle", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("ll", idlXYHelper.type(), null), new org.omg.CORBA.StructMember("ur", idlXYHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlRectangle value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlRectangle extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlRectangle read(org.omg.CORBA.portable.InputStream in)
    {
        idlRectangle value = new idlRectangle();
        // ll is read before ur, matching write; both fields must be non-null when writing.
        value.ll = idlXYHelper.read(in);
        value.ur = idlXYHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlRectangle value)
    {
        idlXYHelper.write(out, value.ll);
        idlXYHelper.write(out, value.ur);
    }
}
