/*
 * Carries a group-name-and-root-path value through out and inout parameters. Reading and writing
 * delegate to the helper, so both use the helper's wire format.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlGroupNameAndRootPath for out parameters.
 */
public final class idlGroupNameAndRootPathHolder implements org.omg.CORBA.portable.Streamable
{
    public idlGroupNameAndRootPath value;

    public idlGroupNameAndRootPathHolder()
    {
    }

    public idlGroupNameAndRootPathHolder(idlGroupNameAndRootPath initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces the held reference with a newly decoded instance; any object held before is
        // left unchanged.
        value = idlGroupNameAndRootPathHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        idlGroupNameAndRootPathHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return idlGroupNameAndRootPathHelper.type();
    }
}
