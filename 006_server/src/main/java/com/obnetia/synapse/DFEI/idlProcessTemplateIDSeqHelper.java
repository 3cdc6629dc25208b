/*
 * Marshals a CORBA sequence of 16-octet arrays held as byte[][]. type() builds the alias TypeCode
 * once and caches it. read and write stream an element count and then each array. insert and
 * extract carry a value through an Any, and extract first checks that the Any's type is
 * equivalent.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of the DFEI typedef idlProcessTemplateIDSeq.
 */
public final class idlProcessTemplateIDSeqHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessTemplateIDSeq:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A sequence bound of 0 makes the sequence unbounded; each element is an array of
            // exactly 16 octets.
            typeCode_ = orb.create_alias_tc(id(), "idlProcessTemplateIDSeq", orb.create_sequence_tc(0, orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet))));
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, byte[][] value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static byte[][] extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static byte[][] read(org.omg.CORBA.portable.InputStream in)
    {
        byte[][] value;
        int n0 = in.read_ulong();
        value = new byte[n0][];
        for (int i0 = 0; i0 < n0; i0++)
        {
            value[i0] = new byte[16];
            // read takes 16 octets per element whatever was written, so the element count alone
            // fixes how much of the stream is consumed.
            in.read_octet_array(value[i0], 0, 16);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, byte[][] value)
    {
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            // write sends as many octets as the element holds, so each element must hold 16 bytes
            // for read to return the same data.
            out.write_octet_array(value[i0], 0, value[i0].length);
        }
    }
}
