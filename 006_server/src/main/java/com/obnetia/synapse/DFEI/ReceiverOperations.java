package com.obnetia.synapse.DFEI;

/**
 * Operations of the IDL interface DFEI::Receiver.
 */
public interface ReceiverOperations
{
    /**
     * clientId arrives as exactly 16 octets. The returned array must be non-null.
     */
    public idlMessageContents[] GetMessages(byte[] clientId) throws idlFailure;
}
