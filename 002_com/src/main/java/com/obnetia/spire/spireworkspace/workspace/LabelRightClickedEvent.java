/*
 * Event that carries only its source object, for right-click listeners.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventObject;

public class LabelRightClickedEvent extends EventObject {
    public LabelRightClickedEvent(Object obj) {
        super(obj);
    }
}
