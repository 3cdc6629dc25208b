/*
 * Carries a ProcessServer as an out parameter: the callee sets value, and _read and _write pass it
 * through ProcessServerHelper, so a value read from a stream arrives already narrowed.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::ProcessServer for out parameters.
 */
public final class ProcessServerHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until a constructor, _read or the callee sets it.
     */
    public ProcessServer value;

    public ProcessServerHolder()
    {
    }

    public ProcessServerHolder(ProcessServer initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ProcessServerHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ProcessServerHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ProcessServerHelper.type();
    }
}
