/*
 * Carries an item-error sequence through out and inout parameters. It encodes the count and items
 * inline, in the same format the sequence helper uses.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlItemErrorSeq for out parameters.
 */
public final class idlItemErrorSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public idlItemError[] value;

    public idlItemErrorSeqHolder()
    {
    }

    public idlItemErrorSeqHolder(idlItemError[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Builds a new array sized by the count; a count of 0 leaves an empty, non-null array.
        int n0 = in.read_ulong();
        value = new idlItemError[n0];
        for (int i0 = 0; i0 < n0; i0++)
        {
            value[i0] = idlItemErrorHelper.read(in);
        }
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // Writes the count first so readers can size their array before decoding the items.
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            idlItemErrorHelper.write(out, value[i0]);
        }
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_sequence_tc(0, idlItemErrorHelper.type());
    }
}
