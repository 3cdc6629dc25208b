/*
 * Marshals item errors as 16 raw octets followed by a 32-bit long error code. The id has no length
 * prefix because its TypeCode is a fixed 16-octet array. insert and extract wrap read and write
 * with the cached struct TypeCode.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlItemError.
 */
public final class idlItemErrorHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlItemError:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The id member is a fixed array of 16 octets, not a sequence, which is why no count
            // precedes it on the wire.
            typeCode_ = orb.create_struct_tc(id(), "idlItemError", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("id", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null), new org.omg.CORBA.StructMember("errorCode", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlItemError value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlItemError extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlItemError read(org.omg.CORBA.portable.InputStream in)
    {
        idlItemError value = new idlItemError();
        // Always allocates and reads exactly 16 octets for the id.
        value.id = new byte[16];
        in.read_octet_array(value.id, 0, 16);
        value.errorCode = in.read_long();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlItemError value)
    {
        // Writes the full id array with no count, so it must be 16 bytes long, or errorCode would
        // be read from the wrong offset.
        out.write_octet_array(value.id, 0, value.id.length);
        out.write_long(value.errorCode);
    }
}
