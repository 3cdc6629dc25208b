package com.obnetia.brisque.javaFE.resources.pfcResources;

/**
 * Simple data structure for holding attributes of a Creo Illustrate Profile entry
 * 
 */
public class ProfileProperties
{
    private String profileName;
    private String fullPath;
    /**
     * Placeholders stay unless a constructor or setter supplies a value; setAuthor and
     * setDescription may set null.
     */
    private String authorName = "No Author Name was defined";
    private String description = "No Profile Description was defined";
    /**
     * Stays null when the two-argument constructor is used.
     */
    private String dateModified;
    private boolean isDefault = false;

    /**
     * Simple Constructor
     * @param profileName, the pure file name without the path
     * @param fullPath, the full path of the file
     */
    public ProfileProperties(String profileName, String fullPath) {
        this.profileName = profileName;
        this.fullPath = fullPath;
    }// Constructor()

    /**
     * Simple Constructor
     * @param fullPath, the full path of the file
     * @param author, this attribute can be NULL
     * @param description, this attribute can be NULL
     * @param date, this attribute must be given
     */
    public ProfileProperties(String fullPath, String author, String description, String date) {
        // Keeps the part after the last '/'; with no '/', lastIndexOf gives -1 and the whole
        // string is kept, e.g. "/a/b/x.prf" gives "x.prf". A null path throws.
        profileName = fullPath.substring(fullPath.lastIndexOf('/') + 1);
        this.fullPath = fullPath;
        if (author != null)
            authorName = author;
        if (description != null)
            this.description = description;
        dateModified = date;

    }// Constructor

    /**
     * @return file pure name without extension .prf
     */
    public String toString()
    {
        // The suffix check is case-sensitive: "x.prf" shows as "x", while "x.PRF" is shown
        // unchanged.
        return profileName.endsWith(".prf") ? profileName.substring(0, profileName.lastIndexOf(".prf")) : profileName;
    }// toString()

    /**
     * Sets the profile full path, and parses the data to form the name of profile as a subtext
     * @param fullPath, the full path of the file
     */
    public void setFullPath(String fullPath)
    {
        this.fullPath = fullPath;
        // 47 is the code of '/', so this splits the same way as the constructor and getBasePath.
        int j = fullPath.lastIndexOf(47);
        profileName = fullPath.substring(j + 1);
    }// setFullPath()

    
    /**
     * @return String, root directory
     */
    public String getBasePath()
    {
        int i = fullPath.lastIndexOf('/');
        // Keeps the trailing '/': "/a/b/x.prf" gives "/a/b/"; a path without '/' gives "".
        return fullPath.substring(0, i + 1);
    }// getBasePath()

    
    /**
     * @return String, the file's full path
     */
    public String getFullPath()
    {
        return fullPath;
    }// getFullPath()
  

    
    
    /**
     * @return String, author name was defined in the property file of the profile 
     */
    public String getAuthor()
    {
        return authorName;
    }// getAuthor

    
    
    /**
     * @return String, profile description was defined in the property file of the profile 
     */
    public String getDescription()
    {
        return description;
    }// getDescription

    
    /**
     * @return String, date modified was defined in the property file of the profile 
     */
    public String getDateModified()
    {
        return dateModified;
    }// getDateModified

    
    
    /**
     * @return boolean, true if this profile is a default profile
     */
    public boolean isDefault()
    {
        return isDefault;
    }
    

    /**
     * @return String, the pure profile name without directory path
     */
    public String getProfileName()
    {
        return profileName;
    }// getProfileName

    public void setAuthor(String newAuthor)
    {
    	this.authorName = newAuthor;
    }// setAuthor() 
    
    public void setDescription(String newDescription)
    {
    	this.description = newDescription;
    }// setDescription() 
    
    public void setDefault(boolean isDefault)
    {
    	this.isDefault = isDefault;
    }// setDefault() 

    public void setDefault(String isDefault)
    {
    	// Only the exact text "true" sets the flag; a null argument throws.
    	this.isDefault = isDefault.equals("true") ? true : false;
    }// setDefault() 
}// ProfileProperties class
