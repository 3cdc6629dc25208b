package com.obnetia.spire.dfemonitor;

/**
 *  Sets the current DFE disk used information.
 *
 */

public interface IDiskUsageUpdate {

    /**
     * Called with the same shared, mutable instance on every change.
     */
    public void diskUsageStatusChanged(DiskUsageUpdate diskUsageUpdate);

}
