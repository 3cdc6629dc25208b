/*
 * Data holder for an operation: a byte id, a name held as 16-bit units, an idlOperationType, and
 * icon bytes; the no-argument constructor leaves all four null.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlOperation.
 */
public final class idlOperation implements org.omg.CORBA.portable.IDLEntity
{
    public byte[] operationId;
    public short[] operationName;
    public idlOperationType operationType;
    public byte[] icon;

    public idlOperation()
    {
    }

    public idlOperation(byte[] operationId, short[] operationName, idlOperationType operationType, byte[] icon)
    {
        this.operationId = operationId;
        this.operationName = operationName;
        this.operationType = operationType;
        this.icon = icon;
    }
}
