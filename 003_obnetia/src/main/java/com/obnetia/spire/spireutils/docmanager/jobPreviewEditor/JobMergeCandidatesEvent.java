/*
 * Holds one candidate job sent by the server and reads its fields on demand from the group:
 * missing texts and integers give null, and missing flags give false.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * A job that may be merged into the edited one.
 */
public class JobMergeCandidatesEvent extends EditorEvent
{
    public JobMergeCandidatesEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    public String getJobName()
    {
        return string("JobName");
    }

    public Integer getJobType()
    {
        return integer("JobType");
    }

    public String getJtName()
    {
        return string("JTName");
    }

    public String getJobDisplayName()
    {
        return string("JobDisplayName");
    }

    public Integer getPages()
    {
        return integer("Pages");
    }

    public Float getFileSize()
    {
        // FileSize comes as text and is parsed with Float.valueOf, so a missing parameter gives
        // null and a text that is not a number throws NumberFormatException.
        IDataParam p = group.getIDataParamByName("FileSize");
        return p == null ? null : Float.valueOf(p.getStringValue());
    }

    public Integer getJobID()
    {
        return integer("JobID");
    }

    public boolean isMirrored()
    {
        return bool("Mirrored");
    }

    public boolean isRotated180()
    {
        return bool("Rotated180");
    }
}
