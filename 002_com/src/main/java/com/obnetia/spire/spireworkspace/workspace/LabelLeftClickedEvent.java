/*
 * Event that carries only its source object, for left-click listeners.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventObject;

public class LabelLeftClickedEvent extends EventObject {
    public LabelLeftClickedEvent(Object obj) {
        super(obj);
    }
}
