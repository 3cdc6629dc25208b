/*
 * Marshals the single-branch history content union. The discriminator goes first as a 32-bit long.
 * Only the value 0 is followed by the plain-text message encoding. type() builds and caches the
 * union TypeCode, whose one member is labelled 0 over a long discriminator. insert and extract go
 * through write and read like the other helpers.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlHistoryMessageContent.
 */
public final class idlHistoryMessageContentHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlHistoryMessageContent:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[1];
            org.omg.CORBA.Any label;
        // The label must be a long, matching the tk_long discriminator type given to
        // create_union_tc, and its value 0 ties the plainTextHistoryMessage member to that
        // discriminator.
        label = orb.create_any();
        label.insert_long(0);
        members[0] = new org.omg.CORBA.UnionMember("plainTextHistoryMessage", label, idlPlainTextHistoryMessageHelper.type(), null);
            typeCode_ = orb.create_union_tc(id(), "idlHistoryMessageContent", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), members);
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlHistoryMessageContent value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlHistoryMessageContent extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlHistoryMessageContent read(org.omg.CORBA.portable.InputStream in)
    {
        idlHistoryMessageContent value = new idlHistoryMessageContent();
        // For any discriminator other than 0, nothing more is read, and the result keeps its
        // default discriminator 0 with a null member.
        int d = in.read_long();
        if (d == 0)
        {
            idlPlainTextHistoryMessage v;
            v = idlPlainTextHistoryMessageHelper.read(in);
            value.plainTextHistoryMessage(v);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlHistoryMessageContent value)
    {
        // The discriminator is written first so a reader can decide which member decoding follows.
        out.write_long(value.discriminator());
        if (value.discriminator() == 0)
        {
            idlPlainTextHistoryMessageHelper.write(out, value.plainTextHistoryMessage());
        }
    }
}
