/*
 * Marshals the referenced-files struct as the operation followed by an unbounded sequence of
 * referenced files, each handled by its own helper. It also wraps the struct in an Any and caches
 * a struct TypeCode that nests the sequence TypeCode.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlFilesAreReferencedMessage.
 */
public final class idlFilesAreReferencedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlFilesAreReferencedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Bound 0 makes referencedFiles an unbounded sequence; member order must match read
            // and write.
            typeCode_ = orb.create_struct_tc(id(), "idlFilesAreReferencedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("operation", idlProcessOperationHelper.type(), null), new org.omg.CORBA.StructMember("referencedFiles", orb.create_sequence_tc(0, idlReferencedFileHelper.type()), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlFilesAreReferencedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // The Any is filled by round-tripping through a scratch stream under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static idlFilesAreReferencedMessage extract(org.omg.CORBA.Any any)
    {
        // Throws BAD_OPERATION when the Any holds another type.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlFilesAreReferencedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlFilesAreReferencedMessage value = new idlFilesAreReferencedMessage();
        value.operation = idlProcessOperationHelper.read(in);
        // The ulong count sizes the array before any element is read; a count of 0 gives an empty
        // array.
        int n10 = in.read_ulong();
        value.referencedFiles = new idlReferencedFile[n10];
        for (int i10 = 0; i10 < n10; i10++)
        {
            value.referencedFiles[i10] = idlReferencedFileHelper.read(in);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlFilesAreReferencedMessage value)
    {
        idlProcessOperationHelper.write(out, value.operation);
        // referencedFiles must be non-null; its length is written before the elements, as read
        // expects.
        out.write_ulong(value.referencedFiles.length);
        for (int i0 = 0; i0 < value.referencedFiles.length; i0++)
        {
            idlReferencedFileHelper.write(out, value.referencedFiles[i0]);
        }
    }
}
