/*
 * Servant for the sending side, backed by the same MessageChannelManager that Receiver_impl
 * drains. Register must come before SendOne, because a message can only go to a channel id that
 * Register returned.
 */
package com.obnetia.synapse.MSGS;

import com.obnetia.synapse.DFEI.idlFailure;
import com.obnetia.synapse.DFEI.idlMessageContents;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * The sending side of the notifications: registers clients on their channels and puts the
 * messages into them.
 */
public class Sender_impl extends Servant
{
    /**
     * The one repository id reported by _all_interfaces for every object this servant serves.
     */
    private static final String[] ids_ = { "IDL:MSGS/Sender:1.0" };

    private POA m_poa;
    private MessageChannelManager m_mcm;

    public Sender_impl(POA poa, MessageChannelManager mcm)
    {
        m_poa = poa;
        m_mcm = mcm;
    }

    public POA _default_POA()
    {
        return (m_poa != null) ? m_poa : super._default_POA();
    }

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids_;
    }

    /**
     * The channel id of the client.
     */
    public int Register(byte[] clientId)
    {
        // Registering the same GUID again returns its existing id; new ids count up from 0.
        return m_mcm.openChannel(clientId);
    }

    public void Deregister(byte[] clientId)
    {
        m_mcm.closeChannel(clientId);
    }

    public void SendOne(int channelId, idlMessageContents message) throws idlFailure
    {
        if (!m_mcm.put(channelId, message))
        {
            // On an unknown channel, for example 7, this throws idlFailure with code 0 and the
            // message "No channel 7"; a full channel instead drops its oldest message and accepts
            // the new one.
            throw new idlFailure(0, new short[0][0], Util.StringToIdlWString("No channel " + channelId));
        }
    }
}
