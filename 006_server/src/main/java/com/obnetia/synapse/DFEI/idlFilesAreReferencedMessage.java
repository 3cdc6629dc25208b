/*
 * Holds the operation and the array of referenced files as public fields that its helper fills
 * directly.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlFilesAreReferencedMessage.
 */
public final class idlFilesAreReferencedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation operation;
    public idlReferencedFile[] referencedFiles;

    public idlFilesAreReferencedMessage()
    {
    }

    public idlFilesAreReferencedMessage(idlProcessOperation operation, idlReferencedFile[] referencedFiles)
    {
        this.operation = operation;
        this.referencedFiles = referencedFiles;
    }
}
