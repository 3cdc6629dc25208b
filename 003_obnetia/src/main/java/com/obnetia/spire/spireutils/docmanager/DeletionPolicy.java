package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * A queue's automatic deletion policy, from its DeletionPolicy group: the time unit of the
 * deletion age (0 when automatic deletion is off, 1 days, else hours) and how many units a job
 * stays before it is deleted.
 */
public class DeletionPolicy
{
    private IDataGroup m_group;

    /**
     * The group must not be null; both getters read from it.
     */
    public DeletionPolicy(IDataGroup group)
    {
        m_group = group;
    }

    /**
     * A missing Unit reads as 0, which means automatic deletion is off.
     */
    public int getUnit()
    {
        IDataParam unit = m_group.getIDataParamByName("Unit");
        return unit == null ? 0 : unit.getIntValue();
    }

    /**
     * A missing parameter reads as 0.
     */
    public int getUnitsBeforeDelete()
    {
        IDataParam units = m_group.getIDataParamByName("UnitsBeforeDelete");
        return units == null ? 0 : units.getIntValue();
    }
}
