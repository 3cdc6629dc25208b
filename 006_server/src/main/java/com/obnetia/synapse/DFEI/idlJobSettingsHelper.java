/*
 * Marshals job settings. The root path is sent as a ulong-prefixed run of ushort units. The image
 * paths are sent as a ulong-prefixed list in which each path has its own count and units. read and
 * write mirror each other, and that layout must match the struct TypeCode built and cached by
 * type().
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlJobSettings.
 */
public final class idlJobSettingsHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlJobSettings:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // jobImagePaths is a sequence of sequences of ushort, matching the nested loop in read
            // and write.
            typeCode_ = orb.create_struct_tc(id(), "idlJobSettings", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("jobRootPath", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("jobImagePaths", orb.create_sequence_tc(0, orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort))), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlJobSettings value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlJobSettings extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlJobSettings read(org.omg.CORBA.portable.InputStream in)
    {
        idlJobSettings value = new idlJobSettings();
        int n0 = in.read_ulong();
        value.jobRootPath = new short[n0];
        in.read_ushort_array(value.jobRootPath, 0, n0);
        // Outer count. For example, paths {1,2} and {3} travel as 2, then 2,1,2, then 1,3.
        int n10 = in.read_ulong();
        value.jobImagePaths = new short[n10][];
        for (int i10 = 0; i10 < n10; i10++)
        {
            // Each inner path carries its own count, so paths of different lengths decode
            // correctly.
            int n11 = in.read_ulong();
            value.jobImagePaths[i10] = new short[n11];
            in.read_ushort_array(value.jobImagePaths[i10], 0, n11);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlJobSettings value)
    {
        out.write_ulong(value.jobRootPath.length);
        out.write_ushort_array(value.jobRootPath, 0, value.jobRootPath.length);
        // A null inner path throws NullPointerException after the earlier paths have already been
        // written.
        out.write_ulong(value.jobImagePaths.length);
        for (int i0 = 0; i0 < value.jobImagePaths.length; i0++)
        {
            out.write_ulong(value.jobImagePaths[i0].length);
            out.write_ushort_array(value.jobImagePaths[i0], 0, value.jobImagePaths[i0].length);
        }
    }
}
