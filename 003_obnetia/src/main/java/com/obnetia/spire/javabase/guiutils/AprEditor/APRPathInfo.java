/*
 * Encodes a list of sub-path entries as one string and decodes it back. Each entry is written as
 * two option characters for its enable and search-subdirectories flags, '+' for on and '-' for
 * off, followed by its path and a ';'. The constructor builds that string from a Vector of
 * APRSubPathInfo and also keeps the input-folder flags and the dialog button value.
 * getAprSubPathCollection parses such a string back into entries, and getAprPathDisplayStr keeps
 * only the paths.
 */
package com.obnetia.spire.javabase.guiutils.AprEditor;

import java.util.Vector;

// UI object for apr paths info

public class APRPathInfo {
    public boolean 	m_enableInputFolder = true;
    public boolean	m_searchInputSubDirs= true;
    /**
     * Set by the constructor; an empty vector gives "".
     */
    public String 	m_aprPath = null;
    /**
     * Holds whichever button value the caller passes; it is compared against APR_EDITOR_RETURN_OK
     * or APR_EDITOR_RETURN_CANCEL.
     */
    public int    	m_button = 0;


    private static char OPTION_ON ='+';
    private static char OPTION_OFF ='-';
    private static char PATH_DELIMITER = ';';	
    
//  dialog buttons type
    public static int APR_EDITOR_RETURN_OK = 0;
    public static int APR_EDITOR_RETURN_CANCEL = 1;  
    

    public APRPathInfo(boolean enableInputFolder,
	   		           boolean searchInputSubDirs,
			           Vector  subPathCollection,
                       int     button)
    {	
        m_enableInputFolder = enableInputFolder;
        m_searchInputSubDirs= searchInputSubDirs;
        // converting vector in aprPath string

	    m_aprPath = "";
	    // Each element must be an APRSubPathInfo, or the cast throws ClassCastException.
	    for (int i=0; i < subPathCollection.size(); i++){	    	
	    	APRSubPathInfo subPathInfo = (APRSubPathInfo) subPathCollection.elementAt(i);

            // For example, enabled, no subdirectory search and path "/in" encode as "+-/in;".
            m_aprPath += subPathInfo.m_enable? OPTION_ON:OPTION_OFF;
            m_aprPath += subPathInfo.m_searchSubDirs? OPTION_ON:OPTION_OFF;
            m_aprPath += subPathInfo.m_aprPath;
            m_aprPath += PATH_DELIMITER;		      
	    }
        m_button = button;
    }

    // converting aprPath string in vector
    public static Vector getAprSubPathCollection(String aprPath){

        Vector subPathCollection = new Vector();

        int currPath = 0;

        if (aprPath != null && aprPath.length() > 0){     	
            do{
            	// indexOf returns -1 when no ';' remains, so text after the last delimiter is
            	// never returned.
            	int nextPath = aprPath.indexOf(PATH_DELIMITER, currPath);
            	// A ';' right at currPath means an empty entry, and this break also drops every
            	// entry after it.
            	if (nextPath <= currPath){
            	    break;
                }
            	APRSubPathInfo subPathInfo = new APRSubPathInfo();
            	String path = aprPath.substring(currPath, nextPath);
            	// An entry with no leading option character keeps the default false flags, and its
            	// whole text becomes the path.
            	int pathBeginIndex = 0;
                  
            	// Starts from left 1st option value          	
            	// try to parse option value "Enable/Disable"
            	if(path.charAt(0) == OPTION_ON || path.charAt(0) == OPTION_OFF) {
            		 subPathInfo.m_enable = path.charAt(0) == OPTION_ON;
            		 pathBeginIndex++;
                        // try to parse next option
                       if (path.charAt(1) == OPTION_ON || path.charAt(1) == OPTION_OFF){
            			      // The second flag is read only when the first option character was
            			      // present.
            			      subPathInfo.m_searchSubDirs = path.charAt(1) == OPTION_ON;
            			      pathBeginIndex++;
                            }

            	} // end if(option_on_off) 
            	              	
            	// For example, "+-/in" yields enable true, searchSubDirs false and path "/in".
            	subPathInfo.m_aprPath = path.substring(pathBeginIndex, path.length());

            	subPathCollection.addElement(subPathInfo);
            	// Skips past the ';' to the start of the next entry.
            	currPath = nextPath+1;
           } while(currPath < aprPath.length());
        } // end if ....

        return subPathCollection;
    }
    
    // retrieve Display str for APR path
    public static String getAprPathDisplayStr(String aprPath){
        String aprPathDisplayStr = "";

        int currPath = 0;
        
        if (aprPath != null && aprPath.length() > 0) {
            do {
            	int nextPath = aprPath.indexOf(PATH_DELIMITER, currPath);
            	if (nextPath <= currPath){
            		break;
                }

            	String path = aprPath.substring(currPath, nextPath);
            	int pathBeginIndex = 0;

            	// Starts from left 1st option value
            	// try to parse option value "Enable/Disable"
            	if(path.charAt(0) == OPTION_ON || path.charAt(0) == OPTION_OFF)
            	{
                    pathBeginIndex++;
                    // try to parse next option 
                    if (path.charAt(1) == OPTION_ON || path.charAt(1) == OPTION_OFF){
            	           pathBeginIndex++;
            	    }            	
                }      

            	// For example, "+-/in;/x;" gives "/in;/x;", with each path still followed by ';'.
            	aprPathDisplayStr += path.substring(pathBeginIndex, path.length());
            	aprPathDisplayStr += PATH_DELIMITER;
            
            	currPath = nextPath+1;
           } while(currPath < aprPath.length());
        } // end if ....

        return aprPathDisplayStr;
    }
} // Class APRPathInfo
