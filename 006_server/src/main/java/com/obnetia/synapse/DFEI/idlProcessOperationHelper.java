/*
 * Converts idlProcessOperation values to and from CORBA streams and Any containers. read and write
 * handle the wire layout, 16 octets then a short. insert and extract wrap that layout for an Any,
 * and type builds the matching struct TypeCode once and reuses it.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessOperation.
 */
public final class idlProcessOperationHelper
{
    /**
     * Cached TypeCode, built on the first call to type() and guarded by that method's class lock.
     */
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessOperation:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlProcessOperation", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operationId", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null), new org.omg.CORBA.StructMember("number", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessOperation value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // Reloads the Any from the bytes just written, so it holds the encoded value under this
        // type.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessOperation extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessOperation read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessOperation value = new idlProcessOperation();
        value.operationId = new byte[16];
        in.read_octet_array(value.operationId, 0, 16);
        value.number = in.read_short();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessOperation value)
    {
        // operationId is written at its own length while read always takes 16, so callers must
        // supply exactly 16 octets to keep the stream aligned.
        out.write_octet_array(value.operationId, 0, value.operationId.length);
        out.write_short(value.number);
    }
}
