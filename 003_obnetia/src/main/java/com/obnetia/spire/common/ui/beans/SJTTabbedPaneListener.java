package com.obnetia.spire.common.ui.beans;

import java.util.EventListener;

/**
 * Told when another pane of an SJTTabbedPane becomes the active one.
 */
public interface SJTTabbedPaneListener extends EventListener
{
    public void activePaneChanged(SJTTabbedPaneEvent ev);
}
