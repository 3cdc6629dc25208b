package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Vector;

/**
 * The LUT data of a calibration table: the subgroups of the table's group, kept as read and
 * written back into a request.
 */
public class CalibrationData
{
    public static final String CYAN_CM = "Cyan";
    public static final String MAGENTA_CM = "Magenta";
    public static final String YELLOW_CM = "Yellow";
    public static final String BLACK_CM = "Black";

    private Vector m_groups = new Vector();

    public CalibrationData()
    {
    }

    /**
     * Keeps copies of the group's subgroups, replacing what was held.
     */
    public void parseData(IDataGroup group)
    {
        m_groups = new Vector();
        group.rewindGroups();
        for (IDataGroup sub = group.nextIDataGroup(); sub != null; sub = group.nextIDataGroup())
        {
            try
            {
                m_groups.add(DataDocUtils.cloneIDataGroup(sub));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public boolean addToIDataGroup(IDataGroup parent)
    {
        if (parent == null)
        {
            return false;
        }
        for (int i = 0; i < m_groups.size(); i++)
        {
            parent.addByCopy((IDataGroup)m_groups.get(i));
        }
        return true;
    }
}
