/*
 * Callback interface through which a table right-click is reported as a TableRightClickedEvent.
 */
package com.obnetia.spire.javabase.guiutils.stable;

import java.util.EventListener;

/**
* Definition of the TableRightClickedListener
*/

public interface TableRightClickedListener extends EventListener
{
    public void dataChanged (TableRightClickedEvent event);
}
