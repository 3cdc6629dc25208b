/*
 * Marshals idlNotificationMessageKind: type() creates the enum TypeCode once and caches it, write
 * and read send the kind's ordinal as an unsigned long, and insert and extract put that same
 * encoding inside an Any after matching TypeCodes.
 */
package com.obnetia.synapse.DFEI;

/**
 * Helper of DFEI::idlNotificationMessageKind.
 */
public final class idlNotificationMessageKindHelper
{
    /**
     * Shared by all calls after the first; only type() assigns it.
     */
    private static org.omg.CORBA.TypeCode typeCode_;

    public static String id()
    {
        return "IDL:DFEI/idlNotificationMessageKind:1.0";
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_enum_tc(id(), "idlNotificationMessageKind", new String[] { "NM_ProcessWasCreated", "NM_ProcessWasCompleted", "NM_ProcessProgress", "NM_ElementActivityHasChanged", "NM_ElementConditionStateChanged", "NM_NewHistory", "NM_FilesAreReferenced", "NM_PageElementsWereCreated", "NM_ProcessElementGroupWasCreated", "NM_ImpositionChangedMessage", "NM_ProcessTemplateHasChanged", "NM_ProcessTemplateGroupHasChanged" });
        }
        return typeCode_;
    }

    /**
     * The Any's type is set before the value is written, then read_value reloads the Any from the
     * written bytes under the same TypeCode.
     */
    public static void insert(org.omg.CORBA.Any any, idlNotificationMessageKind value)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static idlNotificationMessageKind extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static idlNotificationMessageKind read(org.omg.CORBA.portable.InputStream in)
    {
        return idlNotificationMessageKind.from_int(in.read_ulong());
    }

    /**
     * For example NM_NewHistory goes out as 5.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, idlNotificationMessageKind value)
    {
        out.write_ulong(value.value());
    }
}
