package com.obnetia.spire.javabase.datasource.DataDoc.FastDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.util.Hashtable;

/**
 * A group that finds its subgroups by name in a table instead of walking them (the first
 * subgroup of a name, as DataGroup does). The table is built by indexGroups, once the content is
 * complete.
 */
public class BaseFastGroup extends DataGroup
{
    /**
     * Stale until indexGroups runs again. Groups added since are still found through the fallback
     * to DataGroup's walk.
     */
    protected Hashtable m_groupsByName = new Hashtable();

    public BaseFastGroup(IDataGroup parent, DataDoc doc)
    {
        super(parent, doc);
    }

    public IDataGroup getIDataGroupByName(String name)
    {
        // The name must not be null, which Hashtable refuses.
        Object group = m_groupsByName.get(name);
        return (group != null) ? (IDataGroup) group : super.getIDataGroupByName(name);
    }

    protected void indexGroups()
    {
        m_groupsByName.clear();
        // Walked backwards, so the first group of a name is put last and wins. For groups A1, B,
        // A2, name A finds A1.
        for (int i = m_groups.size() - 1; i >= 0; i--)
        {
            IDataGroup group = (IDataGroup) m_groups.elementAt(i);
            m_groupsByName.put(group.getName(), group);
        }
    }
}
