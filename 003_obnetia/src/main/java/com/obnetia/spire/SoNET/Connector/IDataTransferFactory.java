package com.obnetia.spire.SoNET.Connector;

public interface IDataTransferFactory {
    /**
     * Type codes for getSpecificDataTransfer.
     */
    public static int HTTP = 0;
    public static int FTP = 1;
    
    public IDataTransfer getDataTransfer();  //gives default transfer (or null if there's nothing)
    public IDataTransfer getSpecificDataTransfer(int type); //gives specific transfer (http, ftp, etc.) or null if it's not implemented
}
