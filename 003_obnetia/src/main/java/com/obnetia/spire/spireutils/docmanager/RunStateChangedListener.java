/*
 * Listener for RunStateChangedEvent, declaring three int constants, 0, 1 and 2, that implementers
 * inherit.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface RunStateChangedListener extends EventListener 
{    
    int FIRST_SIDEFINISHED = 0;
    int RECOVERY_WAIT_FOR_FIRST_SIDE = 1;
    int RECOVERY_WAIT_FOR_SECOND_SIDE = 2;
    
    /**
     * Invoked when some data were changed.
     */
    
    public void dataChanged(RunStateChangedEvent event);
}
