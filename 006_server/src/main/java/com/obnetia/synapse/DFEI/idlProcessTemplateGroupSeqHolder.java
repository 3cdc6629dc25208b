/*
 * Carries a sequence of process template groups through a CORBA out or inout parameter. It decodes
 * and encodes with the same count-then-elements layout as idlProcessTemplateGroupSeqHelper,
 * calling idlProcessTemplateGroupHelper for each element.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlProcessTemplateGroupSeq for out parameters.
 */
public final class idlProcessTemplateGroupSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public idlProcessTemplateGroup[] value;

    public idlProcessTemplateGroupSeqHolder()
    {
    }

    public idlProcessTemplateGroupSeqHolder(idlProcessTemplateGroup[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        int n0 = in.read_ulong();
        value = new idlProcessTemplateGroup[n0];
        for (int i0 = 0; i0 < n0; i0++)
        {
            value[i0] = idlProcessTemplateGroupHelper.read(in);
        }
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        out.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; i0++)
        {
            idlProcessTemplateGroupHelper.write(out, value[i0]);
        }
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        // Unlike the helper, this describes a plain sequence TypeCode rather than the named alias,
        // and builds a new one on every call.
        return orb.create_sequence_tc(0, idlProcessTemplateGroupHelper.type());
    }
}
