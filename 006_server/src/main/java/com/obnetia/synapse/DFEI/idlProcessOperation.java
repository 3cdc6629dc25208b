/*
 * Plain data carrier that pairs an operation identifier with a short number;
 * idlProcessOperationHelper marshals it as a 16-octet array followed by a short.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessOperation.
 */
public final class idlProcessOperation implements org.omg.CORBA.portable.IDLEntity
{
    public byte[] operationId;
    public short number;

    public idlProcessOperation()
    {
    }

    public idlProcessOperation(byte[] operationId, short number)
    {
        this.operationId = operationId;
        this.number = number;
    }
}
