package com.obnetia.spire.javabase.resourcesparserutils.event;

import java.util.EventListener;

/**
 * Implemented by anything that must refresh when the paper size info changes.
 */
public interface PaperSizeUpdatedListener extends EventListener {

    /**
     * Invoked when the paper size info is updated.
     */
    public abstract void paperSizeInfoUpdated(PaperSizeUpdatedEvent e);

}
