/*
 * Struct for a group of process templates, holding 16-octet IDs for itself and its parent,
 * unsigned-short name and plug-in sequences, and icon bytes. The constructor keeps the caller's
 * array references.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessTemplateGroup.
 */
public final class idlProcessTemplateGroup implements org.omg.CORBA.portable.IDLEntity
{
    public byte[] ID;
    public byte[] parentProcessTemplateGroupID;
    public short[] name;
    public short[] DFEPlugInString;
    public byte[] icon;

    public idlProcessTemplateGroup()
    {
    }

    public idlProcessTemplateGroup(byte[] ID, byte[] parentProcessTemplateGroupID, short[] name, short[] DFEPlugInString, byte[] icon)
    {
        this.ID = ID;
        this.parentProcessTemplateGroupID = parentProcessTemplateGroupID;
        this.name = name;
        this.DFEPlugInString = DFEPlugInString;
        this.icon = icon;
    }
}
