/*
 * Loads the spot table of one named library through a SpotDbOperations instance, as an
 * ExecutionInterface job. requestLoadLibrary must be called first to set the library name and
 * clear old results. execute then fills spots, and getSpotLibrary returns them, or null if the
 * load failed or never ran.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

public class Exec implements ExecutionInterface {
    
    private SpotTable[] spots = null;
    private String currentLibrary = "";
      
    public void execute() throws Exception {
	    SpotDbOperations spot_db = buildDbOperator();
        // An empty library name counts as a failure, so no load is tried and spots stay null.
        if (spot_db == null || currentLibrary.equals("")) {
           System.err.println("AbstractExecSpotLibrary:: buildJNI failed ");
        }
        else {
            execLoadLibrary(spot_db);
            // Runs after every load attempt, because execLoadLibrary catches its own exceptions.
            spot_db.dbClean();
        }
    }
    
    public void requestLoadLibrary(String libName) {
        currentLibrary = libName;
        spots = null;
    }
     
    private boolean execLoadLibrary(SpotDbOperations spot_db) {
        System.out.println("****** LOAD_LIBRARY ---------------");
        //Load spots from library
        try {
            spots = (SpotTable[]) spot_db.getActiveLibSpots(currentLibrary);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            spots = null;
            return false;
        }            
    } 	
    
    public SpotTable[] getSpotLibrary() { return spots; }
    
    
    
     private SpotDbOperations buildDbOperator()
   {
     SpotDbOperations spot_db = new SpotDbOperations();
     if (spot_db == null) return null;
     // Any non-zero status counts as a failure.
     if ( spot_db.getStatus() != 0) {
         return null;
     }
     return spot_db;
   }
 
}
