/*
 * Carries a sequence of 16-octet identifiers through a CORBA out or inout parameter. The ORB calls
 * _read to fill value from a reply stream and _write to marshal it. _type describes it as an
 * unbounded sequence of 16-octet arrays.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlProcessIdSeq for out parameters.
 */
public final class idlProcessIdSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public byte[][] value;

    public idlProcessIdSeqHolder()
    {
    }

    public idlProcessIdSeqHolder(byte[][] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        int n0 = in.read_ulong();
        value = new byte[n0][];
        for (int i0 = 0; i0 < n0; i0++)
        {
            // Each element is allocated at exactly 16 octets, so a count of 3 consumes 48 octets
            // after the count.
            value[i0] = new byte[16];
            in.read_octet_array(value[i0], 0, 16);
        }
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            out.write_octet_array(value[i0], 0, value[i0].length);
        }
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_sequence_tc(0, orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));
    }
}
