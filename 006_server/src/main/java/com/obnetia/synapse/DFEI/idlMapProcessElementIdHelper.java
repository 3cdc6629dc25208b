/*
 * Marshals idlMapProcessElementId as a CORBA struct of two shorts: type() caches a struct TypeCode
 * naming both fields, write and read move them in field order, and insert and extract wrap that
 * pair of calls around an Any.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlMapProcessElementId.
 */
public final class idlMapProcessElementIdHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlMapProcessElementId:1.0";
    }

    /**
     * Built once under the class lock; the member order in this TypeCode is the order that read
     * and write use.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_struct_tc(id(), "idlMapProcessElementId", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("uniqueNumber", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("elementId", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlMapProcessElementId value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlMapProcessElementId extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    /**
     * Fields are read in the same order write emits them, uniqueNumber first; swapping either side
     * would exchange the two values.
     */
    public static idlMapProcessElementId read(org.omg.CORBA.portable.InputStream in)
    {
        idlMapProcessElementId value = new idlMapProcessElementId();
        value.uniqueNumber = in.read_short();
        value.elementId = in.read_short();
        return value;
    }

    /**
     * A null value throws NullPointerException before anything is written.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, idlMapProcessElementId value)
    {
        out.write_short(value.uniqueNumber);
        out.write_short(value.elementId);
    }
}
