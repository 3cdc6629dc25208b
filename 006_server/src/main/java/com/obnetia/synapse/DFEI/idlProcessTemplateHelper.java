/*
 * Marshals idlProcessTemplate, the largest struct here: two bare 16-octet IDs, then five
 * length-prefixed sequences for name, DFEPlugInString, inputFileKinds, operations and icon.
 * Primitive sequences move in one bulk array call. File kinds and operations are encoded element
 * by element through idlFileKindHelper and idlProcessOperationHelper. read and write must walk the
 * fields in the same order, since no field carries a tag.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessTemplate.
 */
public final class idlProcessTemplateHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessTemplate:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The nested TypeCodes come from the element helpers, so building this one also builds
            // and caches theirs.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessTemplate", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("ID", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null), new org.omg.CORBA.StructMember("processTemplateParentGroupID", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null), new org.omg.CORBA.StructMember("name", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("DFEPlugInString", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("inputFileKinds", orb.create_sequence_tc(0, idlFileKindHelper.type()), null), new org.omg.CORBA.StructMember("operations", orb.create_sequence_tc(0, idlProcessOperationHelper.type()), null), new org.omg.CORBA.StructMember("icon", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessTemplate value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessTemplate extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessTemplate read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessTemplate value = new idlProcessTemplate();
        value.ID = new byte[16];
        in.read_octet_array(value.ID, 0, 16);
        value.processTemplateParentGroupID = new byte[16];
        in.read_octet_array(value.processTemplateParentGroupID, 0, 16);
        // Each count is read as a Java int just before its elements, so a value above
        // Integer.MAX_VALUE becomes negative and the allocation throws NegativeArraySizeException.
        int n20 = in.read_ulong();
        value.name = new short[n20];
        in.read_ushort_array(value.name, 0, n20);
        int n30 = in.read_ulong();
        value.DFEPlugInString = new short[n30];
        in.read_ushort_array(value.DFEPlugInString, 0, n30);
        int n40 = in.read_ulong();
        value.inputFileKinds = new idlFileKind[n40];
        for (int i40 = 0; i40 < n40; i40++)
        {
            // File kinds are decoded one at a time through their helper; the stream position after
            // the loop is where the operations count begins.
            value.inputFileKinds[i40] = idlFileKindHelper.read(in);
        }
        int n50 = in.read_ulong();
        value.operations = new idlProcessOperation[n50];
        for (int i50 = 0; i50 < n50; i50++)
        {
            // Each operation consumes a 16-octet ID plus a short, so 3 operations take 3 × (16 +
            // 2) = 54 bytes before any alignment padding.
            value.operations[i50] = idlProcessOperationHelper.read(in);
        }
        int n60 = in.read_ulong();
        value.icon = new byte[n60];
        in.read_octet_array(value.icon, 0, n60);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessTemplate value)
    {
        // The IDs are written at their own lengths with no count, so each must be 16 octets to
        // match the fixed reads in read.
        out.write_octet_array(value.ID, 0, value.ID.length);
        out.write_octet_array(value.processTemplateParentGroupID, 0, value.processTemplateParentGroupID.length);
        out.write_ulong(value.name.length);
        out.write_ushort_array(value.name, 0, value.name.length);
        out.write_ulong(value.DFEPlugInString.length);
        out.write_ushort_array(value.DFEPlugInString, 0, value.DFEPlugInString.length);
        // Counts are taken from the arrays, so a null array fails here rather than encoding as
        // empty; pass zero-length arrays for empty sequences.
        out.write_ulong(value.inputFileKinds.length);
        for (int i0 = 0; i0 < value.inputFileKinds.length; i0++)
        {
            idlFileKindHelper.write(out, value.inputFileKinds[i0]);
        }
        out.write_ulong(value.operations.length);
        for (int i0 = 0; i0 < value.operations.length; i0++)
        {
            idlProcessOperationHelper.write(out, value.operations[i0]);
        }
        out.write_ulong(value.icon.length);
        out.write_octet_array(value.icon, 0, value.icon.length);
    }
}
