/*
 * Gives the events of the preview editor typed lookups of the parameters in the event group that
 * the server sent, which the subclasses use for their getters.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.EventObject;

/**
 * Base of the events of JobPreviewEditorDocBean: the values of the server's event group.
 */
class EditorEvent extends EventObject
{
    protected final IDataGroup group;

    EditorEvent(Object source, IDataGroup group)
    {
        super(source);
        this.group = group;
    }

    /**
     * A missing parameter gives null from string and integer, 0 from intValue and false from bool,
     * so only the first two let a caller tell absence from a zero.
     */
    protected String string(String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return p == null ? null : p.getStringValue();
    }

    protected Integer integer(String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return p == null ? null : Integer.valueOf(p.getIntValue());
    }

    protected int intValue(String name)
    {
        Integer i = integer(name);
        return i == null ? 0 : i.intValue();
    }

    protected boolean bool(String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        return p != null && p.getBooleanValue();
    }
}
