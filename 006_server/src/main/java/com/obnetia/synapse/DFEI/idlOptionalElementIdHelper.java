/*
 * Converts idlOptionalElementId values to and from the CORBA stream format and Any containers.
 * type() builds the struct TypeCode once and caches it in typeCode_. insert stamps that TypeCode
 * onto an Any, and extract checks it before reading. Both hand the field encoding to write and
 * read, which must keep the same order: the boolean flag, then the short.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlOptionalElementId.
 */
public final class idlOptionalElementIdHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlOptionalElementId:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // ORB.init() with no arguments returns the singleton ORB, which is used here only as a
            // TypeCode factory. The member order must match read and write, because the stream
            // carries values without names.
            typeCode_ = orb.create_struct_tc(id(), "idlOptionalElementId", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("isDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("id", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlOptionalElementId value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlOptionalElementId extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlOptionalElementId read(org.omg.CORBA.portable.InputStream in)
    {
        idlOptionalElementId value = new idlOptionalElementId();
        value.isDefined = in.read_boolean();
        value.id = in.read_short();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlOptionalElementId value)
    {
        out.write_boolean(value.isDefined);
        out.write_short(value.id);
    }
}
