package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import java.io.Serializable;
import java.util.Vector;

/** This interface describes all important methods for spot libraries.
 * Provides uniform interface for all spot library and spot classes objects
 * 
 */

public interface SpotLibrary extends Serializable{
	/** Return library type, such as Spot Table, Spot Recipe, Spot Donor. 
	 */
	public String getLibraryType();
    /** Return library name.
     */
    public String getLibraryName();
    
    /** Returns all spots (as AbstractBaseSpot array) located under library
     * which user see in the library dialog.
     */
    public AbstractBaseSpot[] getSpots();
	
	/** Get number of spots contained in the library.
     */
	public int getSpotNumber();
	
	/** Return true if this library is default one for installed libraries.
     */
    public boolean isDefaultLibrary();
    
    /** Add spot to the collection of data which will be used for representation the data in library dialog.
     */
    public boolean addSpot(AbstractBaseSpot spot, boolean asSpotToSaveList);
    
    /** Delete element from library collections. 
     */
    public boolean deleteSpot(String spotName);
    
    /** Checks if spot with current name exists in collection.
     */
    public boolean spotNameExists(String spotName);
    
    /** Helper method for spot creation: such as Save As...
	 * Method suggests new name for spot trying take into account spotName.
	 * Method provides return unique name each time when it is possible.
     */
    public String saveAsSuggestion(String originalSpotName);
    
    /** Return spot record by index (i.e. integer row number of spot record). 
     */
    public AbstractBaseSpot getRow(int i);

    /** Return collection of spots was deleted from library. 
	 */    
    public Vector getDeletedSpots();
    
    /** Return collection of spots name was deleted from library. 
     */    
    public String[] getSpotsToDelete();
    
    /** Return spots list form library that were modified.
	 */
    public AbstractBaseSpot[] getSpotsToSave();

    /* methods which is used to control execution process */

    /** Determine if library was loaded successfully.
     */    
    public boolean wasLoaded();
    
    /** Set the status to library to indicate that it was loaded.
     */
    public void setLoad(boolean load);
}
