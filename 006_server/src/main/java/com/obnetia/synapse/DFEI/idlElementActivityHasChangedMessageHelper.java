/*
 * Marshals the activity-change struct field by field in declaration order. Enum fields are handed
 * to their own helpers and id is written as a CDR short. The class also wraps the struct in an Any
 * and supplies a cached struct TypeCode that nests the member TypeCodes.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlElementActivityHasChangedMessage.
 */
public final class idlElementActivityHasChangedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlElementActivityHasChangedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Member order here must match the order read and write use, because CDR structs carry
            // no field names.
            typeCode_ = orb.create_struct_tc(id(), "idlElementActivityHasChangedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("id", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("newMajorActivityState", idlMajorActivityStateHelper.type(), null), new org.omg.CORBA.StructMember("newMinorActivityState", idlMinorActivityStateHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlElementActivityHasChangedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // Loads the Any by writing to a scratch stream and reading it back under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlElementActivityHasChangedMessage extract(org.omg.CORBA.Any any)
    {
        // Throws BAD_OPERATION unless the Any holds an equivalent struct TypeCode.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlElementActivityHasChangedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        // Fields are read in the order write emits them: operation, id, major, minor; reordering
        // only one side would misalign every later field.
        idlElementActivityHasChangedMessage value = new idlElementActivityHasChangedMessage();
        value.operation = idlProcessOperationHelper.read(in);
        value.id = in.read_short();
        value.newMajorActivityState = idlMajorActivityStateHelper.read(in);
        value.newMinorActivityState = idlMinorActivityStateHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlElementActivityHasChangedMessage value)
    {
        // Each enum field must be non-null, because its helper calls value() on it.
        idlProcessOperationHelper.write(out, value.operation);
        out.write_short(value.id);
        idlMajorActivityStateHelper.write(out, value.newMajorActivityState);
        idlMinorActivityStateHelper.write(out, value.newMinorActivityState);
    }
}
