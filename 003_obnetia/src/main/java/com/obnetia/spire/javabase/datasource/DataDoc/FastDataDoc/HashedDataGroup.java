package com.obnetia.spire.javabase.datasource.DataDoc.FastDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

/**
 * A copy of a group (the constraints of several files merged into one) whose subgroups are found
 * by name in a table. The depth is the number of levels the caller looks up by name; only the
 * first level is kept in the table, the deeper ones are found as in any group.
 */
public class HashedDataGroup extends BaseFastGroup
{
    protected int m_depth;

    public HashedDataGroup(DataGroup source, DataDoc doc, int depth)
    {
        // No parent: the copy is a group of its own in the given document.
        super(null, doc);
        m_depth = depth;
        if (source != null)
            copyContentFrom(source);
        // Indexed after the copy, so the copied subgroups are found by name.
        indexGroups();
    }

    /**
     * Adds copies of the other group's parameters and subgroups.
     */
    public void addDataGroup(DataGroup other, int depth)
    {
        if (other == null)
            return;
        // The other group's own cursors are used for the walk. They are rewound before it so it
        // starts at the first item, and left rewound after it.
        other.rewind();
        for (IDataParam param = other.nextIDataParam(); param != null; param = other.nextIDataParam())
        {
            addByCopy(param);
        }
        for (IDataGroup group = other.nextIDataGroup(); group != null; group = other.nextIDataGroup())
        {
            addByCopy(group);
        }
        other.rewind();
        // Indexed again so added subgroups are found. The first group of a name still wins, as
        // before.
        indexGroups();
    }
}
