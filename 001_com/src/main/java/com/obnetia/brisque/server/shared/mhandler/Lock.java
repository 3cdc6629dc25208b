package com.obnetia.brisque.server.shared.mhandler;

/**
 * A lock that is taken in one method and released in another: lock waits while it is held,
 * unlock frees it (freeing a free lock does nothing).
 */
public class Lock
{
	private boolean locked = false;

	public synchronized void lock() throws InterruptedException
	{
		// A loop, as another thread may take the lock between notifyAll and this wake-up.
		while (locked)
			wait();
		locked = true;
	}

	public synchronized void unlock()
	{
		locked = false;
		notifyAll();
	}
}
