package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * The size of a page's image in pixels (HValue, WValue).
 */
public class PageSizeValueEvent extends EditorEvent
{
    public PageSizeValueEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    /**
     * Height in pixels; getWValue gives the width.
     */
    public int getHValue()
    {
        return intValue("HValue");
    }

    public int getWValue()
    {
        return intValue("WValue");
    }
}
