/*
 * Relays start/stop control between the GUI and the StartStopDocBean obtained from DocManager.
 * Outgoing requests (shutdown, application exit, stop trace, GUI active, client active) go out
 * through the bean. Incoming EventModify groups are dispatched by the name of their first child
 * group to SSMSubscriber callbacks. Shutdown, close and stop-trace requests each arm a one-shot
 * Swing Timer, so the subscriber still gets its callback if the server never answers. The matching
 * server event stops that timer. stopApplication and closeApplication share shutdown_timer. The
 * shutdown_send and close_send flags suppress connectionLost after either request.
 */
package com.obnetia.spire.javabase.startstopmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.StartStopDocBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.Timer;

public class StartStopManager implements GroupAddedListener
{
    /**
     * Group names compared with equals, so they must match the server's names exactly, including
     * case.
     */
    private final String 			SHUTDOWN_STARTED 		= "ShutdownStarted";
    private final String 			EXIT_ALLOWED 			= "ExitAllowed";
    private final String 			SHUTDOWN_FINISHED 		= "ShutdownFinished";
    private final String 			SHUTDOWN_REQUIRED 		= "ShutdownRequired";
    private final String 			CONNECTION_ESTABLISHED 	= "ConnectionEstablished";
    private final String 			CONNECTION_BROKEN 		= "ConnectionBroken";
    private final String 			STOP_TRACE_FINISHED 	= "StopTraceFinished";
    private final String 			CLIENT_WILL_DISCONNECT 	= "ClientWillBeDisconnected";
    private final String 			EVENT_MODIFY 			= "EventModify";
    private final String            REQUESTER 				= "Requester";
    private final String            RESTART 				= "RestartAfterShutdown";
    
    /**
     * Fetched and subscribed to in the constructor; all outgoing requests go through it.
     */
    private StartStopDocBean 		startStopDocBean;
    private SSMSubscriber			subscriber;
    
    private CollectLogsDialog 		dlg;
    
    /**
     * Set by stopApplication and passed to canShutDown both by the timeout and by the
     * SHUTDOWN_STARTED event; it is false if stopApplication was never called.
     */
    private boolean 				restart;
    private Timer 					shutdown_timer;
    private Timer 					stop_trace_timer;
    private int 					SHUTDOWN_TIMEOUT = 10000; // after 10 sec. exit anyway
    /**
     * In milliseconds: 40 s before the stop-trace timer reports stopTraceFinished on its own.
     */
    private int 					STOP_TRACE_TIMEOUT = 40000;
    
    /**
     * Set when the corresponding request is sent and never cleared in this class, so later
     * CONNECTION_BROKEN events stay silent.
     */
    private boolean 				shutdown_send = false;
    private boolean					close_send = false;
    
    public StartStopManager(SSMSubscriber subscriber)
    {
    	this.subscriber = subscriber;
    	
    	// Registering here means DataGroup can be called as soon as the constructor finishes.
    	startStopDocBean = (StartStopDocBean) DocManager.GetDocBean("START_STOP_MANAGER");
    	startStopDocBean.addGroupAddedListener(this);
    }
    
    public void showLogCollectionWindow(JFrame parent) 
    {
    	// Each call builds a new dialog and replaces the stored reference.
    	dlg = new CollectLogsDialog(parent, this);
    	dlg.setVisible(true);
    }
    
    /**
     * Only the first added group is examined; further groups in the Vector are ignored, and an
     * empty Vector makes get(0) throw ArrayIndexOutOfBoundsException. Groups not named EventModify
     * are dropped. Otherwise the first child after rewind selects the callback.
     */
    public void DataGroup(GroupAddedEvent e)
    {
        Vector groups = e.GetAddedGroups();
    	
        IDataGroup msgGroup = (IDataGroup)groups.get(0);

    	if(msgGroup.getName().equals(EVENT_MODIFY))
    	{
	        msgGroup.rewind();
	        IDataGroup group = msgGroup.nextIDataGroup();
	
	    	String groupName = group.getName();
	    	
	        if(groupName.equals(SHUTDOWN_STARTED))
	        {
	        	// Stopping the timer keeps the timeout from calling canShutDown a second time
	        	// after this event.
	        	if(shutdown_timer != null)
	        	{
	        		shutdown_timer.stop();
	        		shutdown_timer = null;
	        	}

	        	System.out.println("StartStopManager: SHUTDOWN_STARTED event received - can exit...");
	        	subscriber.canShutDown(restart);
	        }
	        else if(groupName.equals(EXIT_ALLOWED))
	        {
	        	// Either shutdown_timer owner is cancelled here, whether it was armed by
	        	// closeApplication or stopApplication.
	        	if(shutdown_timer != null)
	        	{
	        		shutdown_timer.stop();
	        		shutdown_timer = null;
	        	}
	        	
	        	System.out.println("StartStopManager: WORKSPACE_CLOSE_ALLOWED event received - can close...");
	        	subscriber.canClose();
	        }
	        else if(groupName.equals(SHUTDOWN_FINISHED))
	        {
	        	// nothing to do
	        }
	        else if(groupName.equals(SHUTDOWN_REQUIRED))
	        {
	        	String requester = group.getIDataParamByName(REQUESTER).getStringValue();
	        	// This local shadows the field; the server's flag is passed on and the stored
	        	// restart is left unchanged.
	        	boolean restart = group.getIDataParamByName(RESTART).getBooleanValue();
	        	
	        	subscriber.shutdownRequired(requester, restart);
	        }
	        else if(groupName.equals(CONNECTION_ESTABLISHED))
	        {
	        	subscriber.connectionEstablished();
	        }
	        else if(groupName.equals(CONNECTION_BROKEN))
	        {
	        	System.out.println("StartStopManager: CONNECTION_BROKEN event received...");
	        	
	        	// For example, after stopApplication shutdown_send is true, so a broken connection
	        	// is only logged.
	        	if(!shutdown_send && !close_send)
	        		subscriber.connectionLost();
	        }
	        else if(groupName.equals(STOP_TRACE_FINISHED))
	        {
	        	// If the 40 s timeout already fired, the timer is null and the subscriber receives
	        	// stopTraceFinished again from this branch.
	        	if(stop_trace_timer != null)
	        	{
	        		stop_trace_timer.stop();
	        		stop_trace_timer = null;
	        	}

	        	System.out.println("StartStopManager: STOP_TRACE_FINISHED event received...");
	        	subscriber.stopTraceFinished();
	        }
	        else if(groupName.equals(CLIENT_WILL_DISCONNECT))
	        {
	        	subscriber.clientWillDisconnect();
	        }
    	}
    }
    
    /**
     * Sends the bean's client-active message, distinct from the GUI-active message of
     * sendGuiActive.
     */
    public void guiStillActive()
    {
    	startStopDocBean.SendClientActive();    	
    }
    
    /**
     * The timer is armed before the request is sent so the timeout covers the whole exchange; the
     * subscriber is told last.
     */
    public void stopLogsCollection()
    {
    	System.out.println("StartStopManager: stopLogsCollection called...");
    	
		ActionListener taskPerformer = new ActionListener() 
		{
		    public void actionPerformed(ActionEvent evt) 
		    {
		    	// Time-out expired - log collection stopped!
		    	
		    	stop_trace_timer.stop();
		    	stop_trace_timer = null;
		        
		        System.out.println("StartStopManager: time over - calling stopTraceFinished...");
		        
		        subscriber.stopTraceFinished();
		    }
		};
		
		stop_trace_timer = new Timer(STOP_TRACE_TIMEOUT, taskPerformer);
		stop_trace_timer.setRepeats(false);
		stop_trace_timer.start();

    	System.out.println("StartStopManager: sending stop_trace request...");
    	startStopDocBean.SendStopTrace();
    	
    	subscriber.stopLogsCollection();
    }
    
    /**
     * Arms a 10 s fallback that calls canShutDown with the stored restart flag, then sends the
     * shutdown request; a SHUTDOWN_STARTED event cancels the fallback.
     */
    public void stopApplication(boolean restartNeeded, boolean jobsRunning)
    {
    	System.out.println("StartStopManager: stopApplication called...");
    	
    	restart = restartNeeded;
    	
		ActionListener taskPerformer = new ActionListener() 
		{
		    public void actionPerformed(ActionEvent evt) 
		    {
		    	// Time-out expired - ok to exit...
		    	
		        shutdown_timer.stop();
		        shutdown_timer = null;
		        
		        System.out.println("StartStopManager: time over - exiting...");

		        subscriber.canShutDown(restart); 
		    }
		};
		
		// Same field as closeApplication, so a wait already running is stopped and replaced by
		// this one.
		if(shutdown_timer != null)
			shutdown_timer.stop();
		shutdown_timer = new Timer(SHUTDOWN_TIMEOUT, taskPerformer);
		shutdown_timer.setRepeats(false);
		shutdown_timer.start();
    	
    	System.out.println("StartStopManager: sending ShutDown request...");
    	// Set before sending so a connection drop caused by the shutdown is not reported as
    	// connectionLost.
    	shutdown_send = true;
    	startStopDocBean.SendShutdown(restartNeeded);
    }

    public void closeWorkspace()
    {
    	// Uses the fixed requester name "Workspace" for the application-exit request.
    	closeApplication("Workspace");
    }
    
    /**
     * Mirrors stopApplication but ends in canClose; the server's ExitAllowed event cancels the 10
     * s fallback.
     */
    public void closeApplication(String requester)
    {
    	System.out.println("StartStopManager: closeApplication called...");
    	
		ActionListener taskPerformer = new ActionListener() 
		{
		    public void actionPerformed(ActionEvent evt) 
		    {
		    	// Time-out expired - ok to exit...
		    	
		        shutdown_timer.stop();
		        shutdown_timer = null;
		        
		        System.out.println("StartStopManager: time over - exiting...");

		        subscriber.canClose(); 
		    }
		};
		
		// An existing timer is stopped before being replaced so only one wait can fire.
		if(shutdown_timer != null)
			shutdown_timer.stop();
		shutdown_timer = new Timer(SHUTDOWN_TIMEOUT, taskPerformer);
		shutdown_timer.setRepeats(false);
		shutdown_timer.start();
    	
    	System.out.println("StartStopManager: sending ApplicationExit request...");
    	close_send = true;
    	startStopDocBean.SendApplicationExit(requester);
    }

    public void sendGuiActive()
    {
    	System.out.println("StartStopManager: sending GuiActive request...");
    	startStopDocBean.SendGuiActive();
    }
}
