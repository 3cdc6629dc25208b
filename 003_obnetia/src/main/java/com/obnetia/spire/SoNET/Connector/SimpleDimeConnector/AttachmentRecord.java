package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

/**
 * One record of an attachment: its encoded header and the byte range of the attachment that the
 * record carries.
 */
public class AttachmentRecord
{
    public byte[] header = null;
    /**
     * Both bounds stay 0 until the code building the record sets them.
     */
    public int startChunk = 0;
    public int endChunk = 0;
}
