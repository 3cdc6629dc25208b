package com.obnetia.spire.threadeddatautils;

import java.util.ArrayList;

/**
 * This class defines an interace with a single method addDataArray.<br>
 * It receives the data once a processor has finished processing it.
 */
public interface GroupUpdator {
    /**
     * Called on the listener's worker thread, once per processed group, in the order the groups
     * were queued.
     */
    public void addDataArray(ArrayList dataArray);
}
