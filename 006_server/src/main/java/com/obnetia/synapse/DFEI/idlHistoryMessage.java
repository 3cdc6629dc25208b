/*
 * Holds one history entry: an operation, the ids of the elements involved, a 32-bit time value and
 * a union payload. The helper marshals them in this order.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlHistoryMessage.
 */
public final class idlHistoryMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation operation;
    /**
     * Unlike the path fields, these are signed shorts on the wire.
     */
    public short[] elementIds;
    public int time;
    public idlHistoryMessageContent content;

    public idlHistoryMessage()
    {
    }

    public idlHistoryMessage(idlProcessOperation operation, short[] elementIds, int time, idlHistoryMessageContent content)
    {
        this.operation = operation;
        this.elementIds = elementIds;
        this.time = time;
        this.content = content;
    }
}
