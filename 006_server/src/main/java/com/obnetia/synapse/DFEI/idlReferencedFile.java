/*
 * Data struct for a file that an element refers to: the optional referencing element, a short
 * element id, and the url as 16-bit units.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlReferencedFile.
 */
public final class idlReferencedFile implements org.omg.CORBA.portable.IDLEntity
{
    public idlOptionalElementId referencingElement;
    public short elementId;
    public short[] url;

    public idlReferencedFile()
    {
    }

    public idlReferencedFile(idlOptionalElementId referencingElement, short elementId, short[] url)
    {
        this.referencingElement = referencingElement;
        this.elementId = elementId;
        this.url = url;
    }
}
