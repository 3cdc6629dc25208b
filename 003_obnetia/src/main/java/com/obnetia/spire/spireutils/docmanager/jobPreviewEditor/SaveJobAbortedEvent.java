package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * The saving of the job was aborted.
 */
public class SaveJobAbortedEvent extends EditorEvent
{
    /**
     * Has no fields of its own; receiving it is the whole message.
     */
    public SaveJobAbortedEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }
}
