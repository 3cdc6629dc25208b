/*
 * Marshals idlFailure as its repository id string followed by the error code and two
 * length-prefixed ushort sequences, the second nested one level deep. It also wraps the exception
 * in an Any and caches its exception TypeCode.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlFailure.
 */
public final class idlFailureHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlFailure:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // errorCode is a signed 32-bit tk_long; errorParameters is an unbounded sequence of
            // unbounded ushort sequences, and errorMessage a single unbounded ushort sequence.
            typeCode_ = orb.create_exception_tc(id(), "idlFailure", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("errorCode", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null), new org.omg.CORBA.StructMember("errorParameters", orb.create_sequence_tc(0, orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort))), null), new org.omg.CORBA.StructMember("errorMessage", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlFailure value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // Loads the Any by round-tripping through a scratch stream under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlFailure extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlFailure read(org.omg.CORBA.portable.InputStream in)
    {
        idlFailure value = new idlFailure();
        // The leading string is the repository id that write puts first; it is read and discarded
        // only to reach the members.
        in.read_string();
        value.errorCode = in.read_long();
        // Each inner array carries its own ulong length, so parameters {{5,6},{}} arrive as 2,
        // then 2, 5, 6, then 0.
        int n10 = in.read_ulong();
        value.errorParameters = new short[n10][];
        for (int i10 = 0; i10 < n10; i10++)
        {
            int n11 = in.read_ulong();
            value.errorParameters[i10] = new short[n11];
            // The ushort values land in Java shorts, so a wire value above 32767 appears negative.
            in.read_ushort_array(value.errorParameters[i10], 0, n11);
        }
        int n20 = in.read_ulong();
        value.errorMessage = new short[n20];
        in.read_ushort_array(value.errorMessage, 0, n20);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlFailure value)
    {
        // Writing the id first mirrors read, which skips exactly one string before the members.
        out.write_string(id());
        out.write_long(value.errorCode);
        // errorParameters, each of its rows, and errorMessage must be non-null, since their
        // lengths are read here.
        out.write_ulong(value.errorParameters.length);
        for (int i0 = 0; i0 < value.errorParameters.length; i0++)
        {
            out.write_ulong(value.errorParameters[i0].length);
            out.write_ushort_array(value.errorParameters[i0], 0, value.errorParameters[i0].length);
        }
        out.write_ulong(value.errorMessage.length);
        out.write_ushort_array(value.errorMessage, 0, value.errorMessage.length);
    }
}
