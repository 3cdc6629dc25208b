/*
 * Carries a Receiver as an out parameter. The callee sets value, and ReceiverHelper marshals it,
 * narrowing the reference on read.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::Receiver for out parameters.
 */
public final class ReceiverHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until a constructor, _read or the callee sets it.
     */
    public Receiver value;

    public ReceiverHolder()
    {
    }

    public ReceiverHolder(Receiver initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ReceiverHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ReceiverHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ReceiverHelper.type();
    }
}
