/*
 * Runs an endless loop that takes each datagram from the shared queue, hands it to the processor
 * and returns it to the pool, logging any failure and continuing.
 */
package com.obnetia.brisque.server.shared;

import java.net.DatagramPacket;

public
class WorkerThread extends Thread {

	DatagramProcessor processor;
	DatagramQueue queue;
	DatagramPool pool;
	String tag;
	
	public WorkerThread(ThreadGroup threadGroup, int index, DatagramProcessor processor, DatagramQueue queue, DatagramPool pool) {
	
	// The thread name joins the processor's logName and the index, so index 3 gives "logName-3".
	super(threadGroup, processor.logName+"-"+index);
	this.processor = processor;
	this.queue = queue;
	this.pool = pool;
	}
	
	public void run() {
	
	DatagramPacket datagram = null;
	for(;;) {
		try {
		datagram = queue.dequeueDatagram();
		processor.processDatagram(datagram);
		pool.release(datagram);
		}
		catch (Throwable eIgnore) {
		processor.log(eIgnore);
		pool.release(datagram); 	// just in case
		}
	}
	}
}
