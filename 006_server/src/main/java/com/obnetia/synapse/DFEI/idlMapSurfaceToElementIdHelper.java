/*
 * Marshals idlMapSurfaceToElementId as a struct of an unbounded unsigned-short sequence and a
 * short: type() caches the TypeCode, write emits the sequence length, its elements and then
 * elementId, and read rebuilds the object in that order.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlMapSurfaceToElementId.
 */
public final class idlMapSurfaceToElementIdHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlMapSurfaceToElementId:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The bound 0 makes surface an unbounded sequence.
            typeCode_ = orb.create_struct_tc(id(), "idlMapSurfaceToElementId", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("surface", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("elementId", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlMapSurfaceToElementId value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlMapSurfaceToElementId extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlMapSurfaceToElementId read(org.omg.CORBA.portable.InputStream in)
    {
        idlMapSurfaceToElementId value = new idlMapSurfaceToElementId();
        // The length prefix sizes the array; a value above Integer.MAX_VALUE comes back negative
        // and the array allocation then throws NegativeArraySizeException.
        int n0 = in.read_ulong();
        value.surface = new short[n0];
        // Unsigned values land in Java shorts bit for bit, so 40000 on the wire reads as -25536.
        in.read_ushort_array(value.surface, 0, n0);
        value.elementId = in.read_short();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlMapSurfaceToElementId value)
    {
        // An empty surface writes only the length 0; a null surface throws NullPointerException.
        out.write_ulong(value.surface.length);
        out.write_ushort_array(value.surface, 0, value.surface.length);
        out.write_short(value.elementId);
    }
}
