/*
 * Bundles a batch of idlPageInfo page records with the operation, root path and scanning element
 * they belong to, plus a moreToCome flag; the all-fields constructor stores each reference exactly
 * as given.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlPageElementsWereCreatedMessage.
 */
public final class idlPageElementsWereCreatedMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation operation;
    public idlGroupNameAndRootPath rootPath;
    public short scanningElementId;
    public boolean moreToCome;
    public idlPageInfo[] pages;

    public idlPageElementsWereCreatedMessage()
    {
    }

    public idlPageElementsWereCreatedMessage(idlProcessOperation operation, idlGroupNameAndRootPath rootPath, short scanningElementId, boolean moreToCome, idlPageInfo[] pages)
    {
        this.operation = operation;
        this.rootPath = rootPath;
        this.scanningElementId = scanningElementId;
        this.moreToCome = moreToCome;
        this.pages = pages;
    }
}
