/*
 * Encodes idlOptionalPath as a boolean flag followed by an unbounded sequence of unsigned shorts:
 * a ulong count, then that many elements. type() caches the struct TypeCode built from the
 * singleton ORB. insert and extract wrap write and read so the value can be carried in an Any.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlOptionalPath.
 */
public final class idlOptionalPathHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlOptionalPath:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A bound of 0 makes the path sequence unbounded.
            typeCode_ = orb.create_struct_tc(id(), "idlOptionalPath", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("isDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("path", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlOptionalPath value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlOptionalPath extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlOptionalPath read(org.omg.CORBA.portable.InputStream in)
    {
        idlOptionalPath value = new idlOptionalPath();
        value.isDefined = in.read_boolean();
        // The count arrives as a Java int. A count above Integer.MAX_VALUE reads as negative, and
        // the allocation below then throws NegativeArraySizeException.
        int n10 = in.read_ulong();
        value.path = new short[n10];
        in.read_ushort_array(value.path, 0, n10);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlOptionalPath value)
    {
        out.write_boolean(value.isDefined);
        // The path is written even when isDefined is false, so it must be non-null; an empty array
        // sends a count of 0. Java shorts carry the unsigned values, so 65535 appears as -1.
        out.write_ulong(value.path.length);
        out.write_ushort_array(value.path, 0, value.path.length);
    }
}
