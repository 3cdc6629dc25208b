/*
 * Holds a condition-change notification as public fields: the operation, a short id and the new
 * condition state, filled directly by its helper.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlElementConditionStateChangedMessage.
 */
public final class idlElementConditionStateChangedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation operation;
    public short id;
    public idlConditionState newConditionState;

    /**
     * Leaves operation and newConditionState null and id 0 until the helper's read sets them.
     */
    public idlElementConditionStateChangedMessage()
    {
    }

    public idlElementConditionStateChangedMessage(idlProcessOperation operation, short id, idlConditionState newConditionState)
    {
        this.operation = operation;
        this.id = id;
        this.newConditionState = newConditionState;
    }
}
