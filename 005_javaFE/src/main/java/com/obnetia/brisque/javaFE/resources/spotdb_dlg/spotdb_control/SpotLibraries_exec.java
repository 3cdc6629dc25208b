package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations;
import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;

import java.util.Vector;

/*******
    SpotLibraries_exec is the manager of the data belong to SpotLibraries_model
	which need to pass to the native side (spotdb jni side)
	the base class is Serializable
*******/
public class SpotLibraries_exec extends SpotLibraries_data implements ExecutionInterface {
    
	// execute on the server side
    private static final int IMPORT_LIBRARY_INFO  = 1; 	// only get info
    private static final int INSTALL_LIBRARIES_LIST = 2; // install libraries list
    private static final int INSTALL_LIBRARY_INFO = 3; 	// only get info
    /**
     * IMPORT_SPOTS has no case in execute(), so such a request does nothing there.
     */
    public static final int IMPORT_SPOTS = 4; 	// execute on server side
    public static final int SAVE_EXECUTE = 5; 	// execute on server side
    public static final int SAVE_CONFLICTS = 6; // execute on server side
  
	
	// type of operation to be executed on server side
	private int execRequest;  
	
	// true if spot execute succeed
	private boolean successfulExec = true;

	// data needed for import libraries - input parameters
    private String[] importLibFiles = null; 
	private String installLibFile = null;
	
	// data for import libraries - output parameters
	private SpotLibraryInfo[] importLibsInfo = null;

	// data for install libraries - output parameters
	private String[] iccLibFiles = null; 
	private String[] recipeLibFiles = null;
	private String[] donorLibFiles = null;
	

	// data needed for install library - input parameters and its type
	private String libType = null;
	private SpotLibraryInfo installLibInfo = null;
	
	// import spots libraries data. 
	private Vector importSpotsItems = null;	// vector of SpotLibraryItem

	public int getActiveLibsNumber() {
		return spotLibraryItems.size();
	}
	
	/**
	 * Runs the operation chosen by the last request call; each output field is set to null when
	 * its native call throws, so callers read null as failure.
	 */
	public void execute() throws Exception {
		SpotDbOperations spotDbOperator = buildDbOperator();
		if (spotDbOperator == null) {
			System.out.println("SpotDB_execModel:: buildJNI failed ");
			return;
		}
		
		// Reset so the flag only reflects the current request; the save methods clear it on an
		// exception.
		successfulExec = true;
		switch (execRequest) {
		case IMPORT_LIBRARY_INFO:
			try {
				importLibsInfo = spotDbOperator.importLibsInfo(importLibFiles);
			} catch (Exception e) {
				importLibsInfo = null;
				e.printStackTrace();
			}
			break;
		// The three lists are fetched independently, so one failing type leaves the others filled.
		case INSTALL_LIBRARIES_LIST:
			try {
				iccLibFiles = spotDbOperator.installLibsList("Spot Table");
			} catch (Exception e) {
				iccLibFiles = null;
				e.printStackTrace();
			}

			try {
				recipeLibFiles = spotDbOperator.installLibsList("Spot Recipe");
			} catch (Exception e) {
				recipeLibFiles = null;
				e.printStackTrace();
			}

			try {
				donorLibFiles = spotDbOperator.installLibsList("Spot Donor");
			} catch (Exception e) {
				donorLibFiles = null;
				e.printStackTrace();
			}

			break;
		case INSTALL_LIBRARY_INFO:
			try {
				// A type other than the three known names leaves installLibInfo null, as reset by
				// requestInstallLibInfo.
				if (libType.equals("Spot Table")) {
					installLibInfo = spotDbOperator.installLibInfo(installLibFile, "Spot Table");
				} else if (libType.equals("Spot Recipe")) {
					installLibInfo = spotDbOperator.installLibInfo(installLibFile, "Spot Recipe");
				} else if (libType.equals("Spot Donor")) {
					installLibInfo = spotDbOperator.installLibInfo(installLibFile, "Spot Donor");
				}
			} catch (Exception e) {
				installLibInfo = null;
				e.printStackTrace();
			}
			break;
			
		case SAVE_EXECUTE:
			execSaveExecute(spotDbOperator);
			break;
		case SAVE_CONFLICTS:
			execSaveConflicts(spotDbOperator);
			break;
		default:
			break;
		}
		
		// The operator is cleaned after every request, including ones with no matching case.
		spotDbOperator.dbClean();

		spotDbOperator = null;
	}
	
	public String[] getInstallLibs(String type) {
		
		if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[0])) {
			return (String[])installLibs.get(0);
		} else if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[1])) {
			return (String[])installLibs.get(1);
		} else if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[2])) {
			return (String[])installLibs.get(2);
		}

		return null;
	}
	
	// this func only set the request type and the import libraries files (input parameters)
	public void requestImportLibsInfo(String[] files) {
		importLibFiles = files;
		importLibsInfo = null;
		execRequest = IMPORT_LIBRARY_INFO;
	}

	
	// this function gets the data from output parameters of the execution
	public SpotLibraryInfo[] getImportLibsInfo() {
		return importLibsInfo;
	}

	
	// this func only set the request type and the install library file (input parameter)
	public void requestInstallLibInfo(String file, String type) {
		installLibFile = file;
		installLibInfo = null;
		libType = type; // the type of the library to get info for
		execRequest = INSTALL_LIBRARY_INFO;
	}
	
	// this function gets the data from output parameters of the execution
	public SpotLibraryInfo getInstallLibInfo() {
		return installLibInfo;
	}

	
	// if this function already has the data from a previous request then it 
	// return true to notify that no execute() call is needed
	public boolean requestInstallLibsList() {
		// The lists are fetched at most once per instance; any non-null list counts as already
		// loaded.
		if (iccLibFiles == null && recipeLibFiles == null && donorLibFiles == null) {
			execRequest = INSTALL_LIBRARIES_LIST;
			return false;
		}

		return true;
	}

	
	/**
	 * Any type other than the table and recipe names returns the donor list.
	 */
	public String[] getInstallLibsList(String type) {
		if (type.equals("Spot Table")) {
			return iccLibFiles;
		} else if (type.equals("Spot Recipe")) {
			return recipeLibFiles;
		}
		
		return donorLibFiles;
	}

	public void requestSaveExecute() {
		execRequest = SAVE_EXECUTE;
	}

	public void execSaveExecute(SpotDbOperations spotDbOperator) {
		System.out.println("****** execImportInstallDeleteLibs ---------------");
		
		try {
			// delete all needed libraries
			for (int i=0; i<deletedLibraries.size(); i++) {
				SpotLibraryItem del = (SpotLibraryItem)deletedLibraries.get(i);
				
				spotDbOperator.deleteLibrary(del.getName(), del.getType());
				System.out.println("delete library: " + del.getName());
			}
			
			// Deletions run first, so a library deleted and then installed or imported under the
			// same name is recreated rather than removed.
			for (int i=0; i<spotLibraryItems.size(); i++) {
				SpotLibraryItem curr = (SpotLibraryItem)spotLibraryItems.get(i);
				
				if (curr.wasInstalled()) {
					if (curr.getType().equals("Spot Table")) {
						spotDbOperator.installIccLibrary(curr.getInstallFromName(), curr.getName());
						System.out.println("install lobrary: " + curr.getName());
					} else if (curr.getType().equals("Spot Recipe")) {
						spotDbOperator.installRecipeLibrary(curr.getInstallFromName(), curr.getName());
					} else {
						System.out.println("Install donor library isn't supported yet");
					}
				}
				
				// import libraries
				if (curr.wasImported()) {
					// only spot table libraries are imported
					if (curr.getType().equals("Spot Table")) {
						// The conflicts returned by the import are kept on the item so they can be
						// resolved and later saved with requestSaveConflicts.
						curr.setConflicts(spotDbOperator.importLibrary(curr.getSourceFile(), false));
						System.out.println("importLibrary: " + curr.getSourceFile());
					}
				}
				
				if (curr.wasAdded() && curr.getImportSpotsFrom().size() != 0) {
					// user added library with import spots source
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
			successfulExec = false;
		}
	}

	public void requestSaveConflicts() {
		execRequest = SAVE_CONFLICTS;
	}
	
	public void execSaveConflicts(SpotDbOperations spotDbOperator) {
		System.out.println("****** execSaveConflicts ---------------");
		
		try {
			for (int i=0; i<spotLibraryItems.size(); i++) {
				SpotLibraryItem curr = (SpotLibraryItem)spotLibraryItems.get(i);
				// Only libraries with a non-empty conflict list are saved; the conflict list is
				// cleared on the native side afterwards even if none were saved.
				if (curr.getConflicts() != null && curr.getConflicts().length != 0) {
					spotDbOperator.saveConflicts(curr.getName(), curr.getType(), curr.getConflicts(), curr.getConflictsSaveAs());
				}
			}
			spotDbOperator.cleanConflicts();
		} catch (Exception e) {
			e.printStackTrace();
			successfulExec = false;
		}

	}
	
	
	public void requestImportSpots(Vector spotLibsItem /*vector of SpotLibraryItem*/) {
		importSpotsItems = spotLibsItem;
		execRequest = IMPORT_SPOTS;
	}

	public boolean execImportSpots(SpotDbOperations spotDbOperator) {
		
		for (int i=0; i<importSpotsItems.size(); i++) {
			SpotLibraryItem curr = (SpotLibraryItem)importSpotsItems.get(i);
			if (curr.getImportSpotsFrom().size() == 0) {
			}
		}
		
		return true;
	}
	
	/**
	 * A non-zero status from the new operator means it could not be used, and execute() then
	 * returns without running the request.
	 */
	private SpotDbOperations buildDbOperator() {
		SpotDbOperations spotDbOperator = new SpotDbOperations();
	
		if (spotDbOperator == null) {
			return null;
		}
		
		if (spotDbOperator.getStatus() != 0) {
			return null;
		}
		
		return spotDbOperator;
	}	
}
