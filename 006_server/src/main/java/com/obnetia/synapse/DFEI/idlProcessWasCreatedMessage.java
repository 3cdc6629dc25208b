/*
 * Data struct pairing the operation that started a process with the element ids given as its
 * input; idlProcessWasCreatedMessageHelper marshals it, and the no-argument constructor leaves
 * both fields null.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessWasCreatedMessage.
 */
public final class idlProcessWasCreatedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation startingOperation;
    public idlMapProcessElementId[] inputElements;

    public idlProcessWasCreatedMessage()
    {
    }

    public idlProcessWasCreatedMessage(idlProcessOperation startingOperation, idlMapProcessElementId[] inputElements)
    {
        this.startingOperation = startingOperation;
        this.inputElements = inputElements;
    }
}
