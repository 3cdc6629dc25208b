/*
 * Hands group-added events from the notifying thread to one background worker. DataGroup puts each
 * event on an unbounded LinkedQueue, and run, which the constructor starts through a
 * ThreadedExecutor, takes events in queue order, gives each to the GroupProcessor together with
 * this listener, and passes the returned list to the GroupUpdator. The running flag is checked
 * only before each take. Logging goes through loginfo, which drops messages when no logger could
 * be obtained.
 */
package com.obnetia.spire.threadeddatautils;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;
import EDU.oswego.cs.dl.util.concurrent.ThreadedExecutor;

import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;

import java.util.ArrayList;
import java.util.logging.Logger;

public class ThreadedGroupListener implements GroupAddedListener, Runnable {
	/** Creates the queue and starts the worker thread. */
    public ThreadedGroupListener(GroupProcessor processor, GroupUpdator updator) {
		this.processor = processor;
		this.updator = updator;
		this.queue = new LinkedQueue();
		
		try {
			// If the logger cannot be created, logger stays null and every later loginfo call does
			// nothing.
			logger = SLogManager.getLogger("MessageViewer");
		} catch (TraceFileNotFoundException exc) {
			exc.printStackTrace();
		}
		
		// The fields are assigned before the worker starts because run reads processor, updator
		// and queue at once.
		ThreadedExecutor thread = new ThreadedExecutor();

		try {
			// If execute throws, no worker exists and queued events are never taken; only the
			// message is logged.
			thread.execute(this);
		} catch (Exception ex) {
			loginfo(ex.getMessage());
		}
	}
    
	public void stopDataWaiting() {
		// A worker blocked in take keeps waiting until another event arrives.
		running = false;
	}
	
	/** Puts the added group into the queue. */
	public void DataGroup(GroupAddedEvent groupAddedEvent) {
		try {
			loginfo("Trying to put data to the queue...");
			queue.put(groupAddedEvent);
		} catch (InterruptedException ex) {
			loginfo(ex.getMessage());
		}
	}
	
	/** Takes the groups from the queue, processes them and passes the result to the updator. */
	public void run() {
		GroupAddedEvent gae = null;
		// Setting the flag here overrides a stopDataWaiting call made before the worker reached
		// this line.
		running = true;

		try {
			while (running) {
				loginfo("Trying to take data from the queue...");
				gae = (GroupAddedEvent) queue.take();
				loginfo("Data taken successfuly... Going to data processing...");
				ArrayList dataArray = processor.processAddedGroup(gae, this);
				loginfo("Going to notify an updator...");
				updator.addDataArray(dataArray);
			}
		} catch (InterruptedException ex) {
			loginfo(ex.getMessage());
		}		
	}
	
	
	private void loginfo(String msg) {
		if (logger != null) {
			logger.info(msg);
		}
	}
	
	private GroupProcessor processor;
	private GroupUpdator updator;
	private LinkedQueue queue;
	private boolean running = true;
	
	//Logging info
	private Logger logger = null;
}
