package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * How far the server is with a page preview (Count, in percent).
 */
public class PreviewProgressEvent extends EditorEvent
{
    public PreviewProgressEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    /**
     * Taken as the server sends it; the value is not clamped to 0..100 here.
     */
    public int getCount()
    {
        return intValue("Count");
    }
}
