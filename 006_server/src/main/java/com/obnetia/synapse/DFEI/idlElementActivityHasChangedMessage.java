/*
 * Holds an activity-change notification: the operation, a short id, and the new major and minor
 * activity states, as public fields that its helper reads and writes directly.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlElementActivityHasChangedMessage.
 */
public final class idlElementActivityHasChangedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation operation;
    public short id;
    public idlMajorActivityState newMajorActivityState;
    public idlMinorActivityState newMinorActivityState;

    /**
     * Leaves the enum fields null and id 0; the helper's read fills them afterwards.
     */
    public idlElementActivityHasChangedMessage()
    {
    }

    public idlElementActivityHasChangedMessage(idlProcessOperation operation, short id, idlMajorActivityState newMajorActivityState, idlMinorActivityState newMinorActivityState)
    {
        this.operation = operation;
        this.id = id;
        this.newMajorActivityState = newMajorActivityState;
        this.newMinorActivityState = newMinorActivityState;
    }
}
