package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A page of the saved job was written: BookletNum, PageNum and, the first time, the temporary
 * JobName under which the job is being saved.
 */
public class SaveJobAddPageEvent extends EditorEvent
{
    public SaveJobAddPageEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    public int getBookletNum()
    {
        return intValue("BookletNum");
    }

    public int getPageNum()
    {
        return intValue("PageNum");
    }

    /**
     * Only the first page event carries JobName, so a listener should keep it rather than read it
     * again from later events.
     */
    public String getJobName()
    {
        return string("JobName");
    }
}
