/*
 * Serializes idlPageElementsWereCreatedMessage by composing other helpers. The operation and root
 * path go through their own helpers, the short and boolean are written inline, and the pages
 * follow as a ulong count and then each idlPageInfo in turn. type() builds its TypeCode from the
 * nested helpers' type() calls and caches the result. insert and extract move a value into and out
 * of an Any.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlPageElementsWereCreatedMessage.
 */
public final class idlPageElementsWereCreatedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlPageElementsWereCreatedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Each nested member TypeCode comes from its own helper, so the first call here also
            // triggers lazy initialisation in those helpers.
            typeCode_ = orb.create_struct_tc(id(), "idlPageElementsWereCreatedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("rootPath", idlGroupNameAndRootPathHelper.type(), null), new org.omg.CORBA.StructMember("scanningElementId", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("moreToCome", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), new org.omg.CORBA.StructMember("pages", orb.create_sequence_tc(0, idlPageInfoHelper.type()), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlPageElementsWereCreatedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlPageElementsWereCreatedMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlPageElementsWereCreatedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlPageElementsWereCreatedMessage value = new idlPageElementsWereCreatedMessage();
        // The stream carries no field names, so the read order must mirror write exactly:
        // operation, root path, element id, flag, then pages.
        value.operation = idlProcessOperationHelper.read(in);
        value.rootPath = idlGroupNameAndRootPathHelper.read(in);
        value.scanningElementId = in.read_short();
        value.moreToCome = in.read_boolean();
        int n40 = in.read_ulong();
        value.pages = new idlPageInfo[n40];
        for (int i40 = 0; i40 < n40; i40++)
        {
            value.pages[i40] = idlPageInfoHelper.read(in);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlPageElementsWereCreatedMessage value)
    {
        idlProcessOperationHelper.write(out, value.operation);
        idlGroupNameAndRootPathHelper.write(out, value.rootPath);
        out.write_short(value.scanningElementId);
        out.write_boolean(value.moreToCome);
        // pages must be non-null, and so must each entry, because idlPageInfoHelper.write reads
        // its fields. An empty array writes only a count of 0.
        out.write_ulong(value.pages.length);
        for (int i0 = 0; i0 < value.pages.length; i0++)
        {
            idlPageInfoHelper.write(out, value.pages[i0]);
        }
    }
}
