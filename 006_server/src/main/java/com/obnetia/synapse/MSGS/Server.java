package com.obnetia.synapse.MSGS;

import org.omg.CORBA.ORB;

/**
 * The messaging layer's hold on the ORB of the server it runs in; set before the channel
 * manager is built.
 */
public class Server
{
    /**
     * Must be set before a MessageChannelManager is built, or its constructor throws
     * MessagingException.
     */
    public static ORB m_orb;
}
