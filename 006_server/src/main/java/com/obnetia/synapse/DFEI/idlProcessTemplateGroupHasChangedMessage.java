/*
 * Notification payload made of two 16-octet identifiers, DFEId followed by processTemplateGroupId,
 * which is the order idlProcessTemplateGroupHasChangedMessageHelper writes them.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessTemplateGroupHasChangedMessage.
 */
public final class idlProcessTemplateGroupHasChangedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public byte[] DFEId;
    public byte[] processTemplateGroupId;

    public idlProcessTemplateGroupHasChangedMessage()
    {
    }

    public idlProcessTemplateGroupHasChangedMessage(byte[] DFEId, byte[] processTemplateGroupId)
    {
        this.DFEId = DFEId;
        this.processTemplateGroupId = processTemplateGroupId;
    }
}
