package com.obnetia.spire.spireutils.appmanager.engine;

import com.obnetia.spire.jobprogrammingapp.dex.DexJobTicketViewer;
import com.obnetia.spire.spireutils.appmanager.application.BaseDexApplication;

/**
 * Pairs one job ticket viewer with one application frame, and the viewer is bound to that frame
 * once, at construction.
 */
public class ApplicationWorkspace
{
    /**
     * The job ticket associated with this JobTicket workspace.
     */
    public final DexJobTicketViewer    mJobTicket;
    /**
     * The application instance to be loaded within this JobTicket workspace.
     */
    public final BaseDexApplication    mApplicationInstance;

    /**
     * A flag to tell if this application has been used or this is its first use.
     * Whenever this instance is recycled, 'markWorkspaceAsUsed()' is called
     * to set this flag accordingly.
     */
    protected boolean                  mIsWorkspaceNew;

    public ApplicationWorkspace(
        DexJobTicketViewer aJobTicket,
        BaseDexApplication aApplicationInstance)
    {
        mJobTicket           = aJobTicket;
        mApplicationInstance = aApplicationInstance;
        // The viewer's main frame is set here only, so a workspace is never rebound to another
        // application.
        mJobTicket.setMainFrame(mApplicationInstance);
        mIsWorkspaceNew     = true;
    }

    /**
     * Called only when the workspace returns to the dispenser, so isWorkspaceNew turns false from
     * its second use on.
     */
    public void markWorkspaceAsUsed()
    {
        mIsWorkspaceNew = false;
    }

    public boolean isWorkspaceNew()
    {
        return mIsWorkspaceNew;
    }
}
