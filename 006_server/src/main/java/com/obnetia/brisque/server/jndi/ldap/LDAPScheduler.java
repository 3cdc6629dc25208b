/*
 * Serializes request handlers across threads. The first thread to enter becomes the owner and
 * proceeds at once. Later callers are stored in a TreeMap under the handler's key, and wait on
 * their own thread object until the owner changes to them. leave may be called only by the owning
 * thread. It clears ownership when nothing is queued; otherwise it picks the entry with the
 * greatest key as the next owner and wakes it with notifyAll.
 */
package com.obnetia.brisque.server.jndi.ldap;

import java.util.TreeMap;

public class LDAPScheduler {

    private TreeMap m_Tasks;
    private Thread m_CurrentThread;

    public LDAPScheduler() {
        m_Tasks = new TreeMap();
        m_CurrentThread = null;
    }

    public void enter(LDAPRequestHandler rh) {
        Thread currThread = Thread.currentThread();
        synchronized (this) {
            if (m_CurrentThread == null) {
                m_CurrentThread = currThread;
            } else {
                // A later handler with an equal key replaces the earlier one in the map.
                m_Tasks.put(rh.getKey(), rh);
                synchronized (currThread) {
                    while (m_CurrentThread != currThread) {
                        try {
                            currThread.wait();
                        } catch (InterruptedException iex) {
                            iex.printStackTrace();
                        }
                    }
                }
                synchronized (this) {
                    m_Tasks.remove(rh.getKey());
                }
            }
        }
    }

    public synchronized void leave() {
        if (m_CurrentThread != Thread.currentThread()) {
            throw new IllegalStateException("Thread State Error");
        }
        if (m_Tasks.isEmpty()) {
            m_CurrentThread = null;
        } else {
            // lastKey is the greatest key in the TreeMap's natural order, so the waiter with the
            // largest key runs next, whatever the arrival order.
            Object next = m_Tasks.lastKey();
            m_CurrentThread = (Thread)m_Tasks.get(next);
            synchronized (m_CurrentThread) {
                m_CurrentThread.notifyAll();
            }
        }
    }

    public static void main(String args[]) {
        new LDAPScheduler();
    }
}
