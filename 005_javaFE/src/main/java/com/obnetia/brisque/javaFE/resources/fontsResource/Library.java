/*
 * Holds one font library's name, its disk number and whether the RIP uses it. Equality compares
 * names only, so a collection lookup finds a library by name alone.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

    class Library
{
    String libName;
    Integer libDisk;
    Boolean useInRip;

    Library(String name,int disk,boolean inRip)
    {
        libName = name;
        libDisk = new Integer(disk);
        // A library named KanjiCID is always marked as used in the RIP at construction, whatever
        // inRip says; setUseInRip can still change this later.
        if (libName.equals("KanjiCID"))
        {
            useInRip = new Boolean(true);
        } else
        {
            useInRip = new Boolean(inRip);
        }
    }

    Library(String name, boolean inRip)
    {
        libName = name;
        // -1 is the disk value when none is given; setDisk replaces it.
        libDisk = new Integer(-1);
        if (libName.equals("KanjiCID"))
        {
            useInRip = new Boolean(true);
        } else
        {
            useInRip = new Boolean(inRip);
        }
    }

    public String getName()
    {
        return libName;
    }

    public Integer getDisk()
    {
        return libDisk;
    }

    public Boolean isUsedInRip()
    {
        return useInRip;
    }

    public void setUseInRip(Boolean isUsed)
    {
        useInRip = isUsed;
    }

    /**
     * Disk number and RIP flag are ignored; two libraries with the same name are equal.
     */
    public boolean equals(Object eqObj)
    {
        if (libName.equals(((Library) eqObj).getName()))
        {
            return true;
        } else
        {
            return false;
        }
    }

    public void setDisk(int diskN)
    {
        libDisk = new Integer(diskN);
    }
}
