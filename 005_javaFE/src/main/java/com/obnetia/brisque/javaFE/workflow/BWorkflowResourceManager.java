package com.obnetia.brisque.javaFE.workflow;

import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.util.Hashtable;

/**
 * BWorkflowResourceManager provides static methods for obtaining the resource
 * control to be used with this plugin
 */
public final class BWorkflowResourceManager
{

    // =======================================================================
    // Constants
    // =======================================================================
    
    // Resource ID General Category Type IDs
    public static final String JOB_TICKET_TEMPLATES = "Templates";
    /**
     * Category names used to form resource IDs; each must stay unique among the categories.
     */
    public static final String HOT_FOLDERS = "HotFolders";
    public static final String OPERATIONS = "Operations";
    public static final String QM_JOB_TICKETS = "QMJT";

    // =======================================================================
    // Map Data Structures
    // =======================================================================

    // Workflow Resource Control
    private static Hashtable workflowRC =
        new Hashtable(5);

    // =======================================================================
    // Private Constructor
    // =======================================================================

    /**
     * This is the only constructor for this class
     */
    private BWorkflowResourceManager()
    {
    }

    // =======================================================================
    // Workflow Resource Control Methods
    // =======================================================================
    
    /**
     * This method returns a workflow resource control if it exists
     * 
     * @param groupID - name of resource control
     */
    public static BWorkflowResourceControl getWorkflowRC(String groupID)
    {
        // Looks up only; returns null when no resource control was created for the group ID, and
        // throws NullPointerException on a null group ID because Hashtable rejects null keys.
        return (BWorkflowResourceControl) workflowRC.get(groupID);
    }

    /**
     * This method checks and creates a new workflow resource control if it
     * doesn't exist
     * 
     * @exception IllegalArgumentException
     * @param bcenter
     * @param groupID - name of resource control
     */
    public static BWorkflowResourceControl getWorkflowRC(BCenter bcenter, String groupID)
    {
        // Despite the name this creates and registers a resource control when none exists yet.
        return getWorkflowRC(null, bcenter, groupID);
    }

    /**
     * This method checks and creates a new workflow resource control if it
     * doesn't exist
     * 
     * @exception IllegalArgumentException
     * @param bApp
     * @param bcenter
     * @param groupID - name of resource control
     */
    public static BWorkflowResourceControl getWorkflowRC(BApplication bApp, BCenter bcenter, String groupID)
    {
        // The application is used only when a new control is created; an existing control keeps
        // its previous application.
        return createWorkflowRC(bApp, bcenter, groupID);
    }

    /**
     * This method creates a new workflow resource control for the group ID
     * if it doesn't exist yet; it returns the existing or created resource
     * control
     * 
     * @exception IllegalArgumentException
     * @param bApp
     * @param bcenter
     * @param groupID - name of resource control
     */
    public static BWorkflowResourceControl createWorkflowRC(BApplication bApp, BCenter bcenter, String groupID)
    {
        // Get the resource control for the given group ID
        BWorkflowResourceControl rv =
            getWorkflowRC(groupID);

        // Check if the resource control doesn't exist for this group ID
        if (rv == null)
        {
            // Create the new resource control
            rv =
                new BWorkflowResourceControl(bApp, bcenter, groupID);

            // Add the new entry to the hash table
            workflowRC.put(groupID, rv);
        }
        // Get and put are separate Hashtable calls, so two threads creating the same group at once
        // can each build a control, the later one replacing the earlier in the table. Arguments
        // are validated only when a new control is created; a null BCenter with an existing group
        // ID returns the registered control.
        return rv;
    }

    /**
     * This method creates a new workflow resource control if it doesn't exist
     * 
     * @exception IllegalArgumentException
     * @param bcenter
     * @param groupID - name of resource control
     */
    public static BWorkflowResourceControl createWorkflowRC(BCenter bcenter, String groupID)
    {
        // Controls created here have no application until setBApplication is called.
        return createWorkflowRC(null, bcenter, groupID);
    }

    
}
