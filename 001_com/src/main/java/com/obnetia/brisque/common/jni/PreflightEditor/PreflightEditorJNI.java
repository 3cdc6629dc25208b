/*
 * Pairs a native preflight profile library with a Java data object: load, save and saveAs are
 * native and take a profile name, while each get and set method only forwards to the same-named
 * method of the object given to the constructor, so this class keeps no section state of its own.
 */
package com.obnetia.brisque.common.jni.PreflightEditor;

import com.obnetia.brisque.javaFE.operations.PFCDialog.PreflightEditorDataObject;

public class PreflightEditorJNI  
{
	/** data object */
	private PreflightEditorDataObject data;
	
	static 
	{
        try 
        {
            // A failed load is only printed; the class still loads, and load, save or saveAs then
            // throw UnsatisfiedLinkError.
            System.loadLibrary("PreflightEditorDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	System.out.println("Can not load PreflightEditorDLL lib");
        	e.printStackTrace();
        }
	}	

	/**
	 * Constructor
	 */
	public PreflightEditorJNI(PreflightEditorDataObject obj) {
		// Stored as given; a null object makes the first get or set call throw
		// NullPointerException.
		data = obj;
	}
	
	/**
	 * Parsers methods
	 * @param key pfl section
	 * @return pfl section representation
	 */
	public String getTextProperties(String key) {		
		// Each getter returns whatever the data object returns for the key, null included; no
		// checks are made here.
		return data.getTextProperties(key);
	}
	
	public void setTextProperties(String section, String groups) {		
		data.setTextProperties(section, groups);
	}
	
	public String getDocumentProperties(String key) {		
		return data.getDocumentProperties(key);
	}
	
	public void setDocumentProperties(String section, String groups) {		
		data.setDocumentProperties(section, groups);
	}
	
	public String getColorProperties(String key) {		
		return data.getColorProperties(key);
	}
	
	public void setColorProperties(String section, String groups) {		
		data.setColorProperties(section, groups);
	}
	
	public String getImageProperties(String key) {		
		return data.getImageProperties(key);
	}
	
	public void setImageProperties(String section, String groups) {		
		data.setImageProperties(section, groups);
	}
	
	public String getFontProperties(String key) {		
		return data.getFontProperties(key);
	}
	
	public void setFontProperties(String section, String groups) {		
		data.setFontProperties(section, groups);
	}
	
	public String getOPIProperties(String key) {		
		return data.getOPIProperties(key);
	}
	
	public void setOPIProperties(String section, String groups) {		
		data.setOPIProperties(section, groups);
	}
	
	public String getPageProperties(String key) {		
		return data.getPageProperties(key);
	}
	
	public void setPageProperties(String section, String groups) {		
		data.setPageProperties(section, groups);
	}
	
	public String getPDFXProperties(String key) {		
		return data.getPDFXProperties(key);
	}
	
	public void setPDFXProperties(String section, String groups) {		
		data.setPDFXProperties(section, groups);
	}
	
	/**
	 * Native methods
	*/
	public synchronized native int load(String profile_name);
	/**
	 * Like load, these are synchronized on this instance, so native calls through one wrapper
	 * never overlap.
	 */
	public synchronized native int save(String profile_name);
	public synchronized native int saveAs(String profile_name, String dest_path_name);

}
