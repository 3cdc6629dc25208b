package com.obnetia.spire.common.ui.beans;

import java.util.EventObject;

/**
 * The pane of an SJTTabbedPane that became active.
 */
public class SJTTabbedPaneEvent extends EventObject
{
    /**
     * The selected index at the time of the change; -1 when no pane was selected.
     */
    private int m_activeIndex;

    public SJTTabbedPaneEvent(SJTTabbedPane source, int activeIndex)
    {
        super(source);
        m_activeIndex = activeIndex;
    }
}
