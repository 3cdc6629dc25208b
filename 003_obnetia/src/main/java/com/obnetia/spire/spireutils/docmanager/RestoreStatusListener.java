package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Notifies listeners of restore status changes.
 */
public interface RestoreStatusListener extends EventListener 
{    
    /**
     * Invoked when status of a restored is changed.
     */
    
    public void restoreStatus(RestoreStatusEvent event);
}
