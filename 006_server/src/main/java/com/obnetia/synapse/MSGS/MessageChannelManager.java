package com.obnetia.synapse.MSGS;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * The message channels of the server: one a registered client, known by the client's GUID,
 * holding the messages sent to it until the client fetches them. A channel keeps at most
 * MAX_MESSAGES messages; the oldest go first.
 */
public class MessageChannelManager
{
    static final int MAX_MESSAGES = 1000;

    /**
     * Two maps that always change together under the lock: the GUID text gives the channel id, and
     * the id gives the queue.
     */
    private Hashtable m_ChannelsById = new Hashtable();
    private Hashtable m_IdsByClient = new Hashtable();
    /**
     * Ids only grow and are never reused. After a close, the client's next registration gets a new
     * id, and a put to the old id finds no channel.
     */
    private int m_NextId = 0;

    public MessageChannelManager(String[] args) throws MessagingException
    {
        // The args are not read. Construction needs only Server.m_orb to be set.
        if (Server.m_orb == null)
        {
            throw new MessagingException("No ORB for the messaging server");
        }
    }

    /**
     * The channel of the client, opened on its first registration.
     */
    public synchronized int openChannel(byte[] clientId)
    {
        String key = Util.idlGuidToString(clientId);
        Integer id = (Integer)m_IdsByClient.get(key);
        // A repeated registration returns the existing id and keeps the messages already waiting.
        if (id == null)
        {
            id = new Integer(m_NextId++);
            m_IdsByClient.put(key, id);
            m_ChannelsById.put(id, new LinkedList());
        }
        return id.intValue();
    }

    public synchronized void closeChannel(byte[] clientId)
    {
        Integer id = (Integer)m_IdsByClient.remove(Util.idlGuidToString(clientId));
        if (id != null)
        {
            m_ChannelsById.remove(id);
        }
    }

    /**
     * Returns false when no channel has this id.
     */
    public synchronized boolean put(int channelId, Object message)
    {
        LinkedList channel = (LinkedList)m_ChannelsById.get(new Integer(channelId));
        if (channel == null)
        {
            return false;
        }
        // A full channel drops its oldest message, so its size stays at MAX_MESSAGES. The 1001st
        // put removes the first message.
        if (channel.size() >= MAX_MESSAGES)
        {
            channel.removeFirst();
        }
        channel.addLast(message);
        return true;
    }

    /**
     * Takes the waiting messages of the client's channel; none when it has no channel.
     */
    public synchronized Object[] take(byte[] clientId)
    {
        Integer id = (Integer)m_IdsByClient.get(Util.idlGuidToString(clientId));
        if (id == null)
        {
            return new Object[0];
        }
        // The channel is never null here, because both maps are updated together.
        LinkedList channel = (LinkedList)m_ChannelsById.get(id);
        // The copy and the clear run in one locked step, so a concurrent put is neither lost nor
        // delivered twice.
        Object[] messages = channel.toArray();
        channel.clear();
        return messages;
    }
}
