/*
 * Listener for uploads: update takes an UploadProgressEvent and updateError takes an
 * UploadErrorEvent, both from the HTTPConnector package.
 */
package com.obnetia.spire.SoNET.Connector;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadErrorEvent;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadProgressEvent;

public interface IUploadDataTransferListener {
    public void update(UploadProgressEvent event);
    public void updateError(UploadErrorEvent event);
}
