package com.obnetia.spire.SoNET.Connector;

import java.net.URL;

public interface IDataTransfer {
    /**
     * adds file for transfer. If upload is in progress, file will be transfered right after current (with highest priority)
     * @param URL is URL of file
     * @param LocalFilePath is filepath to save file
     */
    public abstract void addFileTransfer(String URL, String LocalFilePath);
    /**
     * adds file for transfer. If upload is in progress, file will be transfered right after current (with highest priority)
     * @param URL is URL of file
     * @param LocalFilePath is filepath to save file
     */
    public abstract void addFileTransfer(URL URL, String LocalFilePath);
    
    /**
     * Aborts only current file transfer
    */
    public abstract void abortCurrentTransfer();    
    /**
     * Aborts both current transfer and whole FIFO
     */
    public abstract void abortAllJobs();
    
    /**
     * Abstract method to implement precise download (e.g., restart etc.)
     */
    abstract public void setPrecision();
    
    /**
     * Listeners receive DTUpdate progress events and DTError error events.
     */
    public void addUpdateListener(IDataTransferUpdateListener listener);
    public void removeUpdateListener(IDataTransferUpdateListener listener);
}
