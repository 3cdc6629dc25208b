/*
 * Marshals idlConditionState as a CDR unsigned long holding its ordinal and moves it into or out
 * of a CORBA Any. The enum TypeCode is built once and cached for reuse by insert, extract and
 * other helpers that nest it.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlConditionState.
 */
public final class idlConditionStateHelper
{
    /**
     * Set lazily by type(); the synchronized method keeps concurrent first calls from building it
     * twice.
     */
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlConditionState:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The name list must follow ordinal order (Info 0, Warning 1, Error 2), since only the
            // index travels on the wire.
            typeCode_ = orb.create_enum_tc(id(), "idlConditionState", new String[] { "ConditionState_Info", "ConditionState_Warning", "ConditionState_Error" });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlConditionState value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // Loads the Any by writing the value to a scratch stream and reading that stream back
        // under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlConditionState extract(org.omg.CORBA.Any any)
    {
        // Only an Any whose TypeCode is equivalent is accepted; anything else throws
        // BAD_OPERATION.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlConditionState read(org.omg.CORBA.portable.InputStream in)
    {
        // An ordinal outside 0..2 surfaces as BAD_PARAM from from_int.
        return idlConditionState.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlConditionState value)
    {
        out.write_ulong(value.value());
    }
}
