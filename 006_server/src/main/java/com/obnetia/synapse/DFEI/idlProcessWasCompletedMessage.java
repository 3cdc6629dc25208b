/*
 * Data struct holding a list of removed element ids as shorts and an abort flag;
 * idlProcessWasCompletedMessageHelper marshals it, and the no-argument constructor leaves the
 * array null.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessWasCompletedMessage.
 */
public final class idlProcessWasCompletedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public short[] removedElements;
    public boolean isAborted;

    public idlProcessWasCompletedMessage()
    {
    }

    public idlProcessWasCompletedMessage(short[] removedElements, boolean isAborted)
    {
        this.removedElements = removedElements;
        this.isAborted = isAborted;
    }
}
