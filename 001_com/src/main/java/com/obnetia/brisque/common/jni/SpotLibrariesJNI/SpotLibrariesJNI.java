package com.obnetia.brisque.common.jni.SpotLibrariesJNI;

import java.util.Hashtable;

/**
 * Each public helper makes its own spot database and deletes it before returning, so no handle
 * leaves these methods.
 */
public class SpotLibrariesJNI 
{

	static 
	{
        try 
        {
            System.loadLibrary("SpotLibrariesJNIDLL");
        }
        catch(UnsatisfiedLinkError e) 
        {
        	System.out.println("Can not load SpotLibrariesJNIDLL dll");
        	e.printStackTrace();
        }
	}

	/**
	 * @return spots libraries reg names
	 */
	public native String[] getSpotLibraries() throws Exception;
	
	/**
	 * @return recipe libraries reg names
	 */
	public native String[] getRecipeLibraries() throws Exception;
	
	/**
	 * Get all spots from specified library
	 * @param  libraryName - spot libraries reg name
	 * @param  libraryPtr - ptr for spot database
	 * @return list of spots reg names
	 */
	public native String[] getSpotList(String libraryName, int libraryPtr) throws Exception;
	
	/**
	 * get cmyk value for spot color
	 * @param  spotName - spot reg name
	 * @param  libraryName - spot libraries reg name
	 * @param  libraryPtr - ptr for spot database
	 * @return array of cyan, magenta, yellow and black components
	 */
	public native short[] getCmykVal(String spotName, String libraryName, int libraryPtr) throws Exception;

	/**
	 * create spot database
	 * @return ptr for spot library
	 */
	public native int createSpotDB() throws Exception;
	
	/**
	 * delete spot database
	 * @param  libraryPtr - ptr for library
	 */
	public native void deleteSpotDB(int libraryPtr);
	
	/**
	 * Get spot list by type
	 * @param  library_name - library name
	 * @param  type - library type
	 * @param  libraryPtr - ptr for spot database
	 * @return list of spot regestration name
	 */
	public native String[] getSpotListByType(String library_name, String type, int libraryPtr) throws Exception;
	
	/**
	 * Get spots in spot library from recipe
	 * @param  recipeName - recipe name
	 * @return spot registration name
	 */
	public native String[] getSpotsFromRecipeLibrary(String recipeName);
	
	/**
	 * Build spots information 
	 * @return hash table 'library reg name' <=> array of spots reg names
	 */
	public Hashtable getSpotsInformation() throws Exception
	{
		String[] libraries;
		libraries = getSpotLibraries();
				
		// Returns null when there are no libraries, but an empty table when libraries exist and
		// none has spots.
		if (libraries == null) 
		{
			System.out.println("There are no spots libraries");
			return null;
		}
		
		Hashtable spotsTbl = new Hashtable();
		
		// create spot database
		int libraryPtr = 0;
		// One database serves every library in the loop; if getSpotList throws, deleteSpotDB is
		// not reached.
		libraryPtr = createSpotDB();
		for (int i = 0; i < libraries.length; i++) 	// running on libraries
		{
			String library_name =   libraries[i];
			System.out.println("Library name: " + library_name);
			String[] spots = getSpotList(library_name, libraryPtr);
			// Libraries with no spot list are left out of the table.
			if (spots != null)
			{	
				// Fill hash table with the spots of the considered library
				spotsTbl.put(library_name, spots);
			}
		}
		
		deleteSpotDB(libraryPtr);
		
		return spotsTbl;
	}
	
	/**
	 * Get spots from specific lybrary
	 * @return array of spots reg names
	 */
	public String[] getSpotsList(String library_name) throws Exception
	{
		// create spot database
		int libraryPtr = 0;
		// A new database is created for this single lookup; if getSpotList throws, it is not
		// deleted.
		libraryPtr = createSpotDB();
		System.out.println("Library name: " + library_name);
		String[] spots = getSpotList(library_name, libraryPtr);
		
		deleteSpotDB(libraryPtr);		
		return spots;
	}
	
	
	/**
	 * Get spots list by type from specific lybrary
	 * @param  library_name - library name
	 * @param  type - library type
	 * @return list of spot regestration name
	 */
	public String[] getSpotsListByType(String library_name, String type) throws Exception
	{
		// create spot database
		int libraryPtr = 0;
		// As in getSpotsList, the database is not deleted if the native lookup throws.
		libraryPtr = createSpotDB();
		System.out.println("Library name: " + library_name);
		String[] spots = getSpotListByType(library_name, type, libraryPtr);
		
		deleteSpotDB(libraryPtr);		
		return spots;
	}
	
	/**
	 * Build table of spots and their corresponding CMYK value
	 * @return hash table 'spot reg name' <=> array of cmyk equivalents
	 */
	public Hashtable getSpotsTbl(String libraryName) throws Exception
	{
		// getSpotsList makes and deletes its own database, so a second one is created below for
		// the CMYK lookups.
		String[] spots = getSpotsList(libraryName);
				
		// Returns null when the library has no spot list; spots whose CMYK value is null are left
		// out of the table.
		if (spots == null) 
		{
			System.out.println("There are no spots in library " + libraryName);
			return null;
		}
		
		Hashtable spotsTbl = new Hashtable();
		
		int libraryPtr = 0;
		// If getCmykVal throws in the loop, this database is never deleted.
		libraryPtr = createSpotDB();
		
		for (int i = 0; i < spots.length; i++) 								 // running on spots in library
		{
			// The array holds cyan, magenta, yellow and black, in that order.
			short[] cmykEquiv = getCmykVal(spots[i], libraryName, libraryPtr);
			if (cmykEquiv != null)
			{	
				// Fill hash table with spots and their Cmyk Equivalent in considered library
				spotsTbl.put(spots[i], cmykEquiv);
			
			}
		}
		
		deleteSpotDB(libraryPtr);
		return spotsTbl;
	}	
}
