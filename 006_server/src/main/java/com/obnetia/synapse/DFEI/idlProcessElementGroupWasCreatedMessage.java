/*
 * Names a group element by its short id together with an array of element ids. The ids are carried
 * as signed shorts, unlike the unsigned arrays elsewhere in this package.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessElementGroupWasCreatedMessage.
 */
public final class idlProcessElementGroupWasCreatedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public short groupElementId;
    public short[] elementIds;

    public idlProcessElementGroupWasCreatedMessage()
    {
    }

    public idlProcessElementGroupWasCreatedMessage(short groupElementId, short[] elementIds)
    {
        this.groupElementId = groupElementId;
        this.elementIds = elementIds;
    }
}
