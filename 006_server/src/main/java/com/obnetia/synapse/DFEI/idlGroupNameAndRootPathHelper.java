/*
 * Converts group-name-and-root-path values to and from CORBA streams and Any containers. On the
 * wire, read and write use the same order: a ulong count, that many ushort units, then the
 * optional-path encoding. That order must match the struct TypeCode built by type(). insert and
 * extract both go through write and read, and the TypeCode is built once and kept in a shared
 * static field.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlGroupNameAndRootPath.
 */
public final class idlGroupNameAndRootPathHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlGroupNameAndRootPath:1.0";
    }

    /**
     * Synchronized so that concurrent first calls build and publish one TypeCode. Every later call
     * returns that same cached object.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlGroupNameAndRootPath", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("groupName", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("optionalRootPath", idlOptionalPathHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlGroupNameAndRootPath value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // Reloads the Any from the bytes just written, so it now carries the encoded value under
        // this struct TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlGroupNameAndRootPath extract(org.omg.CORBA.Any any)
    {
        // An Any holding any other type raises BAD_OPERATION before a single byte is decoded.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlGroupNameAndRootPath read(org.omg.CORBA.portable.InputStream in)
    {
        idlGroupNameAndRootPath value = new idlGroupNameAndRootPath();
        int n0 = in.read_ulong();
        // The ushort bit pattern is kept, so a unit of 40000 reads back as the short -25536, and a
        // count of 0 gives an empty array.
        value.groupName = new short[n0];
        in.read_ushort_array(value.groupName, 0, n0);
        value.optionalRootPath = idlOptionalPathHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlGroupNameAndRootPath value)
    {
        // A null groupName fails here with NullPointerException before anything is written.
        out.write_ulong(value.groupName.length);
        out.write_ushort_array(value.groupName, 0, value.groupName.length);
        idlOptionalPathHelper.write(out, value.optionalRootPath);
    }
}
