/*
 * Converts between the Registrar interface and its CORBA forms: the repository id, a TypeCode made
 * once on demand, Any values, stream marshalling and narrowing. read and extract rely on narrow,
 * which wraps a plain reference in a Registrar stub that shares the reference's delegate.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of the IDL interface DFEI::Registrar.
 */
public final class RegistrarHelper
{
    /**
     * Null until the first type() call creates it.
     */
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/Registrar:1.0";
    }

    /**
     * Synchronized so that concurrent first callers share a single TypeCode, built by the
     * singleton ORB.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            typeCode_ = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Registrar");
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, Registrar value)
    {
        any.insert_Object(value, type());
    }

    public static Registrar extract(org.omg.CORBA.Any any)
    {
        // An Any of a different type causes BAD_OPERATION instead of a narrowing attempt.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return narrow(any.extract_Object());
    }

    public static Registrar read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Registrar value)
    {
        out.write_Object(value);
    }

    public static Registrar narrow(org.omg.CORBA.Object that)
    {
        // Null maps to null, and an existing Registrar implementation is returned as it is.
        if (that == null || that instanceof Registrar)
        {
            return (Registrar)that;
        }
        // This may be a remote call. A reference that is not a Registrar raises BAD_PARAM.
        if (!that._is_a(id()))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        _RegistrarStub stub = new _RegistrarStub();
        // The new stub shares the delegate, so it addresses the same remote object.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
        return stub;
    }
}
