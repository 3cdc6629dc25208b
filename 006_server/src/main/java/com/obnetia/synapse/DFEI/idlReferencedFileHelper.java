/*
 * Marshals idlReferencedFile in this order: the optional element id through
 * idlOptionalElementIdHelper, a short, then url as a count and that many unsigned shorts. type()
 * caches the struct TypeCode in the same member order. insert and extract carry the struct through
 * an Any, and extract checks type equivalence.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlReferencedFile.
 */
public final class idlReferencedFileHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlReferencedFile:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // url is declared as a sequence of unsigned shorts, the same form
            // Util.StringToIdlWString produces for wide strings.
            typeCode_ = orb.create_struct_tc(id(), "idlReferencedFile", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("referencingElement", idlOptionalElementIdHelper.type(), null), new org.omg.CORBA.StructMember("elementId", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null), new org.omg.CORBA.StructMember("url", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlReferencedFile value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlReferencedFile extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlReferencedFile read(org.omg.CORBA.portable.InputStream in)
    {
        idlReferencedFile value = new idlReferencedFile();
        value.referencingElement = idlOptionalElementIdHelper.read(in);
        value.elementId = in.read_short();
        int n20 = in.read_ulong();
        value.url = new short[n20];
        // Unsigned values are read into Java shorts, so units above 32767 show up as negative
        // numbers but keep their bits.
        in.read_ushort_array(value.url, 0, n20);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlReferencedFile value)
    {
        idlOptionalElementIdHelper.write(out, value.referencingElement);
        out.write_short(value.elementId);
        out.write_ulong(value.url.length);
        // url must not be null; write sends its length as the count, and then each 16-bit unit.
        out.write_ushort_array(value.url, 0, value.url.length);
    }
}
