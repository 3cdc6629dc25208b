package com.obnetia.spire.javabase.guiutils.stable;

import java.util.EventObject;

/**
* The object indicating a table right clicked event
*/
public class TableRightClickedEvent extends EventObject
{
    /**
     * Click position and the rows selected when the right click happened. selectedRows stays null
     * until set.
     */
    public int x, y;
    public int[] selectedRows = null;

    public TableRightClickedEvent(Object source)
    {
        super(source);
    }
}
