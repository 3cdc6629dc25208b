/*
 * Applies one edit to a user's Workflow Palette properties file, or deletes or renames a file or
 * hot folder on disk, then broadcasts the change as a PropertyChangeEvent. The properties hold
 * numbered groups of names under keys built from primary and secondary, such as
 * primary.Groups.Values, primary.GroupN.Name, primary.GroupN.Values and
 * primary.GroupN.<secondary>M.Name. A caller sets the user name, the group name and the data
 * through setUpdateData, then calls execute, which picks the file-system path or the properties
 * path under one lock shared by all instances. The helpers share the loaded properties field and
 * write it back through save. save sets the success flag, and fireEvent reads it, so each change
 * is saved before its event is sent.
 */
package com.obnetia.brisque.javaFE.wfp.shared;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.hotFolders.BrisqueHotFolders;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.server.appserver.BAppDataHandler;
import com.obnetia.brisque.server.appserver.BAppServer;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.rmi.server.UID;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * 
 * This class will change data in Workflow Palette properties files
 */
public final class WfpUpdateProperties implements ExecutionInterface, ParamsInterface {
		        
    /**
     * A groupKey or subKey of -1 means no group or no member. subKey -1 alone targets a whole
     * group, and both at -1 send execute to the file-system path.
     */
    public final static int EMPTY_GROUP_KEY = -1;
    public final static int EMPTY_SUB_KEY = -1;

/**
 * Prefixes of every event name. validate rejects any name that starts with the group prefix and
 * screens names that start with the template prefix.
 */
public final static String EVENT_KEY_GROUP = "group"; 	//$NON-NLS-1$
public final static String EVENT_KEY_HOTFOLDER = "hotfolder"; 	//$NON-NLS-1$
public final static String EVENT_KEY_TEMPLATE = "template"; 	//$NON-NLS-1$
  
	/**
	 * Each event name is a prefix plus a verb, for example "group" + "Deleted" gives
	 * "groupDeleted". Group events are sent only by the instance fireEvent, because
	 * fireWorkflowPaletteEvent throws for them.
	 */
	public final static String GROUP_DELETED = EVENT_KEY_GROUP + "Deleted"; 	//$NON-NLS-1$
	public final static String GROUP_RENAMED = EVENT_KEY_GROUP + "Renamed"; 	//$NON-NLS-1$
    public final static String GROUP_CREATED = EVENT_KEY_GROUP + "Created"; 	//$NON-NLS-1$
    public final static String GROUP_MODIFIED = EVENT_KEY_GROUP + "Modified"; 	//$NON-NLS-1$
    
	/**
	 * Sent by updateFileSystem once removeHotFolder reports success.
	 */
	public final static String HOTFOLDER_DELETED = EVENT_KEY_HOTFOLDER + "Deleted"; 	//$NON-NLS-1$
	public final static String HOTFOLDER_CREATED = EVENT_KEY_HOTFOLDER + "Created"; 	//$NON-NLS-1$
	public final static String HOTFOLDER_MODIFIED = EVENT_KEY_HOTFOLDER + "Modified"; 	//$NON-NLS-1$
    
	/**
	 * TEMPLATE_CHANGED is sent with the deleted hot folder's template name array as its old value.
	 * The other template events carry paths.
	 */
	public final static String TEMPLATE_DELETED = EVENT_KEY_TEMPLATE + "Deleted"; 	//$NON-NLS-1$
	public final static String TEMPLATE_RENAMED = EVENT_KEY_TEMPLATE + "Renamed"; 	//$NON-NLS-1$
	public final static String TEMPLATE_CREATED = EVENT_KEY_TEMPLATE + "Created"; 	//$NON-NLS-1$
	public final static String TEMPLATE_MODIFIED = EVENT_KEY_TEMPLATE + "Modified"; 	//$NON-NLS-1$
	public final static String TEMPLATE_CHANGED = EVENT_KEY_TEMPLATE + "Changed"; 	//$NON-NLS-1$
              
	// constants to locate the property files
	public final static String APPL_FILE_NAME = "WFP.properties"; 	//$NON-NLS-1$    		        
    /**
     * Prefixes that fit the primary and secondary fields. With HF and Folder, member keys take the
     * form HF.Group1.Folder2.Name.
     */
    public final static String TEMPLATES_PRIMARY_KEY = "Templates";
    public final static String TEMPLATES_SECONDARY_KEY = "Template";
    public final static String OPERATIONS_PRIMARY_KEY = "Operations";
    public final static String OPERATIONS_SECONDARY_KEY = "Operation";
    public final static String HOT_FOLDERS_PRIMARY_KEY = "HF";
    public final static String HOT_FOLDERS_SECONDARY_KEY = "Folder";
        
    /**
     * Working copy of the properties file. load fills it, the helpers read and change it, save
     * writes it, and execute sets it back to null. updatePropertiesFile(String, ...) replaces it
     * with each other user's file in turn.
     */
    public Properties properties;
    
    // public data section
    // location data
    public String primary;
    /**
     * primary starts every key. secondary sits between the group header and the member number.
     */
    public String secondary;
    // data
    public String newValue;
    /**
     * oldValue null with newValue set means add. Both set means rename or modify, and oldValue
     * must match the stored name. newValue null means delete.
     */
    public String oldValue;
    /**
     * groupKey is a 1-based position in primary.Groups.Values, not the group number itself. subKey
     * is a 1-based position in the group's Values list, and a position past the end means a new
     * member.
     */
    public int groupKey;
    public int subKey;

	
	// constants as protected
	protected static final String USERS_ENV_VAR = "brisque.users.path"; 	//$NON-NLS-1$												
		    
	/**
	 * Created once when the class loads. It is the default propagation id of every instance and
	 * the propagation id of static events.
	 */
	protected final static UID RANDOM_UID = new UID();
    
    /**
     * Static scratch field that holds an event between its creation and sendData, and is set to
     * null afterwards.
     */
    private static transient PropertyChangeEvent propertyEvent = null;
    // ensures only one modification at the same time
    private static transient Object fileSync = new Object();
	
	/** 
	 * Class logger.
	 */
	private static transient BLog classLog = new BLog( WfpUpdateProperties.class.getName() );
    
    // private data section   
	// client ID for proagation events
    // for global events, use the global constructor
    private UID id = RANDOM_UID;

    // user of the client
    private String userName;
    
    // group name, to insure sync w/ group data
    private String groupName;
    
    // execution state
    private boolean isSuccess = false;
    // for logging!
    private String failureReason = null;
    
    /**
     * Default constructor
     */
    public WfpUpdateProperties()
    {
        // id keeps RANDOM_UID, so this instance's events share their propagation id with the
        // static events.
        super();
    }
            
    /**
     * Construct with client ID
     * @param id - UID, client ID for propagation event
     */
    public WfpUpdateProperties( UID id )
    {
        // The assignment happens before the check, but an exception means the caller never
        // receives the instance.
        this.id = id;
        if( id == null ) throw new IllegalArgumentException("id can't be null");
    }
    
   	/**
	 * Set the user name
	 * @param userName String
	 */
	public void setUserName( String userName )
	{
		// getUserPath lowercases this name to find the user's folder.
		this.userName = userName;
	}
	
	/**
	 * @return String, user name
	 */
	public String getUserName()
	{
		return userName;
	}  
        
    /**
     * Set the group name
     * @param name String, group name
     */
    public void setGroupName( String name )
    {
        // Must equal the stored group name. getGroupInitialHeader uses it to find the right group
        // when the positional groupKey points at another group.
        this.groupName = name;
    }
    
    /**
     * 
     * @return String, group name
     */
    public String getGroupName() {
        return groupName;
    }
	
	/**
	 * After command execution, check if the operation succeeded
	 * @return boolean, operation success flag
	 */
	public boolean isOperationSuccess()
	{
		// save sets this flag from its write result, and updateFileSystem sets it on success.
		// execute clears it first, and fireEvent clears it if no handler exists.
		return isSuccess;
	}
    
    
	/**
	 * After command execution, check the reason for failure
	 * @return String, failure reason or <B>null</B>
	 */
	public String getFailureReason()
	{
		// Stays null when execute does nothing, for example on the file-system path with a null
		// oldValue.
		return failureReason;
	}
    

    /**
     * 
     * @param primary
     * @param secondary
     * @param groupKey
     * @param subKey
     * @param newValue
     */
    public void setUpdateData( String primary, String secondary, int groupKey, int subKey, String newValue )
    {
        // Clears oldValue, so a five-argument call means add or delete without a name check.
        // isSuccess is not reset here; execute resets it.
        this.primary = primary;
        this.secondary = secondary;
        this.groupKey = groupKey;
        this.subKey = subKey;
        this.newValue = newValue;
        this.oldValue = null;
        failureReason = null;
    }
	
    /**
     * 
     * @param primary
     * @param secondary
     * @param groupKey
     * @param subKey
     * @param oldValue
     * @param newValue
     */
    public void setUpdateData( String primary, String secondary, int groupKey, int subKey, String oldValue, String newValue )
    {
        // Sets oldValue after delegating because the five-argument overload clears it.
        setUpdateData( primary, secondary, groupKey, subKey, newValue );
        this.oldValue = oldValue;
    }
            		
    /**
     * Deletes the group at position groupKey, its member names, name key and Values key, then
     * removes that position from the top-level list, saves and sends GROUP_DELETED.
     */
    private void removeGroup( StringBuffer groupInitialHeader, StringBuffer groupSecondaryHeader, String allValuesKey, int[] allVals ) throws Exception
    {
        // get all values of the group
        String groupValuesKey = buildGroupValuesKey( groupInitialHeader );
        // Member numbers of the group. A missing Values key yields an empty array, so no member
        // keys are removed.
        int gVals[] = extractValues( groupValuesKey );

        for(int i = 0; i < gVals.length; i++) {
            // Each listed member number N has a key header + N + ".Name". Removing a key that is
            // not there does nothing.
            properties.remove( buildNameKey( groupSecondaryHeader, gVals[i] ) );
        }
        
        // remove group name
        oldValue = (String) properties.remove( buildGroupNameKey(groupInitialHeader ) );
        // remove group values
        properties.remove( groupValuesKey );
        // replace all groups values
        String newAllVals = indexArrayToString( groupKey, allVals, false );
        // Removal is by position. With allVals [4,7,9] and groupKey 2, the list becomes "4,9".
        properties.setProperty( allValuesKey, newAllVals );
        
        // Saved before fireEvent, because fireEvent sends nothing unless save succeeded.
        save();
        classLog.debug( getUserName() + " removed Group " + toString() ); // NLSUtil.ignore   
        
        // create data for notification
        WfpUpdateData data = new WfpUpdateData( groupKey, subKey );
        // Action type 0 goes with deletion. The old group name travels in the data, which is
        // passed as the event's old value.
        data.setActionType( 0 );
        data.setOldValue( oldValue );
        data.setMetaData( getUserName(), primary, oldValue, null );
        
        fireEvent( WfpUpdateProperties.GROUP_DELETED, data, null );
    }
    
    /**
     * Writes a new group with number groupIndex, an empty member list and that number appended to
     * the top-level list, then saves and sends GROUP_CREATED.
     */
    private void addGroup( StringBuffer groupInitialHeader, String allValuesKey, int[] allVals, int groupIndex ) throws Exception
    {                       
        properties.put( buildGroupNameKey( groupInitialHeader ), newValue );
        // An empty Values string later tokenizes to an empty array, so the new group starts with
        // no members.
        properties.put( buildGroupValuesKey( groupInitialHeader ), "" );    //$NON-NLS-1$
        // Add mode appends the number only if it is absent. With allVals [1,3] and groupIndex 2,
        // the result is "1,3,2".
        String newAllVals = indexArrayToString( groupIndex, allVals, true );
        properties.put( allValuesKey, newAllVals );
        
        save();
        classLog.debug( getUserName() + " addGroup " + toString() ); // NLSUtil.ignore           			        				                 
        
        // create data for notification
        WfpUpdateData data = new WfpUpdateData( groupKey, subKey );
        data.setData( oldValue, newValue, 1 );
        data.setMetaData( getUserName(), primary, newValue, null );
        
        // The data object is sent as the event's new value, with action type 1.
        fireEvent( WfpUpdateProperties.GROUP_CREATED, null, data );        
    }
    
    /**
     * Removes the member at 1-based position groupMemberIndex from the group's Values and deletes
     * its name key if present, then saves and sends GROUP_MODIFIED only if a key was removed.
     */
    private void removeGroupMember( StringBuffer groupInitialHeader, String groupValuesKey, String groupMemberKey, int[] groupValues, int groupMemberIndex ) throws Exception
    {
        // Read before any change so the event can name the group.
        String groupName = properties.getProperty( buildGroupNameKey( groupInitialHeader ) );
        // update properties file
        boolean keyContained = properties.containsKey( groupMemberKey );
        if( keyContained )  // we need it for Modify msg
        {
            // The removed name is kept in oldValue for the notification.
            oldValue = properties.remove( groupMemberKey ).toString();      
            // A present member key together with an empty Values list is treated as an
            // inconsistent file.
            if( groupValues.length == 0) throw new IllegalStateException("Group can't be empty.");
        }
        
        // Removal is by position, not by member number.
        String newGroupVals = indexArrayToString( groupMemberIndex, groupValues, false );
        Object oldGroupValues = properties.setProperty( groupValuesKey, newGroupVals );	                                
        System.out.println( "Old " + oldGroupValues + ", new " + newGroupVals );
        save();
        classLog.debug( getUserName() + " removeGroupMember " + toString() ); // NLSUtil.ignore
        
        // Without a removed key there is no old name to report, so no event is sent, although
        // Values was still rewritten and saved.
        if( keyContained )
        {
            // create data for notification
            WfpUpdateData data = new WfpUpdateData( groupKey, subKey );
            data.setData( oldValue, newValue, 3 );
            data.setMetaData( getUserName(), primary, groupName, oldValue );
            
            fireEvent( WfpUpdateProperties.GROUP_MODIFIED, null, data );    
        }
    }
    
    /**
     * Writes newValue under groupMemberKey and ensures the member number groupMemberIndex is
     * listed in Values. It then saves and sends GROUP_MODIFIED unless the stored name did not
     * change.
     */
    private void updateGroupMember( StringBuffer groupInitialHeader, String groupValuesKey, String groupMemberKey, int[] groupValues, int groupMemberIndex ) throws Exception
    {
        String groupName = properties.getProperty( buildGroupNameKey( groupInitialHeader ) );
        
        // update properties file
        if( properties.containsKey( groupMemberKey ) )
        {                            
            // oldValue takes the previous name only when the key existed. Otherwise it keeps
            // whatever setUpdateData gave it, which is null for an add.
            oldValue = (String) properties.setProperty( groupMemberKey, newValue );     
        }
        else
        {
            properties.put( groupMemberKey, newValue );
        }
        // Here groupMemberIndex is a member number, not a position. A number already listed leaves
        // Values unchanged.
        String newGroupValues = indexArrayToString( groupMemberIndex, groupValues, true );
        Object oldGroupValues = properties.setProperty( groupValuesKey, newGroupValues );
        System.out.println( "updateGroupMember: Old " + oldGroupValues + ", new " + newGroupValues);
        save();
        classLog.debug( getUserName() + " updateGroupMember " + toString() ); // NLSUtil.ignore

        // avoid un-necessary events
        if( oldValue != null && oldValue.equals( newValue ) ) return;
        
        // create data for notification
        WfpUpdateData data = new WfpUpdateData( groupKey, subKey );
        // Action type 3 marks a member change. The group name goes into the metadata so listeners
        // can tell which group changed.
        data.setData( oldValue, newValue, 3 );
        data.setMetaData( getUserName(), primary, groupName, newValue );
        
        fireEvent( WfpUpdateProperties.GROUP_MODIFIED, null, data );    
    }
    
    /**
     * Renames the group whose header is given. It saves and sends GROUP_RENAMED unless the name is
     * unchanged.
     */
    private void updateGroup( StringBuffer groupInitialHeader ) throws Exception
    {
        // setProperty returns the previous name, or null if the key was absent.
        oldValue = (String) properties.setProperty( buildGroupNameKey( groupInitialHeader ), newValue );     
        save();
        classLog.debug( getUserName() + " updateGroup " + toString() ); // NLSUtil.ignore        
        // avoid un-necessary events
        if( oldValue != null && oldValue.equals( newValue ) ) return;
        
        // create data for notification
        WfpUpdateData data = new WfpUpdateData( groupKey, subKey );
        // Action type 2 marks a group rename.
        data.setData( oldValue, newValue, 2 );
        data.setMetaData( getUserName(), primary, oldValue, null );
        
        fireEvent( WfpUpdateProperties.GROUP_RENAMED, null, data );
    }
    
    /**
     * Properties path of execute. It loads the user's file, then adds a group when groupKey is
     * past the end, or else resolves the group and renames or deletes it (subKey -1) or adds,
     * changes or deletes one member.
     */
    private void updatePropertiesFile() throws Exception 
    {        
        load();

			// Top-level list of group numbers, for example primary "HF" gives key
			// "HF.Groups.Values".
			String allValuesKey = primary + ".Groups.Values";	//$NON-NLS-1$
			int[] allVals = extractValues( allValuesKey );
			// With two groups and groupKey 3, the position is past the end, which is valid only
			// for creating a group.
			if( allVals.length < this.groupKey )
			{                
				// Only a pure create passes: no old name, a new name and no member position.
				if( oldValue == null  && newValue != null && subKey == EMPTY_SUB_KEY )
				{
					int newGroupIndex = getFirstNotInArray( allVals );                     
					addGroup( buildGroupInitialHeader( newGroupIndex ), allValuesKey, allVals, newGroupIndex );                    
				}                
				else
				{
					classLog.error("Data inconsistancy! " + toString() ); // NLSUtil.ignore
					failureReason = "Data inconsistancy! "; // NLSUtil.ignore
				}
				// Returns on both branches. Success comes only from addGroup's save; the error
				// branch leaves isSuccess false.
				return;
			}
            
			// Resolves the group by groupKey, corrected by groupName when the position is stale.
			StringBuffer groupInitialHeader = getGroupInitialHeader( allVals );
            StringBuffer groupSecondaryHeader = buildGroupSecondaryHeader( groupInitialHeader );
            
            // subKey -1 targets the group itself.
            if( subKey == EMPTY_SUB_KEY )
            {                        
                if( newValue == null )
                {
                    // delete
                    removeGroup( groupInitialHeader, groupSecondaryHeader, allValuesKey, allVals );                                                                                           
                }
                else
                {                        
                    // new value is specified so update group name
                    updateGroup( groupInitialHeader );
                }
            }
            else        // modify group member
            {                    
                // Member list of the resolved group, for example "HF.Group2.Values".
                String groupValuesKey = buildGroupValuesKey( groupInitialHeader );                    
                int gVals[] = extractValues( groupValuesKey );
                
                // For example, with gVals [1,2] and subKey 5, a rename or modify is rejected, but
                // an add or a delete still goes on.
                if( gVals.length < subKey && oldValue != null && newValue != null )
                {
                    classLog.error("Trying to modify non-existant group!"); // NLSUtil.ignore
                    failureReason = "Trying to modify non-existant group!"; // NLSUtil.ignore
                }
                else
                {
                    // get old operation
                    int groupMemberIndex = getGroupMemberIndex( groupSecondaryHeader, gVals );
                    // The result is a 1-based position when oldValue matched. Otherwise it is the
                    // first free member number, which an add uses as the new number.
                    classLog.debug( "groupMemberIndex of " + oldValue + " is " + groupMemberIndex ); // NLSUtil.ignore
                    // Guards the later gVals[groupMemberIndex - 1] access and confirms that the
                    // member at that position really holds oldValue.
                    if( oldValue != null && ( groupMemberIndex > gVals.length
                            || !oldValue.equals( properties.getProperty( buildNameKey( groupSecondaryHeader, gVals[groupMemberIndex - 1] ) ) ) ) )
                    {
                        classLog.error("Group member not found! " + toString() ); // NLSUtil.ignore
                        failureReason = "Group member not found!"; // NLSUtil.ignore
                        return;
                    }
                    
                    // for adding string to a group
                    int groupKey = (oldValue == null) ? groupMemberIndex : gVals[groupMemberIndex - 1];
                    
                    // The local groupKey, which shadows the field, is the member number. For an
                    // add with gVals [1,2] it is 3. For a match at position 2 of [2,5,6] it is 5,
                    // giving key header + "5.Name".
                    String keyName = buildNameKey( groupSecondaryHeader, groupKey );
                    classLog.debug("keyName " + keyName ); // NLSUtil.ignore
                
                    // An add or modify passes the member number. A delete passes the position,
                    // because removal from Values is positional.
                    if( newValue != null )  // modify or add a property
                    {
                        // update a group member
                        updateGroupMember( groupInitialHeader, groupValuesKey, keyName, gVals, groupKey );
                    }
                    else        // delete property
                    {
                        removeGroupMember( groupInitialHeader, groupValuesKey, keyName, gVals, groupMemberIndex );
                    }
                }
            }
    }
    
    /**
     * File-system path of execute. With a newValue, an existing file at oldValue is renamed.
     * Without one, a file is deleted, or else oldValue is taken as a hot folder and removed. Every
     * user's properties are then updated and an event is sent.
     */
    private void updateFileSystem() throws Exception
    {
        // A null oldValue does nothing: isSuccess stays false and failureReason stays null.
        if( oldValue != null )
        {
            if( newValue == null ) // delete File
            {            
                // An existing path is taken to be a template file. Otherwise oldValue is treated
                // as a hot folder name.
                if( FSUtilities.fileExists( oldValue ) )  // template deleted
                {
                    // isSuccess is set before the follow-up steps because fireEvent checks it.
                    // updateAllProperties does not call save, so the flag survives.
                    if( FSUtilities.delete( oldValue ) )
                    {
                        isSuccess = true;
                        updateAllProperties( oldValue, newValue );
                        // update the event
                        fireEvent( WfpUpdateProperties.TEMPLATE_DELETED, oldValue, newValue );
                    }
                    else
                    {
                        classLog.error( "Failed to delete file " + oldValue ); // NLSUtil.ignore                  
                        failureReason = "Failed to delete file "; // NLSUtil.ignore
                    }
                }
                else    // hot folder deleted
                {                                
                    // The template names are fetched before the hot folder is removed, so
                    // TEMPLATE_CHANGED can list them.
                    BrisqueHotFolders bhf = new BrisqueHotFolders();
                    String hfTemplate[] = bhf.getTemplates( oldValue );
                    // A return value of 0 is treated as success.
                    if( bhf.removeHotFolder( oldValue ) == 0)
                    {
                        isSuccess = true;
                        updateAllProperties( oldValue, newValue );
                        fireEvent( HOTFOLDER_DELETED, oldValue, newValue );
                        fireEvent( TEMPLATE_CHANGED, hfTemplate, null );
                    }
                    else
                    {
                        classLog.error( "Failed to delete Hot Folder " + oldValue ); // NLSUtil.ignore                   
                        failureReason = "Failed to delete Hot Folder "; // NLSUtil.ignore
                    }                
                }
            }
            else if( FSUtilities.fileExists( oldValue ) ) // rename
            {
                // A rename applies only to an existing file, and every user's references are
                // rewritten to the new path.
                if( FSUtilities.rename( oldValue, newValue ) )
                {
                    isSuccess = true;
                    updateAllProperties( oldValue, newValue );
                    fireEvent( WfpUpdateProperties.TEMPLATE_RENAMED, oldValue, newValue );
                }
                else
                {
                    classLog.error( "Failed to rename from " + oldValue + " to " + newValue ); // NLSUtil.ignore                   
                    failureReason = "Failed to rename from " + oldValue + " to " + newValue; // NLSUtil.ignore
                }
                
            }
            else // old path is not an existing file
            {
                // A newValue with an oldValue that is not an existing file ends here with no
                // change.
                classLog.error( "Rename operation not supported." ); // NLSUtil.ignore
                failureReason = "Rename operation not supported."; // NLSUtil.ignore
            }
        }
    }
    
    /**
     * Rewrites every user's WFP.properties so that member names equal to oldPath become newPath,
     * or are removed when newPath is null. Exceptions are printed and swallowed, so they never
     * change isSuccess.
     */
    private void updateAllProperties( String oldPath, String newPath )
    {
        String allValuesKey = primary + ".Groups.Values";	//$NON-NLS-1$
                
        try 
        {
            // If the users directory cannot be listed, listFiles returns null. The loop then
            // throws, the catch below handles it, and no file is touched.
            File users = new File( getUsersDirectory() );	        
            File files[] = users.listFiles();		    
            for (int i=0;i<files.length;i++) 
            {
                // update the properties file of every visible user folder
                if (files[i].isDirectory() && !files[i].isHidden())
                {
                    // Only visible subfolders that already hold a WFP.properties are updated. This
                    // user's own folder is one of them.
                    File props = new File( files[i], "WFP.properties" ); // NLSUtil.ignore
                    if( props.exists() )
                    {
                        updatePropertiesFile( props.getAbsolutePath(), allValuesKey, oldPath, newPath );
                    }
                }
            }            
        } 
        catch (Exception ex) 
        {ex.printStackTrace();}
        
    }
    
    /**
     * Updates one user's file. It walks every group in allValuesKey and compares each member name
     * with oldPath exactly.
     */
    private void updatePropertiesFile( String fileName, String allValuesKey, String oldPath, String newPath )
    {
        classLog.debug( "updating " + fileName + ", old " + oldPath + ", new " + newPath);
        
        // Replaces the shared properties field, so anything loaded earlier is dropped.
        properties = BAAUtils.loadProperties( fileName );
                
        int[] allVals = extractValues( allValuesKey );
                                                        
        for( int i = 0; i < allVals.length; i++ )
        {                        
            StringBuffer groupInitialHeader = buildGroupInitialHeader( allVals[i] );
            StringBuffer groupSecondaryHeader = buildGroupSecondaryHeader( groupInitialHeader );        
            String groupValuesKey = buildGroupValuesKey( groupInitialHeader );                    
            int gVals[] = extractValues( groupValuesKey );
            
            for( int j = 0; j < gVals.length; j++ )
            {
                String keyName = buildNameKey( groupSecondaryHeader, gVals[j] );
                String path = properties.getProperty( keyName );
                // Only exact string matches are changed. A null name is skipped.
                if( path != null && path.equals( oldPath ) )
                {                                
                    if( newPath != null )
                    {
                        properties.setProperty( keyName, newPath );
                    }
                    else
                    {
                        properties.remove( keyName );
                        // Removes position j+1 from the original gVals and rewrites the Values key
                        // from that array.
                        properties.setProperty( groupValuesKey, indexArrayToString( j + 1, gVals, false ) );
                    }
                }
            }
        }
        // A failed write is only logged, and the loop's caller is not told.
        if( !BUtils.propertiesToFile( properties, fileName ) ) classLog.error( "Failed to update properties file " + fileName ); // NLSUtil.ignore                
        
        // Cleared so this user's data does not remain as the instance's working copy.
        properties = null;
    }
    
    /**
     * Executes the update
     * @throws Exception - access to protected resources
     */
    public void execute() throws Exception 
    {
        // Reset first so a failure on any path leaves the flag false.
        isSuccess = false;
        // The lock is static and taken only here, so only one execute runs at a time across all
        // instances. Direct calls to load and save do not take it.
        synchronized( fileSync )
        {
            // Both keys at -1 (the EMPTY constants) mean a file or hot folder operation. Any other
            // combination edits the properties file.
            if( groupKey == -1 && subKey == -1 ) updateFileSystem();
            else  updatePropertiesFile();
        }
        // The working copy is dropped after every execute, so createGroupsString needs a new load
        // afterwards.
        properties = null;
    }
        	
	/**
	 * Saves the <code>Properties</code> file 
	 * @throws Exception - access to protected resources
	 */
	public void save() throws Exception 
	{
		// Cleared first so that a thrown exception or a failed write leaves the flag false. It is
		// the only flag fireEvent checks.
		isSuccess = false;
            
		// load, or an assignment to the public field, must happen before save.
		if( properties == null ) throw new IllegalArgumentException("Properties file is null."); // NLSUtil.ignore

		String propFile = getUserFullPath();
		classLog.debug( "Saving WFP properties file " + propFile ); // NLSUtil.ignore
		// The target is always the current user's file, derived from userName at call time.
		isSuccess = BUtils.propertiesToFile( properties, propFile );		
	}
    
    /**
     * 
     * @throws Exception
     */
    public void load() throws Exception
    {
        // Clears the success flag. The properties then come from the user's file, or from the
        // defaults when the user's file is empty.
        isSuccess = false;
        this.properties = loadUserProperties();
    }
		
	/**
	 * @return String, the global user path
	 */
	String getUsersDirectory()
	{            
		// Users root from the brisque.users.path system property.
		String usersPath = System.getProperty( USERS_ENV_VAR );
		
		if (usersPath == null)
		{
			System.err.println("Failed to get System property " + USERS_ENV_VAR); 						 	 //$NON-NLS-1$    	
			classLog.error("Failed to get System property " + USERS_ENV_VAR); 	//$NON-NLS-1$
			// Falls back to the JVM temp directory so a path is always returned.
			usersPath = System.getProperty( "java.io.tmpdir" );	// NLSUtil.ignore
		}				
		return usersPath;
	}	
	
	/**
	 * @return 	String, the path for the specific user
	 */
	String getUserPath()
	{					
		// For example, a users root of "/u" and user "Ann" give "/u/ann/" on a system whose
		// separator is '/'.
		StringBuffer sb = new StringBuffer( getUsersDirectory() );
		sb.append( File.separatorChar );
		// A null or empty user name leaves the path at the users root plus a separator.
		if (userName != null && !userName.equals(""))	//$NON-NLS-1$
		{
            // user folder names are lower case
			sb.append( userName.toLowerCase() );
            sb.append( File.separatorChar );
		}
		return sb.toString();
	}
	
    private String getUserDefaultPath()
    {            
        // Fixed location of the default palette settings.
        return "/eltezo/version/config/"; // NLSUtil.ignore
    }
    
    /**
     * 
     * @return <code>APPL_FILE_NAME</code> within default user path 
     */
    private String getUserDefaultFullPath()
    {
        return getUserDefaultPath() + APPL_FILE_NAME;	//$NON-NLS-1$
    }
    
	/**
	 * @return 	<code>APPL_FILE_NAME</code> within user path 
	 */
	String getUserFullPath()
	{
		// For example, "/u/ann/" + "WFP.properties".
		return getUserPath() + APPL_FILE_NAME;	//$NON-NLS-1$
	}
	
	/**
	 * Load the specific user properties
	 * and create from the default properties if not preset
	 * @return	<code>Properties</code> <code>Object</code>
	 */
	private Properties loadUserProperties()
	{	            
		// Loads the user's properties. When that set is empty, it makes sure the user's folder
		// exists, loads the defaults and stores them as the user's file.
		classLog.debug( "loading WFP properties for user " + getUserName() ); // NLSUtil.ignore
		Properties p = BAAUtils.loadProperties( getUserFullPath() );
		// An existing but empty user file is also replaced by the defaults.
		if( p.isEmpty() )
        {
			if( !FSUtilities.folderExists( getUserPath() ) )
			{
				if( !FSUtilities.createFolder( getUserPath() ) ) classLog.error( "Failed to create Folder " + getUserPath() ); // NLSUtil.ignore
			}
		
			classLog.debug( "loading default preferences for user " + userName ); // NLSUtil.ignore			
			p = BAAUtils.loadProperties( this.getUserDefaultFullPath() );
			if( p.isEmpty() ) 
            {
				classLog.info( "default preferences File " + getUserDefaultFullPath() + " is empty!" );	//$NON-NLS-1$ //$NON-NLS-2$
			}						
			// The defaults are stored even when they are empty, and a failed store is only logged.
			if( !BUtils.storeProperties( p, getUserFullPath() ) )
			{
				classLog.error( "Failed to save user WFP File " + getUserFullPath() ); // NLSUtil.ignore                			
			}            
		}		
		return p;
	}
    
    /**
     * Parse a value to int array
     * @param value String, value to parse
     * @param tokens String, token string
     * @return int[]
     */
    private static int[] deTokenize( String value, String tokens )
    {            
         // Splits on the given delimiters and parses each token. For example, "3,1,7" gives
         // [3,1,7]. A token with spaces or letters makes Integer.parseInt throw
         // NumberFormatException.
         StringTokenizer st = new StringTokenizer( value, tokens, false );
         int[] values = new int[ st.countTokens() ];
         int k = 0;
         while( st.hasMoreTokens() )
         {
             values[k] = Integer.parseInt( st.nextToken() );
             ++k;
         }
         st = null;
         return values;
    }
        
    /**
     * Sets an event for propagation
     * wrapper for two static functions
     * 
     * @param propName       the updated WRKFLWPL property name 
     * @param oldValue       the current value
     * @param newValue       the new value
     */
    public static void fireWorkflowPaletteEvent( String propName, Object oldValue, Object newValue )
    {
        // Public entry point for global events. Names that validate rejects are only logged.
        if( validate( propName, oldValue, newValue ) )
        {
            fireWFPEvent( propName, oldValue, newValue );
        }
        else 
        {
            classLog.debug( "ignored WFP event: " + propName + "\nOldValue = " + oldValue + "\nNewValue = " + newValue ); // NLSUtil.ignore                		
        }        
    }
    
    /**
     * Returns false for a null name, throws for group events, and rejects a template event whose
     * tested String value is a temporary name. Every other name passes.
     */
    private static boolean validate( String propName, Object oldValue, Object newValue )
    {
        boolean rv = false;
        if( propName != null )
        {
            if( propName.startsWith( EVENT_KEY_GROUP ) )
            {
                // Group events must go through an update on an instance, which saves before it
                // sends.
                throw new IllegalArgumentException("Can't fire group events!");
            }

            if( propName.startsWith( EVENT_KEY_TEMPLATE ) )
            {
                // hide internal prog names
                Object testedValue = null;

                // Only CHANGED and CREATED have a tested value, so the other template events
                // always pass.
                if( propName.equals( WfpUpdateProperties.TEMPLATE_CHANGED ) )
                {
                    testedValue = oldValue;
                }
                else if( propName.equals( WfpUpdateProperties.TEMPLATE_CREATED ) )
                {
                    testedValue = newValue;
                }

                // A null value or a value that is not a String, such as a String array, passes.
                if( testedValue != null && testedValue instanceof String )
                {
                    rv = !BFileUtils.isTemporaryName( (String)testedValue );
                }
                else rv = true;     // no change
            }
            else rv = true;     // all other are OK!
        }
        return rv;
    }
    
    /**
     * Looks up the handler registered under "WFP". It returns null, with a logged error, when the
     * services map is absent.
     */
    private static BAppDataHandler getDataHandler()
    {
        if( BAppServer.services != null )
        {
            return (BAppDataHandler) BAppServer.services.get( "WFP" );
        }
        else
        {
            classLog.error( "BAppServer services unavailable." ); // NLSUtil.ignore
            return null;
        }        
    }
    
    /**
     * Used to fire global events
     * @param propName       the new WRKFLWPL property name
     * @param oldValue	 old value
     * @param newValue	 new valie
     */
    protected static void fireWFPEvent( String propName, Object oldValue, Object newValue )
    {
        // always fire a new event!
        classLog.debug( "firing WFP event: " + propName + "\nOldValue = " + oldValue + "\nNewValue = " + newValue ); // NLSUtil.ignore
        // The event source is a new Object each time, and the propagation id is always the
        // class-wide RANDOM_UID.
        propertyEvent = new PropertyChangeEvent( new Object(), propName, oldValue, newValue );
        propertyEvent.setPropagationId( WfpUpdateProperties.RANDOM_UID );
        BAppDataHandler dh = getDataHandler();
        if( dh != null ) dh.sendData( propertyEvent );
        else classLog.error("Can't find BAppDataHandler instance for key WFP."); // NLSUtil.ignore
        propertyEvent = null;
    }
	
	/**
	 * Used to fire events, only after a successful operation
	 * 
	 * @param propName
	 * @param oldValue
	 * @param newValue
	 */
	protected void fireEvent( String propName, Object oldValue, Object newValue )
	{		
        // Sends the event only after a successful save or file operation, using this instance's id
        // as the propagation id.
        classLog.debug( "firing WFP event " + isSuccess);
		if( !isSuccess ) return;
                			
		classLog.info( "user '" + userName + "' caused " + propName);
		classLog.debug( "firing WFP event " + propName + "\nOldValue = " + oldValue + "\nNewValue = " + newValue ); // NLSUtil.ignore

		propertyEvent = new PropertyChangeEvent( new Object(), propName, oldValue, newValue );
		// The constructor id lets listeners recognise events from a given client. The default is
		// RANDOM_UID.
		propertyEvent.setPropagationId( id );		
        BAppDataHandler dh = getDataHandler();
        if( dh != null ) dh.sendData( propertyEvent );
        else 
        {
            // A missing handler turns the operation into a failure after the file has already been
            // written.
            isSuccess = false;
            failureReason = "Can't find WFP Message Handler";
            classLog.error( "Can't find WFP Message Handler" ); // NLSUtil.ignore 
        }
        propertyEvent = null;
	}
	
    /**
     * Returns the smallest integer from 1 up that is absent from arr, for example [1,2,4] gives 3
     * and [] gives 1. It rescans the array after each increment.
     */
    private static int getFirstNotInArray( int[] arr )
    {                  
        int k = 1;
        boolean isNumberOK = false;        
        
        if( arr.length < 1 )  // if array is empty return 1 
        {
            isNumberOK = true;         
        }
        
        while( !isNumberOK )
        {
            isNumberOK = true;
            for( int i = 0; i < arr.length; i++ )
            {
                if( arr[i] == k )
                {
                    k++; 
                    isNumberOK = false;
                    break;
                }                                                     				
            }
        }
        return k;
    }
    
    /**
     * Builds a comma list from array. In delete mode it skips the element at 1-based position
     * index, for example ([4,7,9], 2) gives "4,9". In add mode it appends index as a value if
     * absent, for example ([4,7], 5) gives "4,7,5".
     */
    private static String indexArrayToString( int index, int[] array, boolean isToAdd )
    {
        int arrIndex = index - 1;
        StringBuffer sb = new StringBuffer( array.length * 2 + 2 );
        boolean isAlreadyInArr = false;
		int i = 0;
        for( ; i < array.length; i++ )
        {
            if( !isToAdd )  // to delete
            {                            
                if( i != arrIndex )
                {
                    sb.append( array[i] );
                    sb.append( ',' );
                }
            }
            else  // to add
            {
                if( array[i] == index ) isAlreadyInArr = true;
                sb.append( array[i] );
                sb.append( ',' );
            }
        }

        if( isToAdd && !isAlreadyInArr )
        {
            sb.append( index );
        }
        
        // cleanup
        int size = sb.length() - 1;
        // Drops the trailing comma. An empty result stays "".
        if( size >= 0 && sb.charAt( size ) == ',' ) sb.deleteCharAt( size );

        return sb.toString();
    }
    
    /**
     * Get the first location part of a group
     * Example: HF.Group1. 
     * @param groupIndex int
     * @return <code>StringBuffer</code>
     */
    protected StringBuffer buildGroupInitialHeader( int groupIndex )
    {
        // For example, primary "HF" and index 1 give "HF.Group1.".
        StringBuffer sb = new StringBuffer( primary );
        
        sb.append( ".Group" );	//$NON-NLS-1$
        sb.append( groupIndex );
        sb.append( '.' );

        return sb;
    }
            
    protected StringBuffer buildGroupSecondaryHeader( StringBuffer groupInitialHeader )
    {
        // A copy, so later appends do not change the initial header. For example, "HF.Group1." +
        // "Folder" gives "HF.Group1.Folder".
        StringBuffer sb = new StringBuffer( groupInitialHeader.toString() );
        sb.append( secondary );
        return sb;
    }
    
    protected String buildGroupValuesKey( StringBuffer groupInitialHeader )
    {
        // The suffix is appended to the caller's buffer and then cut off, so the buffer leaves
        // unchanged. For example, "HF.Group1." gives "HF.Group1.Values".
        int zeroPos = groupInitialHeader.length();
        
        groupInitialHeader.append( "Values");
		String rv = groupInitialHeader.toString();
        groupInitialHeader.setLength( zeroPos );
        
        return rv;
    }
    
    /**
     * Same trick as buildGroupValuesKey. For example, it gives "HF.Group1.Name".
     */
    protected String buildGroupNameKey( StringBuffer groupInitialHeader )
    {
        int zeroPos = groupInitialHeader.length();
        groupInitialHeader.append( "Name");	//$NON-NLS-1$
		String rv = groupInitialHeader.toString();
        groupInitialHeader.setLength( zeroPos );        
        return rv;
    }
    
    /**
     * For example, "HF.Group1.Folder" and 2 give "HF.Group1.Folder2.Name", and the buffer is
     * restored.
     */
    protected String buildNameKey(StringBuffer nameHeader, int nameIndex)
    {
        int zeroPos = nameHeader.length();
        nameHeader.append(nameIndex);
        nameHeader.append('.');
        nameHeader.append("Name");	//$NON-NLS-1$
		String rv = nameHeader.toString();
        nameHeader.setLength(zeroPos);        
        return rv;
    }
    
    /**
     * Takes the group at position groupKey if its stored name equals groupName. Otherwise it
     * searches every other group for that name, and as a last resort falls back to the positional
     * group.
     */
    private StringBuffer getGroupInitialHeader( int[] allValues )
    {
        int groupIndex = groupKey - 1;
        StringBuffer rv = buildGroupInitialHeader( allValues[groupIndex] );
        // The expected case: the group at position groupKey holds groupName.
        if( isGroupIndex( buildGroupNameKey( rv ) ) ) return rv;                    
        else    // old index
        {                    
            for( int i = 0; i < allValues.length; i++ )
            {
                if( i != groupIndex )    // already tested
                {
                    rv = buildGroupInitialHeader( allValues[i] );
                    if( isGroupIndex( buildGroupNameKey( rv ) ) ) return rv;
                }
            }
        }
        classLog.fatal("Failed to resolve group key!"); // NLSUtil.ignore
        // Falls back to the positional group after a fatal log. groupKey must still be within
        // 1..allValues.length, or the array access throws.
        return buildGroupInitialHeader( allValues[groupIndex] ); // try regardless OK!
    }
    
    private boolean isGroupIndex( String groupKey )
    {
        // A null groupName never matches, so the lookup always falls through to the fallback.
        String value = properties.getProperty( groupKey );
        return ( value != null && value.equals( groupName ) );
    }
        
    /**
     * Get index to work on
     * @param groupSecondaryHeader StringBuffer
     * @param groupValues 	<code>int[]</code> array of current values
     * @return int
     */
    protected int getGroupMemberIndex( StringBuffer groupSecondaryHeader, int groupValues[] )
    {
        // A subKey past the end of the list means a new member, so the first free member number is
        // returned.
        if( groupValues.length < subKey )
        {
            return getFirstNotInArray( groupValues );
        }
        
        // which operation to modify
        for( int i = 0; i < groupValues.length; i++ )
        {
            String keyName = buildNameKey( groupSecondaryHeader, groupValues[i] );
            String memberName = properties.getProperty( keyName );
            classLog.debug( "Checking " + memberName ); // NLSUtil.ignore
            if( memberName != null )
            {
                if( memberName.equals( oldValue ) ) 
                {
                    // Returns a 1-based position, not a member number.
                    return i + 1;
                }
            }
            else 
            {
                classLog.fatal("Couldn't get value for " + keyName); // NLSUtil.ignore
            }
        }
        classLog.fatal("return default, Failed to resolve group key for " + groupSecondaryHeader.toString() ); // NLSUtil.ignore
		// No member matched oldValue, which is always the case when oldValue is null, so the first
		// free number is returned.
		return getFirstNotInArray( groupValues );
    }
	
	/**
	 * @param propertiesKey 	<Code>String</Code> 
	 * @return	int[] - of current values 
	 */
	protected int[] extractValues( String propertiesKey )
	{ 
		// Requires properties to be loaded. A missing key is logged and yields an empty array.
		String pValue = properties.getProperty( propertiesKey );
		if(pValue == null)
		{
			classLog.error( "Failed to get property for key " + propertiesKey ); // NLSUtil.ignore
			return new int[0];		
		}
		// The value must be a plain comma-separated list of integers.
		return deTokenize( pValue, "," ); // NLSUtil.ignore
	}
	
    /**
     * Convert an operation names to a string containing all the group names that it was found it
     * @param value an operation names
     * @return <code>String</code> - comma separated group names 
     */    
    final public String createGroupsString( String value )
    {
        // Collects the names of all groups under primary that have a member equal to value, joined
        // with ", ". It reads the properties field, so a load must come first.
        StringBuffer rv = new StringBuffer( 10 );

        if( value != null )
        {
        
            String allValuesKey = primary + ".Groups.Values";
            
            int[] allVals = extractValues( allValuesKey );
                                                            
            for( int i = 0; i < allVals.length; i++ )
            {
                StringBuffer groupInitialHeader = buildGroupInitialHeader( allVals[i] );
                StringBuffer groupSecondaryHeader = buildGroupSecondaryHeader( groupInitialHeader );
                
                String groupValuesKey = buildGroupValuesKey( groupInitialHeader );                    
                int gVals[] = extractValues( groupValuesKey );
                
                for( int j = 0; j < gVals.length; j++ )
                {
                    String keyName = buildNameKey( groupSecondaryHeader, gVals[j] );
                    String currValue = properties.getProperty( keyName );
                    // Compares exact strings. A null currValue never matches because value is not
                    // null here.
                    if( value.equals( currValue ) )
                    {                
                        String groupNameKey = buildGroupNameKey( groupInitialHeader );
                        currValue = properties.getProperty( groupNameKey );
                        if( currValue != null )
                        {
                            if( rv.length() != 0 ) rv.append( ", " );
                            rv.append( currValue );
                        }
                        // Stops at the first match so each group is listed at most once.
                        break;
                    }
                }
            }         
        }
        return rv.toString();        
    }
    
    /**
     * Diagnostic dump of the request and its outcome, used in log messages. A null user name is
     * shown as a placeholder text.
     */
    public String toString()
   	{
   		StringBuffer sb = new StringBuffer( this.getClass().getName() );
   		sb.append( '[' );
   		sb.append( "id = " );
		sb.append( id );
		sb.append( ", userName = " );
		sb.append( userName == null ? "empty user name!" : userName );
		sb.append( ", groupName = " );
		sb.append( groupName );
		sb.append( ", oldValue = " );
		sb.append( oldValue );
		sb.append( ", newValue = " );
		sb.append( newValue );
		sb.append( ", groupKey = " );
		sb.append( groupKey );	
		sb.append( ", subKey = " );
		sb.append( subKey );
		sb.append( ", primary = " );
		sb.append( primary );
		sb.append( ", secondary = " );
		sb.append( secondary );
		sb.append( ", success = " );
		sb.append( isSuccess );
		sb.append( ", failureReason = " );
		sb.append( failureReason );
        sb.append( ']' );
   	    		
   		return sb.toString();
   	}     
}
