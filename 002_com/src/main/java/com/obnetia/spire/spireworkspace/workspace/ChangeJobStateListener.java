package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventListener;

/**
 * <p>Title: ChangeJobStateListener</p>
 *
 * <p>Description: listens to the ChangeJobStateEvent object
 *
 */
public interface ChangeJobStateListener extends EventListener {

    /**
     * method to listen to events
     * @param event the job state event
     */
    public void dataChanged(ChangeJobStateEvent event);
}
