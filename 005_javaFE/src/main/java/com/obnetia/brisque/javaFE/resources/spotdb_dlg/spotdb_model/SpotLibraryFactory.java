/*
 * Maps a library type string to the matching concrete library class, either from a bare name (for
 * a new, unsaved library) or from a SpotLibraryInfo returned by the server.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;

/**
 * factory for different kind of Spot libraries
 */
public final class SpotLibraryFactory {
	
	public static AbstractExecSpotLibrary newSpotLibrary(String name, String type, boolean isCertified, BConnector conn){
		 // Comparison is exact and case-sensitive, and type must not be null; any other string
		 // yields null, which callers such as newLibrary treat as nothing to add.
		 if (type.equals("Spot Table"))
	            return new SpotTableLibrary(name,isCertified,conn);
	        else if (type.equals("Spot Recipe"))
	            return new SpotRecipeLibrary(name,isCertified,conn);
	        else if (type.equals("Spot Donor"))
	            return new SpotDonorLibrary(name,isCertified,conn);
	        else
	            return null;
	}
	
	/**
     * create library depending by its type
     */
    public static AbstractExecSpotLibrary newSpotLibrary(SpotLibraryInfo libInfo, BConnector conn) {
        // A type outside the three known strings returns null, so update() skips that library and
        // installLibrary() reports false.
        String type = libInfo.getType();
        
        if (type.equals("Spot Table"))
            return new SpotTableLibrary(libInfo,conn);
        else if (type.equals("Spot Recipe"))
            return new SpotRecipeLibrary(libInfo,conn);
        else if (type.equals("Spot Donor"))
            return new SpotDonorLibrary(libInfo,conn);
        else
            return null;
    }
}
