/*
 * Notification payload of two 16-octet identifiers, DFEId then processTemplateId, which
 * idlProcessTemplateHasChangedMessageHelper marshals in that order as 32 bare octets.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessTemplateHasChangedMessage.
 */
public final class idlProcessTemplateHasChangedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public byte[] DFEId;
    public byte[] processTemplateId;

    public idlProcessTemplateHasChangedMessage()
    {
    }

    public idlProcessTemplateHasChangedMessage(byte[] DFEId, byte[] processTemplateId)
    {
        this.DFEId = DFEId;
        this.processTemplateId = processTemplateId;
    }
}
