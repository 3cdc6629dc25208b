/*
 * Marshals idlProcessTemplateGroupHasChangedMessage as 32 raw octets: the 16 of DFEId, then the 16
 * of processTemplateGroupId. There are no length prefixes because both are fixed-size arrays.
 * insert and extract carry the struct through an Any, and type() caches the two-member struct
 * TypeCode.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlProcessTemplateGroupHasChangedMessage.
 */
public final class idlProcessTemplateGroupHasChangedMessageHelper
{
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlProcessTemplateGroupHasChangedMessage:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Both members are declared as fixed 16-octet arrays, matching the 16-byte buffers
            // that read allocates.
            typeCode_ = orb.create_struct_tc(id(), "idlProcessTemplateGroupHasChangedMessage", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("DFEId", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null), new org.omg.CORBA.StructMember("processTemplateGroupId", orb.create_array_tc(16, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)), null) });
        }
        return typeCode_;
    }

    public static void insert(org.omg.CORBA.Any any, idlProcessTemplateGroupHasChangedMessage value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlProcessTemplateGroupHasChangedMessage extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            // Raised when the Any's TypeCode is not equivalent to this struct's, before any bytes
            // are decoded.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlProcessTemplateGroupHasChangedMessage read(org.omg.CORBA.portable.InputStream in)
    {
        idlProcessTemplateGroupHasChangedMessage value = new idlProcessTemplateGroupHasChangedMessage();
        value.DFEId = new byte[16];
        in.read_octet_array(value.DFEId, 0, 16);
        value.processTemplateGroupId = new byte[16];
        // The second ID starts right after the first, at octet 16 of this struct's encoding.
        in.read_octet_array(value.processTemplateGroupId, 0, 16);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, idlProcessTemplateGroupHasChangedMessage value)
    {
        // Neither array is checked; each is written at its own length, and read expects exactly 16
        // octets from each.
        out.write_octet_array(value.DFEId, 0, value.DFEId.length);
        out.write_octet_array(value.processTemplateGroupId, 0, value.processTemplateGroupId.length);
    }
}
