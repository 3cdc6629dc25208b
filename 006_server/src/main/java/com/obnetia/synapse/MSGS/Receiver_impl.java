/*
 * Answers GetMessages by draining the client's channel in the shared MessageChannelManager and
 * returning its messages as an idlMessageContents array.
 */
package com.obnetia.synapse.MSGS;

import com.obnetia.synapse.DFEI.ReceiverPOA;
import com.obnetia.synapse.DFEI.idlMessageContents;

import org.omg.PortableServer.POA;

/**
 * The receiving side of the notifications: a registered client fetches the messages of its
 * channel.
 */
public class Receiver_impl extends ReceiverPOA
{
    private POA m_poa;
    private MessageChannelManager m_mcm;

    public Receiver_impl(POA poa, MessageChannelManager mcm)
    {
        m_poa = poa;
        m_mcm = mcm;
    }

    public POA _default_POA()
    {
        // With no POA given, the servant falls back to the superclass's default POA.
        return (m_poa != null) ? m_poa : super._default_POA();
    }

    public idlMessageContents[] GetMessages(byte[] clientId)
    {
        // take empties the channel, so a second call returns nothing new; a client without a
        // channel gets an empty array.
        Object[] messages = m_mcm.take(clientId);
        idlMessageContents[] result = new idlMessageContents[messages.length];
        // Every message taken must be an idlMessageContents, as SendOne puts them; otherwise
        // arraycopy throws ArrayStoreException.
        System.arraycopy(messages, 0, result, 0, messages.length);
        return result;
    }
}
