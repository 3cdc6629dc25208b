/*
 * Marshals idlProcessWasCreatedMessage. The operation is written first through
 * idlProcessOperationHelper, then a count and each input element through
 * idlMapProcessElementIdHelper. type() caches a struct TypeCode built from those helpers'
 * TypeCodes in the same member order. insert and extract carry the struct through an Any, and
 * extract rejects an Any of another type with BAD_OPERATION.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessWasCreatedMessage.
 */
public final class idlProcessWasCreatedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessWasCreatedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Building this TypeCode calls both nested helpers' type(), so their cached TypeCodes
            // are created on first use here too.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessWasCreatedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("startingOperation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("inputElements", orb.create_sequence_tc(0, idlMapProcessElementIdHelper.type()), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessWasCreatedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessWasCreatedMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessWasCreatedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessWasCreatedMessage value = new idlProcessWasCreatedMessage();
        // The operation comes before the element count on the stream, the same order write uses;
        // swapping either side would misread every later field.
        value.startingOperation = idlProcessOperationHelper.read(in);
        int n10 = in.read_ulong();
        value.inputElements = new idlMapProcessElementId[n10];
        for (int i10 = 0; i10 < n10; i10++)
        {
            value.inputElements[i10] = idlMapProcessElementIdHelper.read(in);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessWasCreatedMessage value)
    {
        idlProcessOperationHelper.write(out, value.startingOperation);
        // inputElements must not be null; its length becomes the count that read uses to size the
        // array.
        out.write_ulong(value.inputElements.length);
        for (int i0 = 0; i0 < value.inputElements.length; i0++)
        {
            idlMapProcessElementIdHelper.write(out, value.inputElements[i0]);
        }
    }
}
