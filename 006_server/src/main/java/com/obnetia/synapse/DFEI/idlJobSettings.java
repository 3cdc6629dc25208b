/*
 * Holds job settings: a root path and a list of image paths, each path a sequence of 16-bit units.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlJobSettings.
 */
public final class idlJobSettings implements org.omg.CORBA.portable.IDLEntity
{
    public short[] jobRootPath;
    /**
     * Outer array is the list of paths; each inner array is one path and may differ in length.
     */
    public short[][] jobImagePaths;

    public idlJobSettings()
    {
    }

    public idlJobSettings(short[] jobRootPath, short[][] jobImagePaths)
    {
        this.jobRootPath = jobRootPath;
        this.jobImagePaths = jobImagePaths;
    }
}
