/*
 * Carries a two-level array of unsigned shorts as an out parameter. _read rebuilds value from the
 * stream. _write sends an outer ulong count and then, for each row, its own count and elements.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlPathSeq for out parameters.
 */
public final class idlPathSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public short[][] value;

    public idlPathSeqHolder()
    {
    }

    public idlPathSeqHolder(short[][] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        int n0 = in.read_ulong();
        // Rows are sized one at a time, so they may differ in length. An outer count of 0 leaves
        // value as an empty array, not null.
        value = new short[n0][];
        for (int i0 = 0; i0 < n0; i0++)
        {
            int n1 = in.read_ulong();
            value[i0] = new short[n1];
            in.read_ushort_array(value[i0], 0, n1);
        }
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            out.write_ulong(value[i0].length);
            out.write_ushort_array(value[i0], 0, value[i0].length);
        }
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_sequence_tc(0, orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort)));
    }
}
