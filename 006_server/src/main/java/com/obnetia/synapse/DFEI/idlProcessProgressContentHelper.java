/*
 * Marshals the idlProcessProgressContent union. On the wire the boolean discriminator comes first,
 * followed by a boolean busy flag when it is true or a short percentage when it is false. read
 * rebuilds the union through its setters, so the branch chosen also sets the discriminator. type()
 * lazily builds a union TypeCode whose labels match that mapping.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessProgressContent.
 */
public final class idlProcessProgressContentHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessProgressContent:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[2];
            org.omg.CORBA.Any label;
        label = orb.create_any();
        // The label true selects the busy member; the labels must stay in step with the branches
        // in read and write.
        label.insert_boolean(true);
        members[0] = new org.omg.CORBA.UnionMember("busy", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
        label = orb.create_any();
        label.insert_boolean(false);
        members[1] = new org.omg.CORBA.UnionMember("percentComplete", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null);
            // The discriminator type is boolean, so the two labels cover every value and no
            // default member is needed.
            typeCode_ = orb.create_union_tc(id(), "idlProcessProgressContent", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), members);
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessProgressContent value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessProgressContent extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessProgressContent read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessProgressContent value = new idlProcessProgressContent();
        // Example: the bytes true then true give busy()==true, while false then the short 42 give
        // percentComplete()==42.
        boolean d = in.read_boolean();
        if (d == true)
        {
            boolean v;
            v = in.read_boolean();
            value.busy(v);
        }
        else if (d == false)
        {
            short v;
            v = in.read_short();
            value.percentComplete(v);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessProgressContent value)
    {
        // The discriminator is written before the branch value, so read can choose which field to
        // decode.
        out.write_boolean(value.discriminator());
        if (value.discriminator() == true)
        {
            out.write_boolean(value.busy());
        }
        else if (value.discriminator() == false)
        {
            out.write_short(value.percentComplete());
        }
    }
}
