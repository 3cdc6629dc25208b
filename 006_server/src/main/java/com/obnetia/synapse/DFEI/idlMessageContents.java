/*
 * Data holder for a message: an idlOptionalGuid processId, an int messageKind, and a body carried
 * as a CORBA Any so it can hold any IDL type.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlMessageContents.
 */
public final class idlMessageContents implements org.omg.CORBA.portable.IDLEntity
{
    public idlOptionalGuid processId;
    public int messageKind;
    public org.omg.CORBA.Any messageBody;

    public idlMessageContents()
    {
    }

    public idlMessageContents(idlOptionalGuid processId, int messageKind, org.omg.CORBA.Any messageBody)
    {
        this.processId = processId;
        this.messageKind = messageKind;
        this.messageBody = messageBody;
    }
}
