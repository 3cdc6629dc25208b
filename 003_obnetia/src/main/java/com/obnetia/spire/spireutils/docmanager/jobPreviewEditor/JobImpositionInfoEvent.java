/*
 * Turns every parameter of the imposition event group into one entry of a Hashtable keyed by the
 * parameter's name.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Hashtable;

/**
 * The imposition of a job: its parameters by name (ImpositionMethod, SheetSize...), integers as
 * Integer and the rest as String.
 */
public class JobImpositionInfoEvent extends EditorEvent
{
    public JobImpositionInfoEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    public Hashtable getJobImpInfo()
    {
        Hashtable info = new Hashtable();
        group.rewindParams();
        for (IDataParam p = group.nextIDataParam(); p != null; p = group.nextIDataParam())
        {
            // A value that Integer.valueOf accepts is stored as an Integer and anything else as
            // its text, so "12" gives 12 while "12.5" or "A4" stay strings; a name that repeats
            // keeps its last value.
            String value = p.getStringValue();
            try
            {
                info.put(p.getName(), Integer.valueOf(value));
            }
            catch (NumberFormatException notNumber)
            {
                info.put(p.getName(), value);
            }
        }
        return info;
    }
}
