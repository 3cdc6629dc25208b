package com.obnetia.brisque.javaFE.workflow;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.util.HashMap;
import java.util.Properties;

/**
 * BWorkflowResourceControl is a general resource control class for this plugin.
 * Steps to using the resource control:
 * 1. Construct an BWorkflowResourceControl object. Use the constructor method by specifying
 *      a) BApplication object
 *      b) BCenter object used for the lock and unlock calls
 *      c) Unique group ID. All locks made by this group ID use the group ID combined
 *          with the lock type when passed to the BCenter resource control's methods
 * 2. Set the policy
 * 3. Set the lock type
 * 4. Call handleResource with the unique ID and the lock/unlock state
 * 5. Call handleResource for each lock/unlock transaction. Set the lock type and policy
 * 		only when necessary
 */
public class BWorkflowResourceControl
{
    public static final int RETURN_ON_FAILURE_POLICY = 0;
    public static final int SHOW_MESSAGE_ON_FAILURE_POLICY = 1;
    
    private static final int LOCK_TYPE_START = 0;
    public static final int IN_USE_LOCK = 0;
    public static final int WRITE_LOCK = 1;
    private static final int LOCK_TYPE_END = 2;
    
    
    private int m_PolicyType;
    private int m_LockType;
    private String[] m_LockTypes;
    private String m_GroupID;

    private BApplication m_BApplication;
    private BCenter m_BCenter;
    private Properties m_Result;

    /**
     * This method creates an instance of BWorkflowResourceControl
     *
     * @exception IllegalArgumentException if bcenter or groupID is null, or groupID is blank
     * @param bcenter 
     * @param groupID - group ID for using BCenter lock/unlock resources
     */
    public BWorkflowResourceControl(BCenter bcenter, String groupID)
    {
        // A blank group ID would make every lock key just the lock type string, shared by all
        // groups.
        if (bcenter == null || groupID == null || groupID.trim().equals(""))
            throw new IllegalArgumentException("Illegal argument(s)");
        
        m_BCenter = bcenter;
        m_GroupID = groupID;

        // Defaults are show-message-on-failure and the in-use lock until the caller changes them.
        m_PolicyType = getDefaultPolicy();
        m_LockType = getDefaultLockType();
        
        // Must run after m_GroupID is set, since every key is built from it.
        buildLockTypesArray();
    }
    
    private void buildLockTypesArray()
    {
        // The array is indexed directly by lock type, so its size spans LOCK_TYPE_START to
        // LOCK_TYPE_END; with two types it holds groupID+"InUse" at 0 and groupID+"Write" at 1.
        m_LockTypes = new String[LOCK_TYPE_END - LOCK_TYPE_START];
        
        for (int i = 0; i < m_LockTypes.length; ++i)
        {
            // Each key is the group ID followed by the lock type string, so a group "Jobs" locks
            // under "JobsInUse" or "JobsWrite"; the same resource can hold one lock of each type
            // independently.
            m_LockTypes[i] = new StringBuffer().append(m_GroupID).append(BWorkflowResourceControl.getLockTypeString(i)).toString();
        }
    }

    /**
     * This method creates an instance of BWorkflowResourceControl
     *
     * @exception IllegalArgumentException if bcenter or groupID is null, or groupID is blank
     * @param bApp
     * @param bcenter
     * @param groupID - group ID for using BCenter lock/unlock resources
     */
    public BWorkflowResourceControl(BApplication bApp, BCenter bcenter, String groupID)
    {
        this(bcenter, groupID);
        // The application may stay null; it can be set later with setBApplication.
        m_BApplication = bApp;
    }
    
    public Properties getResult()
    {
        return m_Result;
    }
    
    /**
     * This method sets the policy type used if the lock or unlock fails
     * 
     * @param policyType
     */
    public void setPolicy(int policyType)
    {
        m_PolicyType = policyType;
    }

    /**
     * This method sets the BApplication instance
     * 
     * @param bApp BApplication
     */
    public void setBApplication(BApplication bApp)
    {
        m_BApplication = bApp;
    }
    
    /**
     * This method retrieves the policy type
     * 
     * @return int
     */
    public int getPolicy()
    {
        return m_PolicyType;
    }
    
    /**
     * This method returns the default policy type
     * 
     * @return int
     */
    public final static int getDefaultPolicy()
    {
        return SHOW_MESSAGE_ON_FAILURE_POLICY;
    }

    /**
     * This method sets the type of lock
     * 
     * @param lockType
     */
    public void setLockType(int lockType)
    {
        m_LockType = lockType;
    }
    
    /**
     * This method retrieves the type of lock
     * 
     * @return int
     */
    public int getLockType()
    {
        return m_LockType;
    }
    
    /**
     * This method returns the default type of lock
     * 
     * @return int
     */
    public final static int getDefaultLockType()
    {
        return IN_USE_LOCK;
    }
    
    /**
     * This method sets the resource locked or unlocked
     * 
     * @param resourceID unique ID of the resource
     * @param isLock state of the lock
     */
    public boolean setResourceLocked(String resourceID, boolean isLock)
    {
        return setResourceLocked(resourceID, isLock, getLockType());
    }
    
    /**
     * This method sets the resource locked or unlocked
     * 
     * @param resourceID unique ID of the resource
     * @param isLock state of the lock
     * @param lockType type of lock
     */
    public boolean setResourceLocked(String resourceID, boolean isLock, int lockType)
    {
        if (isLock)
            return lockResource(resourceID, lockType);
        return unlockResource(resourceID, lockType);
    }
    
    /**
     * This method retrieves the group ID
     * 
     * @return String
     */
    public String getGroupID()
    {
        return m_GroupID;
    }

    /**
     * This method retrieves the group ID with the current lock type
     * 
     * @return String
     */
    public String getLockTypeGroupID()
    {
        return getLockTypeGroupID(getLockType());
    }

    /**
     * This method retrieves the group ID with the given lock type
     * 
     * @param lockType
     * @return String
     */
    public String getLockTypeGroupID(int lockType)
    {
        // An out-of-range lock type falls back to the default IN_USE_LOCK rather than throwing, so
        // a bad value such as 5 silently acts on the in-use lock.
        if (lockType < LOCK_TYPE_START || lockType >= LOCK_TYPE_END)
            lockType = getDefaultLockType();
        return m_LockTypes[lockType];
    }
    
    /**
     * This method retrieves a lock type string for the given lock type
     * 
     * @param lockType
     * @return String
     */
    private static String getLockTypeString(int lockType)
    {
        switch(lockType)
        {
        case IN_USE_LOCK:
            return "InUse";
        case WRITE_LOCK:
            return "Write";
        default:
        }
        // Unknown lock types get the default type's string, matching the fallback in
        // getLockTypeGroupID so messages name the lock actually used.
        return getLockTypeString(getDefaultLockType());
    }

    /**
     * This method unlocks the resource
     * 
     * @param resourceID
     * @return boolean - whether the resource was unlocked
     */
    public boolean unlockResource(String resourceID)
    {
        return unlockResource(resourceID, getLockType());
    }

    /**
     * This method unlocks the resource
     * 
     * @param resourceID unique ID of the resource
     * @param lockType type of lock
     * @return boolean - whether the resource was unlocked
     */
    public boolean unlockResource(String resourceID, int lockType)
    {
        boolean rv = false;
        // A null resource ID is treated as a failure and never reaches the resource control.
        if (resourceID != null)
        {
        	System.out.println( "Unlocking Resource " + resourceID
        					+ " with group " + getLockTypeGroupID(lockType));
            rv = m_BCenter.getResourceControl().unlock(getLockTypeGroupID(lockType), resourceID);
            // Clears any failure details left by an earlier lock so getResult does not report a
            // stale result after an unlock.
            m_Result = null;
        }
        return rv;
    }
    
    /**
     * This method checks if the resource is locked with the current lock type
     * 
     * @param resourceID
     * @return boolean - whether the resource is locked
     */
    public boolean isLocked(String resourceID)
    {
        return isLocked(resourceID, getLockType());
    }

    /**
     * This method checks if the resource is locked with any lock type of this group ID
     * 
     * @param resourceID
     * @return boolean - whether the resource is locked
     */
    public boolean isLockedByGroup(String resourceID)
    {
        // Checks every lock type of this group, stopping at the first one held.
        for (int i = LOCK_TYPE_START; i < LOCK_TYPE_END; ++i)
        {
            if (isLocked(resourceID, i))
                return true;
        }
        return false;
    }

    /**
     * This method checks if the resource is locked with the given lock type
     * 
     * @param resourceID
     * @param lockType
     * @return boolean - whether the resource is locked
     */
    public boolean isLocked(String resourceID, int lockType)
    {
        // Unlike lock and unlock, no null check is made here, so the resource ID is passed through
        // as given.
        return m_BCenter.getResourceControl().isLocked(getLockTypeGroupID(lockType), resourceID);
    }

    /**
     * This method locks the resource
     * 
     * @param resourceID
     * @return boolean - whether the resource was locked
     */
    public boolean lockResource(String resourceID)
    {
        return lockResource(resourceID, getLockType());
    }

    /**
     * This method locks the resource
     * 
     * @param resourceID unique ID of the resource
     * @param lockType type of lock
     * @return boolean - whether the resource was locked
     */
    public boolean lockResource(String resourceID, int lockType)
    {
        boolean rv = false;
        if (resourceID != null)
        {
        	System.out.println( "Locking Resource " + resourceID
        					+ " with group " + getLockTypeGroupID(lockType));
            m_Result = m_BCenter.getResourceControl().lock(getLockTypeGroupID(lockType), resourceID);
            // The resource control returns null on success; a non-null result describes the
            // failure and stays in m_Result for getResult and error reporting.
            rv = (m_Result == null);
        }
        return rv;
    }

    /**
     * This method retrieves the locked resources with the current lock type
     * 
     * @return HashMap
     */
    public HashMap getLockedResources()
    {
        return getLockedResources(getLockType());
    }

    /**
     * This method retrieves the locked resources with the given lock type
     * 
     * @param lockType
     * @return HashMap
     */
    public HashMap getLockedResources(int lockType)
    {
        return m_BCenter.getResourceControl().getLockedResources(getLockTypeGroupID(lockType));
    }

    /**
     * This method locks or unlocks the resource and handles a failure according
     * to the current policy
     * 
     * @param resourceID unique ID of the resource
     * @param isLock state of the lock
     */
    public void handleResource(String resourceID, boolean isLock)
    {
        handleResource(resourceID, isLock, getLockType());
    }

    /**
     * This method locks or unlocks the resource and handles a failure according
     * to the current policy
     * 
     * @param resourceID unique ID of the resource
     * @param isLock state of the lock
     * @param lockType type of lock
     */
    public void handleResource(String resourceID, boolean isLock, int lockType)
    {
        // A null resource ID is ignored entirely: no lock attempt and no error handling.
        if (resourceID != null)
        {
            if (!setResourceLocked(resourceID, isLock, lockType)) handleError(resourceID, isLock, lockType);
        }
    }

    /**
     * This method handles a failed lock or unlock according to the current policy
     */
    private void handleError(String resourceID, boolean isLock, int lockType)
    {
        System.out.println("handleError for " + resourceID);
        // Policy is read at failure time, so the policy in effect is the one set when the error
        // occurs, not when the call began.
        switch(getPolicy())
        {
        case RETURN_ON_FAILURE_POLICY:
            return;
        case SHOW_MESSAGE_ON_FAILURE_POLICY:
            StringBuffer msg = new StringBuffer("Failed to ");
            msg.append(isLock ? "lock" : "unlock");
            msg.append(" resource ");
            msg.append(resourceID);
            msg.append(". Lock type is ");
            msg.append(getLockTypeString(lockType));
            msg.append(". ");
            System.err.println("Error Lock " + msg.toString());
            System.err.println("Additional Information: ");
            // Shows the failure details kept from the last lock attempt; after a failed unlock
            // this is null.
            System.err.println(String.valueOf(getResult()));
  			BOptionPane.showMessageDialog(null, msg, getGroupID(),
  							BOptionPane.ERROR_MESSAGE);
            break;
        default:
            // Set default and try again
            setPolicy(getDefaultPolicy());
            handleError(resourceID, isLock, lockType);
            break;
        }
    }

}
