/*
 * Binds the native preflight resource center, whose natives list, delete, duplicate and rename
 * profiles by name or path, and forwards setListProperties to the data object passed to the
 * constructor.
 */
package com.obnetia.brisque.common.jni.PreflightEditor;

import com.obnetia.brisque.javaFE.resources.pfcResources.PreflightEditorRCDataObject;

public class PreflightEditorRCJNI  
{
	/** data object */
	private PreflightEditorRCDataObject data;
	
	static 
	{
        try 
        {
            // A failed load is only printed; native calls then throw UnsatisfiedLinkError.
            System.loadLibrary("PreflightResourceCenterDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	System.out.println("Can not load PreflightResourceCenterDLL lib");
        	e.printStackTrace();
        }
	}	

	/**
	 * Constructor
	 */
	public PreflightEditorRCJNI(PreflightEditorRCDataObject obj) {
		data = obj;
	}	
	
	/**
	 * Parsers methods
	 */
	public void setListProperties(String key, String path) {		
		// The only Java path here that passes values into the data object.
		data.setListProperties(key, path);
	}
	
	/**
	 * Native methods
	*/
	public synchronized native int getProfileList();
	public synchronized native int deleteProfile(String profile_name);
	public synchronized native int duplicateProfile(String profile_path_name, String dest_path_name);
	public synchronized native int renameProfile(String profile_path_name, String dest_path_name);	
}
