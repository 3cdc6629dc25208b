/*
 * Marshals idlPageGeometry as five flag-and-value pairs in a fixed order. The two XY members are
 * delegated to idlXYHelper, and the short and double members are written inline. type() caches a
 * struct TypeCode whose ten members must stay in the same order as read and write, because the
 * stream holds only values. insert writes into a fresh output stream from the Any and reads it
 * back under this TypeCode. extract refuses an Any whose TypeCode is not equivalent.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlPageGeometry.
 */
public final class idlPageGeometryHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlPageGeometry:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The member TypeCodes for offset and trimSize come from idlXYHelper.type(). Each
            // boolean sits directly before the value it flags, matching the pairing used in read
            // and write.
            typeCode_ = orb.create_struct_tc(id(), "idlPageGeometry", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("offsetDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("offset", idlXYHelper.type(), null), new org.omg.CORBA.StructMember("orientationDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("orientation", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("trimSizeDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("trimSize", idlXYHelper.type(), null), new org.omg.CORBA.StructMember("xScaleDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("xScale", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null), new org.omg.CORBA.StructMember("yScaleDefined", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("yScale", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlPageGeometry value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlPageGeometry extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlPageGeometry read(org.omg.CORBA.portable.InputStream in)
    {
        idlPageGeometry value = new idlPageGeometry();
        // Each flag is read just before its value, and no value is skipped when its flag is false.
        // The stream layout is therefore identical for every instance.
        value.offsetDefined = in.read_boolean();
        value.offset = idlXYHelper.read(in);
        value.orientationDefined = in.read_boolean();
        value.orientation = in.read_short();
        value.trimSizeDefined = in.read_boolean();
        value.trimSize = idlXYHelper.read(in);
        value.xScaleDefined = in.read_boolean();
        value.xScale = in.read_double();
        value.yScaleDefined = in.read_boolean();
        value.yScale = in.read_double();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlPageGeometry value)
    {
        out.write_boolean(value.offsetDefined);
        idlXYHelper.write(out, value.offset);
        out.write_boolean(value.orientationDefined);
        out.write_short(value.orientation);
        out.write_boolean(value.trimSizeDefined);
        idlXYHelper.write(out, value.trimSize);
        out.write_boolean(value.xScaleDefined);
        // Doubles are written as they are. A scale whose flag is false still contributes its
        // current value, which is 0.0 for a freshly constructed instance.
        out.write_double(value.xScale);
        out.write_boolean(value.yScaleDefined);
        out.write_double(value.yScale);
    }
}
