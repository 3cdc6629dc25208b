package com.obnetia.spire.dfemonitor;

/**
 *  Notifies that the DFE network information has changed.
 *
 */

public interface INetworkUpdate {

    /**
     * Carries no data; read the public fields of NetworkUpdate again.
     */
    public void networkStatusChanged();

}
