package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The densities measured on the strips of a calibration chart, by strip (separation) number, as
 * sent in the calculate and validate requests: a MeasureInfo group holding one Strip group
 * (attribute NUM) of Value parameters per strip.
 */
public class MeasureInfo
{
    public static final String CLASS_NAME = "MeasureInfo";

    /**
     * Strip number to ArrayList of values. The tree keeps the strips in ascending number order,
     * and they are written in that order.
     */
    private TreeMap m_strips = new TreeMap();

    public MeasureInfo()
    {
    }

    public void addStripData(int strip, ArrayList values)
    {
        // Copies the list, so later changes by the caller don't reach it. Adding the same strip
        // again replaces its values.
        m_strips.put(Integer.valueOf(strip), new ArrayList(values));
    }

    public void clear()
    {
        m_strips.clear();
    }

    public boolean addToIDataGroup(IDataGroup parent)
    {
        // A separation of -1 writes every strip.
        return addToIDataGroup(parent, -1);
    }

    /**
     * With a separation of 0 or more, only that strip is written.
     */
    public boolean addToIDataGroup(IDataGroup parent, int separation)
    {
        if (parent == null)
        {
            return false;
        }
        // The MeasureInfo group is added even when no strip is written. An empty map or an
        // unmatched separation still gives an empty group and true.
        IDataGroup info = parent.addIDataGroup(CLASS_NAME, "");
        java.util.Iterator it = m_strips.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            int strip = ((Integer)entry.getKey()).intValue();
            if (separation >= 0 && strip != separation)
            {
                continue;
            }
            IDataGroup stripGroup = info.addIDataGroup("Strip", "");
            stripGroup.setAttribute("NUM", String.valueOf(strip));
            ArrayList values = (ArrayList)entry.getValue();
            for (int i = 0; i < values.size(); i++)
            {
                // A null element is written as "null" by String.valueOf.
                stripGroup.addIDataParam("Value", String.valueOf(values.get(i)));
            }
        }
        return true;
    }
}
