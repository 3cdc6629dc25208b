/*
 * Holds one group entry: a group name as 16-bit code units and an optional root path. The helper
 * class marshals the two fields in this declaration order.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlGroupNameAndRootPath.
 */
public final class idlGroupNameAndRootPath implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Each element is one unsigned 16-bit unit stored in a signed Java short, so large units
     * appear negative.
     */
    public short[] groupName;
    public idlOptionalPath optionalRootPath;

    public idlGroupNameAndRootPath()
    {
    }

    public idlGroupNameAndRootPath(short[] groupName, idlOptionalPath optionalRootPath)
    {
        this.groupName = groupName;
        this.optionalRootPath = optionalRootPath;
    }
}
