/*
 * Struct describing a process template. It holds a 16-octet ID, a 16-octet parent group ID, name
 * and plug-in strings as unsigned-short sequences, the accepted input file kinds, its operations
 * and icon bytes. The constructor stores the caller's array references as given.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessTemplate.
 */
public final class idlProcessTemplate implements org.omg.CORBA.portable.IDLEntity
{
    public byte[] ID;
    public byte[] processTemplateParentGroupID;
    public short[] name;
    public short[] DFEPlugInString;
    public idlFileKind[] inputFileKinds;
    public idlProcessOperation[] operations;
    public byte[] icon;

    public idlProcessTemplate()
    {
    }

    public idlProcessTemplate(byte[] ID, byte[] processTemplateParentGroupID, short[] name, short[] DFEPlugInString, idlFileKind[] inputFileKinds, idlProcessOperation[] operations, byte[] icon)
    {
        this.ID = ID;
        this.processTemplateParentGroupID = processTemplateParentGroupID;
        this.name = name;
        this.DFEPlugInString = DFEPlugInString;
        this.inputFileKinds = inputFileKinds;
        this.operations = operations;
        this.icon = icon;
    }
}
