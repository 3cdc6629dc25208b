/*
 * Carries only the event group, with no getters of its own.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * The job was saved.
 */
public class SaveJobFinishedEvent extends EditorEvent
{
    public SaveJobFinishedEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }
}
