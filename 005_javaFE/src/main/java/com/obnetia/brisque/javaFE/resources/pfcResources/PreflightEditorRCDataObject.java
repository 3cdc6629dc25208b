package com.obnetia.brisque.javaFE.resources.pfcResources;

import com.obnetia.brisque.common.jni.PreflightEditor.PreflightEditorRCJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Properties;

/**
 * Data Object that runs the selected profile operation through the native layer
 *  
 */
public class PreflightEditorRCDataObject implements ExecutionInterface
{
    /**
     * Picks the action run by execute: 0 list, 1 duplicate, 2 delete, 3 rename.
     */
    public int currentOperation = 0;
    /**
     * Holds the inputs under CURRENT_PROFILE_FULL_PATH and CURRENT_PROFILE_NEW_NAME; a missing key
     * is passed on as null.
     */
    public Properties profileList = new Properties();
    
    public PreflightEditorRCDataObject()
    {
    }// Constructor()
    
    /**
     * Operations: 0 - list, 1 - duplicate, 2 - delete, 3 - rename
     */
    public void execute()
    {
        // Any other value does nothing, and the native status from each branch is dropped.
        if(currentOperation == 0)
            getProfileList();
        else
            if(currentOperation == 1)
                createDuplicate();
            else
                if (currentOperation == 2)
                    deleteProfile();
                else
                    if (currentOperation == 3)
                        renameProfile();
    }// execute()

    /**
     * @param property, property name
     * @param value, property value
     */
    public void setListProperties(String property, String value)
    {
        profileList.setProperty(property, value);
    }// setListProperties()
    

    /**
     * Fetches a list of all the Creo Illustrate Profiles 
     * @return native status
     */
    public int getProfileList()
    {
        // Each call builds a new JNI wrapper bound to this object.
        PreflightEditorRCJNI jni_object = new PreflightEditorRCJNI(this);
        return jni_object.getProfileList();
    }// getProfileList()

    
    /**
     * Creates a duplicate of known profile 
     * @return native status
     */
    public int createDuplicate()
    {
        PreflightEditorRCJNI jni_object = new PreflightEditorRCJNI(this);
        // Both keys must be set before running operation 1.
        return jni_object.duplicateProfile(profileList.getProperty("CURRENT_PROFILE_FULL_PATH"), profileList.getProperty("CURRENT_PROFILE_NEW_NAME"));
    }// createDuplicate()
    
    
    
    /**
     * Deletes a known profile
     * @return native status
     */
    public int deleteProfile()
    {
        PreflightEditorRCJNI jni_object = new PreflightEditorRCJNI(this);
        return jni_object.deleteProfile(profileList.getProperty("CURRENT_PROFILE_FULL_PATH"));
    }// deleteProfile() 
    
    
    
    /**
     * Renames a known profile
     * @return native status
     */
    public int renameProfile()
    {
        PreflightEditorRCJNI jni_object = new PreflightEditorRCJNI(this);
        // Both keys must be set before running operation 3.
        return jni_object.renameProfile(profileList.getProperty("CURRENT_PROFILE_FULL_PATH"), profileList.getProperty("CURRENT_PROFILE_NEW_NAME"));
    }// renameProfile() 


}// PreflightEditorRCDataObject
