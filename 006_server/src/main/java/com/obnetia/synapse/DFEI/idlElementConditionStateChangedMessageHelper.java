/*
 * Marshals the condition-change struct in declaration order: the operation through its helper, id
 * as a CDR short, and the new state as an enum ordinal. It also wraps the struct in an Any and
 * caches its struct TypeCode, which nests the member TypeCodes.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlElementConditionStateChangedMessage.
 */
public final class idlElementConditionStateChangedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlElementConditionStateChangedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Member order here must agree with read and write, since only values in sequence
            // cross the wire.
            typeCode_ = orb.create_struct_tc(id(), "idlElementConditionStateChangedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("id", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("newConditionState", idlConditionStateHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlElementConditionStateChangedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // The Any is filled by round-tripping through a scratch stream under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlElementConditionStateChangedMessage extract(org.omg.CORBA.Any any)
    {
        // An Any of any other type throws BAD_OPERATION.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlElementConditionStateChangedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        // Reads operation, id, then newConditionState, the exact order write uses; an ordinal
        // outside 0..2 for the state throws BAD_PARAM.
        idlElementConditionStateChangedMessage value = new idlElementConditionStateChangedMessage();
        value.operation = idlProcessOperationHelper.read(in);
        value.id = in.read_short();
        value.newConditionState = idlConditionStateHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlElementConditionStateChangedMessage value)
    {
        // operation and newConditionState must be non-null, because their helpers call value() on
        // them.
        idlProcessOperationHelper.write(out, value.operation);
        out.write_short(value.id);
        idlConditionStateHelper.write(out, value.newConditionState);
    }
}
