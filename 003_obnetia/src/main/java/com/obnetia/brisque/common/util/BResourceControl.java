package com.obnetia.brisque.common.util;

import java.util.HashMap;
import java.util.Properties;

/**
 * Lock control for named resources in named groups, with lock and unlock events carried as
 * Properties.
 */
public interface BResourceControl
{
	public final static String SERVICE_ID="SERVICE_ID"; 
	
	/**
	 * Identifies the locked-resources service, set in messages under the SERVICE_ID key.
	 */
	public final static String RESOURCE_SERVICE_ID="B_LOCKED_RES"; 

	/**
	 * These names are the keys of an event or owner Properties object; the owner id is the only
	 * key BLockedResources requires.
	 */
	public final static String GROUP_NAME="GROUP_NAME";
	public final static String RESOURCE_NAME="RESOURCE_NAME";
	public final static String OWNER_ID	="OWNER_ID";
	public final static String HOST_NAME="HOST_NAME";
	public final static String USER_NAME="USER_NAME";
	public final static String ERROR="ERROR";

	/**
	 * Key whose value is one of the event type constants below.
	 */
	public final static String EVENT_TYPE="EVENT_TYPE";
	public final static String LOCK_EVENT="LOCK_EVENT";		// When an resource is locked
	public final static String UNLOCK_EVENT="UNLOCK_EVENT";	// When an resource is unlocked
	/**
	 * Event type value that marks neither a lock nor an unlock.
	 */
	public final static String TEST_EVENT="TEST_EVENT";
	
// 	Returns current locked resources with their owners
	public HashMap getLockedResources(String Group);
	
	// Return true if the resource is locked
	public boolean isLocked(String Group, String Resource);

	// Returen the Properties object of the owner if the file is locked null otherwise
	public Properties getOwnerProperties(String Group, String Resource);
	
	// Lock the same file in a group return the properties of owner for that group if supported
	public Properties lock(String Group, String Resource);	

	/**
	* Lock multiple resources
	*  if it return false (failed) then it is NOT guaranteed that no resources were locked.
	*  Some might or might not be.
	*/
	public Properties lock(String Group, String[] Resources);	

	// Unlock the same file in a group
	public boolean unlock(String Group, String Resource);	
	
	/**
	 * Unlock the same file in a group
	 * Note that if false is returns, it is not guranteed that none of the
	 * resources were unlocked.
	 */
	public boolean unlock(String Group, String[] Resources);	

	// Check that it is the BLockEvent
	public boolean isResourceControlEvent(Properties oProperties);

	// Check that it is the BLockEvent
	public boolean isLockEvent(Properties oProperties);

	// Check that it is an Unlock Event
	public boolean isUnLockEvent(Properties oProperties);

	// get the group name
	public String getGroupName(Properties oProperties);

	// get the resource name
	public String getResourceName(Properties oProperties);

	// get owner user name
	public String getUserName(Properties oProperties);

	// get owner host name
	public String getHostName(Properties oProperties);
}
