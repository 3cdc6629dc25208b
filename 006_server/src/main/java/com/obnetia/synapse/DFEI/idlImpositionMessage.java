/*
 * Holds one imposition update: an operation, a URL as 16-bit units, a list of surface-to-element
 * mappings and a change type. The helper marshals them in that order.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlImpositionMessage.
 */
public final class idlImpositionMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlProcessOperation operation;
    public short[] url;
    /**
     * A sequence of nested structs, each encoded by its own helper, one after another.
     */
    public idlMapSurfaceToElementId[] surfaces;
    public idlImpositionChangeType changeType;

    public idlImpositionMessage()
    {
    }

    public idlImpositionMessage(idlProcessOperation operation, short[] url, idlMapSurfaceToElementId[] surfaces, idlImpositionChangeType changeType)
    {
        this.operation = operation;
        this.url = url;
        this.surfaces = surfaces;
        this.changeType = changeType;
    }
}
