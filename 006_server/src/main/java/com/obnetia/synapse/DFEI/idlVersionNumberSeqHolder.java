/*
 * Out-parameter holder for a sequence of unsigned shorts held in a short array. _read replaces
 * value with the count-prefixed units from the stream. _write sends the same layout. _type builds
 * a fresh sequence TypeCode on each call.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlVersionNumberSeq for out parameters.
 */
public final class idlVersionNumberSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public short[] value;

    public idlVersionNumberSeqHolder()
    {
    }

    public idlVersionNumberSeqHolder(short[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        int n0 = in.read_ulong();
        value = new short[n0];
        in.read_ushort_array(value, 0, n0);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // value must be set before _write; a null array throws NullPointerException.
        out.write_ulong(value.length);
        out.write_ushort_array(value, 0, value.length);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort));
    }
}
