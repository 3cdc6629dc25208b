/*
 * Marshals idlOptionalElementGroupId as a CORBA struct of a boolean and a short: type() caches the
 * struct TypeCode, write emits isDefined then id, and read restores them in that order; insert and
 * extract carry the same layout inside an Any.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlOptionalElementGroupId.
 */
public final class idlOptionalElementGroupIdHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlOptionalElementGroupId:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlOptionalElementGroupId", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("isDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("id", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlOptionalElementGroupId value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlOptionalElementGroupId extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    /**
     * Reads id even when isDefined is false, since write always emits both fields and the stream
     * layout is fixed.
     */
    public static idlOptionalElementGroupId read(org.omg.CORBA.portable.InputStream in)
    {
        idlOptionalElementGroupId value = new idlOptionalElementGroupId();
        value.isDefined = in.read_boolean();
        value.id = in.read_short();
        return value;
    }

    /**
     * For example a value with isDefined false and id 0 still writes a boolean and a short.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, idlOptionalElementGroupId value)
    {
        out.write_boolean(value.isDefined);
        out.write_short(value.id);
    }
}
