/*
 * Reads the ink values that the server reports at one point of a page from its event group,
 * through the lookups of EditorEvent, so a missing CValue, MValue, YValue or KValue reads as 0. In
 * multi separations mode, getSeparations copies the child groups into SepInfo objects, and
 * isMultiSeparationsMode decides the mode by whether a group named SepInfo is present.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The ink values at a point of a page: CValue, MValue, YValue, KValue, or, in multi separations
 * mode, one SepInfo group a separation (Name, Bit, Value).
 */
public class CMYKValueEvent extends EditorEvent
{
    /**
     * The value of one separation at the point.
     */
    public static class SepInfo
    {
        private String name;
        private int bit;
        private int value;

        public SepInfo(String name, int bit, int value)
        {
            this.name = name;
            this.bit = bit;
            this.value = value;
        }

        public String getName()
        {
            return name;
        }

        public int getBit()
        {
            return bit;
        }

        public int getValue()
        {
            return value;
        }
    }

    public CMYKValueEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    public int getCValue()
    {
        return intValue("CValue");
    }

    public int getMValue()
    {
        return intValue("MValue");
    }

    public int getYValue()
    {
        return intValue("YValue");
    }

    public int getKValue()
    {
        return intValue("KValue");
    }

    public boolean isMultiSeparationsMode()
    {
        // Only the name SepInfo is looked up here, while getSeparations reads every child group
        // whatever its name.
        return group.getIDataGroupByName("SepInfo") != null;
    }

    public Iterator getSeparations()
    {
        ArrayList seps = new ArrayList();
        // Rewinds the group cursor first, so each call walks the child groups from the start and
        // builds the same list again; a missing Name, Bit or Value becomes "", 0 or 0 in the
        // SepInfo.
        group.rewindGroups();
        for (IDataGroup sep = group.nextIDataGroup(); sep != null; sep = group.nextIDataGroup())
        {
            IDataParam name = sep.getIDataParamByName("Name");
            IDataParam bit = sep.getIDataParamByName("Bit");
            IDataParam value = sep.getIDataParamByName("Value");
            seps.add(new SepInfo(name == null ? "" : name.getStringValue(),
                bit == null ? 0 : bit.getIntValue(), value == null ? 0 : value.getIntValue()));
        }
        return seps.iterator();
    }
}
