/*
 * Listener for transfer progress: update receives DTUpdate events and updateError receives DTError
 * events.
 */
package com.obnetia.spire.SoNET.Connector;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.DTError;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.DTUpdate;

public interface IDataTransferUpdateListener {
    public void update(DTUpdate event);
    public void updateError(DTError event);
}
