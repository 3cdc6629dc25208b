/*
 * Carries a 16-octet guid through out and inout parameters, using the same fixed-size, unprefixed
 * encoding as the guid helper.
 */
package com.obnetia.synapse.DFEI;

/**
 * Holder of DFEI::idlGuid for out parameters.
 */
public final class idlGuidHolder implements org.omg.CORBA.portable.Streamable
{
    public byte[] value;

    public idlGuidHolder()
    {
    }

    public idlGuidHolder(byte[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Allocates a fresh 16-byte array on each read instead of reusing the array held before.
        value = new byte[16];
        in.read_octet_array(value, 0, 16);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // Sends the whole array without a count, so the held array must be 16 bytes long for
        // readers to stay aligned.
        out.write_octet_array(value, 0, value.length);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet));
    }
}
