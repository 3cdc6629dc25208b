/*
 * Listener interface whose dataChanged method receives LabelRightClickedEvent notifications.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventListener;

public interface LabelRightClickedListener extends EventListener {
    void dataChanged(LabelRightClickedEvent e);
}
