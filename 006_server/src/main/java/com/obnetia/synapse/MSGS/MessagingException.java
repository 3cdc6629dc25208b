package com.obnetia.synapse.MSGS;

/**
 * A failure of the messaging layer.
 */
public class MessagingException extends Exception
{
    /**
     * MessageChannelManager's constructor throws this when Server.m_orb is not set.
     */
    public MessagingException(String message)
    {
        super(message);
    }

    public MessagingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
