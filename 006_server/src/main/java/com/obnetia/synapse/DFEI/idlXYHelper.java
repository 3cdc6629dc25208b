/*
 * Marshals idlXY as two doubles, x then y. type() caches the matching struct TypeCode. insert and
 * extract carry the value through an Any, and extract raises BAD_OPERATION when the Any's TypeCode
 * isn't equivalent.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlXY.
 */
public final class idlXYHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlXY:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlXY", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("x", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null), new org.omg.CORBA.StructMember("y", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlXY value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlXY extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlXY read(org.omg.CORBA.portable.InputStream in)
    {
        idlXY value = new idlXY();
        // x is read before y, matching write's order; swapping either side would exchange the
        // coordinates.
        value.x = in.read_double();
        value.y = in.read_double();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlXY value)
    {
        out.write_double(value.x);
        out.write_double(value.y);
    }
}
