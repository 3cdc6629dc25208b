/*
 * Encodes and decodes imposition messages. Fields are handled in this order: operation, a
 * ulong-prefixed URL of ushort units, a ulong-prefixed run of surface mappings, then the
 * change-type ordinal. read and write must keep this order, and it must match the struct TypeCode
 * that type() builds and caches. Nested values are delegated to their own helpers, so this layout
 * depends on theirs. insert and extract reuse write and read.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlImpositionMessage.
 */
public final class idlImpositionMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlImpositionMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Member order here matches the order in which read and write process the fields.
            typeCode_ = orb.create_struct_tc(id(), "idlImpositionMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("url", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("surfaces", orb.create_sequence_tc(0, idlMapSurfaceToElementIdHelper.type()), null), new org.omg.CORBA.StructMember("changeType", idlImpositionChangeTypeHelper.type(), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlImpositionMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlImpositionMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlImpositionMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlImpositionMessage value = new idlImpositionMessage();
        value.operation = idlProcessOperationHelper.read(in);
        // URL count; for example, 4 is followed by four ushort units.
        int n10 = in.read_ulong();
        value.url = new short[n10];
        in.read_ushort_array(value.url, 0, n10);
        // Count of surface mappings read from the stream; each one is then decoded in full before
        // the next.
        int n20 = in.read_ulong();
        value.surfaces = new idlMapSurfaceToElementId[n20];
        // Each element is decoded in full by its helper, so the stream position ends exactly after
        // the last mapping.
        for (int i20 = 0; i20 < n20; i20++)
        {
            value.surfaces[i20] = idlMapSurfaceToElementIdHelper.read(in);
        }
        value.changeType = idlImpositionChangeTypeHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlImpositionMessage value)
    {
        idlProcessOperationHelper.write(out, value.operation);
        out.write_ulong(value.url.length);
        out.write_ushort_array(value.url, 0, value.url.length);
        // The count goes out first so the reader can allocate the array before decoding the
        // mappings; a null surfaces array throws NullPointerException here.
        out.write_ulong(value.surfaces.length);
        for (int i0 = 0; i0 < value.surfaces.length; i0++)
        {
            idlMapSurfaceToElementIdHelper.write(out, value.surfaces[i0]);
        }
        // The change type comes last, as a ulong ordinal.
        idlImpositionChangeTypeHelper.write(out, value.changeType);
    }
}
