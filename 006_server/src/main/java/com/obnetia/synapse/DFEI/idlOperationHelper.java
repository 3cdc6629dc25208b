/*
 * Marshals idlOperation as a four-member struct: a fixed 16-octet array, an unbounded
 * unsigned-short sequence, an idlOperationType enum and an octet sequence. type() caches the
 * matching TypeCode, write emits the members in that order, and read consumes them in the same
 * order.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlOperation.
 */
public final class idlOperationHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlOperation:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // create_array_tc(16, ...) declares a fixed-length array, which carries no length
            // prefix on the wire, unlike the two sequences.
            typeCode_ = orb.create_struct_tc(id(), "idlOperation", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operationId", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null), new org.omg.CORBA.StructMember("operationName", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("operationType", idlOperationTypeHelper.type(), null), new org.omg.CORBA.StructMember("icon", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlOperation value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlOperation extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlOperation read(org.omg.CORBA.portable.InputStream in)
    {
        idlOperation value = new idlOperation();
        // Always reads exactly 16 bytes, so operationId must be 16 bytes long when written or
        // every later field is read from the wrong offset.
        value.operationId = new byte[16];
        in.read_octet_array(value.operationId, 0, 16);
        // Sequence lengths arrive as unsigned longs; for a three-unit name the stream holds 3
        // followed by three unsigned shorts.
        int n10 = in.read_ulong();
        value.operationName = new short[n10];
        in.read_ushort_array(value.operationName, 0, n10);
        // The enum is delegated to idlOperationTypeHelper, which rejects an unknown ordinal with
        // BAD_PARAM.
        value.operationType = idlOperationTypeHelper.read(in);
        int n30 = in.read_ulong();
        value.icon = new byte[n30];
        in.read_octet_array(value.icon, 0, n30);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlOperation value)
    {
        out.write_octet_array(value.operationId, 0, value.operationId.length);
        out.write_ulong(value.operationName.length);
        out.write_ushort_array(value.operationName, 0, value.operationName.length);
        idlOperationTypeHelper.write(out, value.operationType);
        // An empty icon writes only the length 0; a null one throws NullPointerException.
        out.write_ulong(value.icon.length);
        out.write_octet_array(value.icon, 0, value.icon.length);
    }
}
