/*
 * Keeps a small pool of ready-made ApplicationWorkspace objects, each pairing a new frame of the
 * configured class with a new job ticket viewer. Background TicketAllocationThread instances build
 * workspaces, append them under mTicketsLock and notify all waiters. getBlankTicket waits on the
 * same lock until the pool is non-empty, takes the head, and starts a refill when that empties the
 * pool. Used workspaces return through recycleUsedTicket to the tail, so workspaces already queued
 * are handed out before them.
 */
package com.obnetia.spire.spireutils.appmanager.engine;

import com.obnetia.spire.SoNET.Connector.DexConnector.DexApplicationServer;
import com.obnetia.spire.jobprogrammingapp.dex.DexJobTicketViewer;
import com.obnetia.spire.spireutils.appmanager.application.BaseDexApplication;
import com.obnetia.spire.spireutils.appmanager.tools.ConfigurationLoader;

import java.util.LinkedList;

import javax.swing.JDialog;

public class JobTicketDispenser
{
    /*App Workspace properties keys.*/
    protected static final String           WORKSPACE_CLASS_PARAM = "WorkspaceClass";

    /**
     * Target size for a full fill; a partial refill adds just one. Example: the constructor fills
     * to 2, two takes empty the pool, and the second take starts a thread adding one.
     */
    protected static final int              MAX_POOL_SIZE         = 2;

    protected LinkedList                    mCachedTickets        = new LinkedList();
    /**
     * Every new frame is created from this class through its no-argument constructor.
     */
    protected Class                         mDexApplicationClass;

    protected Object                        mTicketsLock          = new Object();

    public JobTicketDispenser() throws ClassNotFoundException
    {
       /*
            Load the application class passed to us in the applications configuration file.
       */
            String workSpcClassName =
                ConfigurationLoader.getConfigRoot().getIDataParamByName(WORKSPACE_CLASS_PARAM).getStringValue();

            mDexApplicationClass = Class.forName(workSpcClassName);

        /*
            Now fill the cache for the initial run.
        */
        fillTicketCache();
    }

    public ApplicationWorkspace getBlankTicket()
    {
        ApplicationWorkspace blankTicket = null;
        // wait releases mTicketsLock, which lets an allocation thread enter its synchronized block
        // and add a workspace.
        synchronized(mTicketsLock)
        {
          // Waits until the allocation thread has added a workspace.
          while(mCachedTickets.isEmpty())
          {
            try
            {
              mTicketsLock.wait();
            }
            catch(InterruptedException ie)
            {
              // Restores the interrupt status and returns null in place of a workspace, so callers
              // must handle null.
              Thread.currentThread().interrupt();
              return null;
            }
          }
          // The refill check runs while this method still holds the lock; a thread it starts
          // blocks until the lock is released here.
          blankTicket = (ApplicationWorkspace)mCachedTickets.removeFirst();
          /*Refill the cache if it has run empty.*/
          fillTicketCache(false);
        }
        return blankTicket;
    }

    /*Call the other method explicitly with a 'true' value to signal that
      we need a full cache now.*/
    protected void fillTicketCache()
    { fillTicketCache(true); }

    /*
        Starts a background allocation only when the cache is empty.
    */
    protected void fillTicketCache(boolean isFullCache)
    {
        System.out.println("JobTicketDispenser: fillTicketCache() CacheSize: " + mCachedTickets.size());
        // Allocation starts only when the pool is empty; one or more cached workspaces mean no
        // thread starts.
        if(mCachedTickets.size() == 0)
        {
          (new TicketAllocationThread(isFullCache)).start();
          Thread.yield();
        }
    }

    public void recycleUsedTicket(ApplicationWorkspace aUsedTicket)
    {
        synchronized(mTicketsLock)
        {
          // Nothing caps the size here, so recycling can grow the pool past MAX_POOL_SIZE; marking
          // the workspace used tells its next launch that it is not new.
          mCachedTickets.addLast(aUsedTicket);
          aUsedTicket.markWorkspaceAsUsed();
        }
    }


    /**
     * Runs one allocation pass: a single workspace when isFullCache is false, otherwise as many as
     * it takes to reach MAX_POOL_SIZE.
     */
    protected class TicketAllocationThread extends Thread
    {
      private boolean isFullCache = true;
      public TicketAllocationThread()
      {
        super();
      }

      public TicketAllocationThread(boolean isFullCacheNeeded)
      {
        isFullCache = isFullCacheNeeded;
      }


      public void run()
      {
          try
          {
            synchronized(mTicketsLock)
            {
              if(!isFullCache)
              {
                mCachedTickets.addLast(createBlankJobTicket());
              }
              else
              {
                while(mCachedTickets.size() < MAX_POOL_SIZE)
                {
                  mCachedTickets.addLast(createBlankJobTicket());
                }
              }
              // Wakes every thread blocked in getBlankTicket once the new workspaces are in the
              // list.
              mTicketsLock.notifyAll();
            }
          }
          catch(Exception Ex)
          {
             DexApplicationServer.GetInstance().LogException(Ex);
          }
      }

      /**
       * The ApplicationWorkspace constructor links the new ticket viewer, which owns a fresh
       * JDialog, to the new frame; if either creation throws, the error is logged and null is
       * returned.
       */
      private ApplicationWorkspace createBlankJobTicket()
      {
        try
        {
          BaseDexApplication newFrame = (BaseDexApplication)mDexApplicationClass.newInstance();
          DexJobTicketViewer newJT    = new DexJobTicketViewer(new JDialog());
          return new ApplicationWorkspace( newJT, newFrame );
        }
        catch(Exception ex)
        {
          DexApplicationServer.GetInstance().LogException(ex);
        }

        return null;
      }
    }
}
