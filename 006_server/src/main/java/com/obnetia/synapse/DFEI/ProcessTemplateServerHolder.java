/*
 * Carries a ProcessTemplateServer through an out parameter. The callee stores the reference in
 * value, and _read and _write marshal it through ProcessTemplateServerHelper, so a value read from
 * a stream comes back narrowed.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::ProcessTemplateServer for out parameters.
 */
public final class ProcessTemplateServerHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until a constructor, _read or the callee assigns it.
     */
    public ProcessTemplateServer value;

    public ProcessTemplateServerHolder()
    {
    }

    public ProcessTemplateServerHolder(ProcessTemplateServer initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ProcessTemplateServerHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ProcessTemplateServerHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ProcessTemplateServerHelper.type();
    }
}
