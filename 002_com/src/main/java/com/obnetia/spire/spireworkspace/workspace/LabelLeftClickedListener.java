/*
 * Listener interface whose dataChanged method receives LabelLeftClickedEvent notifications.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventListener;

public interface LabelLeftClickedListener extends EventListener {
    void dataChanged(LabelLeftClickedEvent e);
}
