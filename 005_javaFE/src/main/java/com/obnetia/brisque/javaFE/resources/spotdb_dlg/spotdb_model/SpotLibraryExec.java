package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotDonor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotRecipe;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * class SpotLibraryExec
 * functional class which fake CommandInterface execution requires.
 */
public class SpotLibraryExec implements ExecutionInterface {

    /*
     * ================================= constants =================================
     */
    /** Agent is used for server side interaction.
     */
    public static final String AGENT = "Exp";

    /*
     *  constants for request ID.
     */
    public static final int LOAD_LIBRARY = 0;
    /**
     * Request IDs chosen by execute(); any other value is only logged and does nothing.
     */
    public static final int SAVE_LIBRARY = 1;
    
    /**
     * Request that should be set before call to server side. This ID is set as one of field to the
     * object which is send on server side.
     */
    private int execRequest;
    /**
     * Reset to true at the start of every execute(), so it reflects only the last request.
     */
    private boolean successfulExec = true;
    
    /* used as elements for loading or save operations */
    private AbstractBaseSpot[] spots = null;
    /* spots before saving to the database */
    private AbstractBaseSpot[] spotsToSave = null;
    
    private String[] spotsToDelete = null;
    
    /* it is allowed to override spot that is already present */
    private boolean overwrite = false;
    
    /* spots collection with which the same already exits in SPOT database */
    private Vector conflictSpots = null;
    
    /*
     * ================================= contained database key data =================================
     */
    private String currentLibrary = "";
    
    /* current library type: Spot Table, Spot Recipe, Spot Donor */
    private String libraryType = "";

    /**
     * set request id for curr execution
     */
    public void setRequest(int request){
        execRequest = request;
    }
    
    /**
     * set library data (name and type) for execution
     */
    public void setLibrary(String name, String type){
        currentLibrary = name;
        libraryType = type;
    }
    
    /**
     * Spots are taken in Hashtable enumeration order, which is not the order they were inserted.
     */
    public void setSpots(Hashtable data){
        spots = new AbstractBaseSpot[data.size()];
        Enumeration e = data.elements();
        int i = 0;
        
        while(e.hasMoreElements()){
            spots[i] = (AbstractBaseSpot)e.nextElement();
            i++;
        }
    }

    /**
     * execution
     */
    public void execute() throws Exception {

        successfulExec = true;
        
        SpotDbOperations spotDbOperator = buildDbOperator();
        
        // If the operator cannot be built, the request is skipped, successfulExec stays true and
        // spots are left as they were.
        if (spotDbOperator == null){
            System.out.println("AbstractExecSpotLibrary:: buildJNI failed ");
            return;
        }
        
        switch (execRequest) {
        
            case LOAD_LIBRARY:
                successfulExec = execLoadLibrary(spotDbOperator);
                break;
            case SAVE_LIBRARY:
                successfulExec = execSaveLibrary(spotDbOperator);
                break;
            default:
                System.out.println("****** DEFAULT   ---------------");
                break;
        }
        // dbClean() runs after every handled or unknown request, but is skipped when an exception
        // escapes a request handler.
        spotDbOperator.dbClean();
    }
    
    /**
     * set load request
     */
    public void requestLoadLibrary() {
        execRequest = LOAD_LIBRARY;
        // Clearing spots means a failed or skipped load returns an empty map rather than the spots
        // of an earlier load.
        spots = null;   
    }
    
    /**
     * load current library spots and its data from SPOT database
     */
    private boolean execLoadLibrary(SpotDbOperations spotDbOperator){
        
       System.out.println("****** LOAD_LIBRARY ---------------");

        try {
            spots = spotDbOperator.getActiveLibSpots(currentLibrary, libraryType);
        } catch (Exception e) {
            e.printStackTrace();
            spots = null;
            return false;
        }
       
        return true;
    }
    
    /**
     * get loaded library after load execution. returns map, key = spot name, data = spot object 
     */
    public LinkedHashMap getLoadLibrary(){
        LinkedHashMap data = new LinkedHashMap();
        
        if(spots == null)
            return data;    // empty collection
        
        for(int i = 0; i < spots.length; i++){
            spots[i].setLibraryName(currentLibrary);
            data.put(spots[i].getSpotName(), spots[i]);
        }
        // Loaded spots can be taken only once; a second call before a new load returns an empty
        // map.
        spots = null;
        return data;
    }
    
    /** Request the execution for saving library.
     */
    public void requestSaveLibrary(AbstractBaseSpot[] dataToSave, String[] deleted
            , boolean overwrite) {
    	
        execRequest = SAVE_LIBRARY;
        this.overwrite = overwrite;
        // Conflicts from an earlier save are dropped so getSaveLibrary() reports only this save.
        conflictSpots = null;
        
        spotsToDelete = deleted;
        spotsToSave = dataToSave;
    }
    
    /* saving part. private methods used for saving spots to data base */
    
    /** Implementation of saving operation.
     */
    private synchronized boolean execSaveLibrary(SpotDbOperations spotDbOperator) {

        System.out.println("****** SAVE_LIBRARY ---------------");
        
        try{
            if(libraryType.equals("Spot Table")){
                // Deletions run before saves, so a spot both deleted and re-added under the same
                // name ends up stored.
                spotDbOperator.deleteIccSpots(currentLibrary, spotsToDelete);
                // The array cast fails unless the caller passed an array created as SpotTable[],
                // as SpotTableLibrary.getSpotsToSave() does.
                conflictSpots = spotDbOperator.saveIccSpots(currentLibrary, (SpotTable[])spotsToSave,overwrite);
            }else if(libraryType.equals("Spot Recipe")){
                spotDbOperator.deleteRecipeSpots(currentLibrary, spotsToDelete);
                conflictSpots = spotDbOperator.saveRecipeSpots(currentLibrary, (SpotRecipe[])spotsToSave,overwrite);
            }else if(libraryType.equals("Spot Donor")){
                spotDbOperator.deleteDonorSpots(currentLibrary, spotsToDelete);
                conflictSpots = spotDbOperator.saveDonorSpots(currentLibrary, (SpotDonor[]) spotsToSave,overwrite);
            }else throw new Exception("execSaveLibrary(): not recognized library type");
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("Save library " + currentLibrary + " failed");
            // Failure is recorded in successfulExec and returned to execute().
            successfulExec = false;
            return false;
        }
        return true;
    }

    /**
     * get save result from execution saving if overwrite spot data is not allowed
     * collection contains split spot name in case if database already contains
     * spot with such name
     */
    public Vector getSaveLibrary() {
        // Reading the result clears the pending save data, so the next save must be requested
        // again.
        spotsToSave = null;
        spotsToDelete = null;
        // With overwrite set, no conflicts are reported, so the caller gets null.
        if(overwrite)
            conflictSpots = null;
        return conflictSpots;
    }
    
    /**
     * builds jni execution object
     */
    private SpotDbOperations buildDbOperator() {
        SpotDbOperations spotDbOperator = new SpotDbOperations();
        
        if( spotDbOperator == null)
            return null;
        
        // Any non-zero status from the database operator is treated as failure to build it.
        if(spotDbOperator.getStatus() != 0)
            return null;
        
        return spotDbOperator;
    }
}
