/*
 * Wraps an idlPageInfo array so it can be passed as an out or inout parameter. _read replaces
 * value with a freshly allocated array decoded from the stream. _write emits a ulong count
 * followed by each element through idlPageInfoHelper.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlPageInfoSeq for out parameters.
 */
public final class idlPageInfoSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public idlPageInfo[] value;

    public idlPageInfoSeqHolder()
    {
    }

    public idlPageInfoSeqHolder(idlPageInfo[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        int n0 = in.read_ulong();
        value = new idlPageInfo[n0];
        for (int i0 = 0; i0 < n0; i0++)
        {
            value[i0] = idlPageInfoHelper.read(in);
        }
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            idlPageInfoHelper.write(out, value[i0]);
        }
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        // A new sequence TypeCode is built on every call rather than cached.
        return orb.create_sequence_tc(0, idlPageInfoHelper.type());
    }
}
