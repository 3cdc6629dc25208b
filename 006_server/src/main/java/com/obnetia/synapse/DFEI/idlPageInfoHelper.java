/*
 * Turns idlPageInfo into a stream of values and back. Scalars and unsigned-short arrays are
 * written inline; the optional path, optional group id, geometry and media box are delegated to
 * their helpers. Every variable-length array goes out as a ulong count followed by that many
 * unsigned shorts. pageColors adds one more level: an outer count, then a count per row. read and
 * write must visit members in the same order as the struct TypeCode that type() caches, and insert
 * and extract wrap them for an Any.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlPageInfo.
 */
public final class idlPageInfoHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlPageInfo:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // All sequences here use bound 0, so they are unbounded; pageColors is a sequence of
            // such sequences.
            typeCode_ = orb.create_struct_tc(id(), "idlPageInfo", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("pageElementId", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("pageElementLocation", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("suggestedElementName", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null), new org.omg.CORBA.StructMember("optionalThumbnailPath", idlOptionalPathHelper.type(), null), new org.omg.CORBA.StructMember("optionalGroupId", idlOptionalElementGroupIdHelper.type(), null), new org.omg.CORBA.StructMember("pageGeometry", idlPageGeometryHelper.type(), null), new org.omg.CORBA.StructMember("mediaBox", idlRectangleHelper.type(), null), new org.omg.CORBA.StructMember("pageColors", orb.create_sequence_tc(0, orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort))), null), new org.omg.CORBA.StructMember("isComposite", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlPageInfo value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlPageInfo extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlPageInfo read(org.omg.CORBA.portable.InputStream in)
    {
        idlPageInfo value = new idlPageInfo();
        value.pageElementId = in.read_short();
        // Each count read from the stream becomes an int. A count above Integer.MAX_VALUE turns
        // negative, and the allocation then throws NegativeArraySizeException.
        int n10 = in.read_ulong();
        value.pageElementLocation = new short[n10];
        in.read_ushort_array(value.pageElementLocation, 0, n10);
        int n20 = in.read_ulong();
        value.suggestedElementName = new short[n20];
        in.read_ushort_array(value.suggestedElementName, 0, n20);
        value.optionalThumbnailPath = idlOptionalPathHelper.read(in);
        value.optionalGroupId = idlOptionalElementGroupIdHelper.read(in);
        value.pageGeometry = idlPageGeometryHelper.read(in);
        value.mediaBox = idlRectangleHelper.read(in);
        int n70 = in.read_ulong();
        // Only the outer dimension is allocated here; each row is sized by its own count inside
        // the loop. For pageColors {{1,2},{3}} the stream holds 2, then 2,1,2, then 1,3.
        value.pageColors = new short[n70][];
        for (int i70 = 0; i70 < n70; i70++)
        {
            int n71 = in.read_ulong();
            value.pageColors[i70] = new short[n71];
            in.read_ushort_array(value.pageColors[i70], 0, n71);
        }
        value.isComposite = in.read_boolean();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlPageInfo value)
    {
        out.write_short(value.pageElementId);
        // Unsigned values live in Java shorts, so a unit of 65535 is stored as -1. A null array
        // throws NullPointerException at this point.
        out.write_ulong(value.pageElementLocation.length);
        out.write_ushort_array(value.pageElementLocation, 0, value.pageElementLocation.length);
        out.write_ulong(value.suggestedElementName.length);
        out.write_ushort_array(value.suggestedElementName, 0, value.suggestedElementName.length);
        idlOptionalPathHelper.write(out, value.optionalThumbnailPath);
        idlOptionalElementGroupIdHelper.write(out, value.optionalGroupId);
        idlPageGeometryHelper.write(out, value.pageGeometry);
        idlRectangleHelper.write(out, value.mediaBox);
        out.write_ulong(value.pageColors.length);
        for (int i0 = 0; i0 < value.pageColors.length; i0++)
        {
            // Each row carries its own length prefix, so rows of different lengths round-trip
            // unchanged. An empty row writes only a count of 0.
            out.write_ulong(value.pageColors[i0].length);
            out.write_ushort_array(value.pageColors[i0], 0, value.pageColors[i0].length);
        }
        out.write_boolean(value.isComposite);
    }
}
