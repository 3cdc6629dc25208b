/*
 * Marshals idlProcessSubElement as a length-prefixed sequence of unsigned shorts. write emits the
 * count and then the values; read takes the count and fills an array of that size. type() caches a
 * struct TypeCode for an unbounded ushort sequence.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessSubElement.
 */
public final class idlProcessSubElementHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessSubElement:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlProcessSubElement", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("file", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessSubElement value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessSubElement extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessSubElement read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessSubElement value = new idlProcessSubElement();
        // read_ulong returns a Java int, so a count above Integer.MAX_VALUE becomes negative and
        // the array allocation throws NegativeArraySizeException.
        int n0 = in.read_ulong();
        value.file = new short[n0];
        // Example: a count of 3 followed by 65, 66 and 67 gives a file of length 3. Values above
        // 32767 come back as negative shorts, so the ushort 40000 reads back as -25536.
        in.read_ushort_array(value.file, 0, n0);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessSubElement value)
    {
        out.write_ulong(value.file.length);
        out.write_ushort_array(value.file, 0, value.file.length);
    }
}
