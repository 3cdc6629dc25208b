/*
 * Pairs a short uniqueNumber with an array of sub-elements, each encoded by
 * idlProcessSubElementHelper when the enclosing value is written.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlProcessElement.
 */
public final class idlProcessElement implements org.omg.CORBA.portable.IDLEntity
{
    public short uniqueNumber;
    public idlProcessSubElement[] subElements;

    public idlProcessElement()
    {
    }

    public idlProcessElement(short uniqueNumber, idlProcessSubElement[] subElements)
    {
        this.uniqueNumber = uniqueNumber;
        this.subElements = subElements;
    }
}
