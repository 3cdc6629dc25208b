package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;

import java.util.Hashtable;
import java.util.Vector;

/*******
    SpotLibraries_logic is the control manager of the data belong to SpotLibraries_model
*******/
public class SpotLibraries_logic {
    
	// the data and behavior
	private SpotLibraries_exec spotLibsExecData = new SpotLibraries_exec();
			
	// to activate the machine on server side
	private BConnector connector = null;
	
	// libraries found in the spot installation area,
	// shared by all logic instances and read only once
	protected static Vector installLibs = new Vector();

	// init function fill the model with the libraries known to the BBSaver
	public void init(Hashtable spotLibs) {
		// fill the data portion of this class
		spotLibsExecData.init(spotLibs);
	}
	
	public void setConnector(BConnector conn) {
		connector = conn;
	}
	
	
	// flag that states if any change was made
	public boolean wasModified() {
		return spotLibsExecData.wasModified();
	}
	
	public boolean needSpotDbUpdate() {
		return spotLibsExecData.needSpotDbUpdate();
	}
	

/////////////////////////////////////////////////////////////////////////////////////////	
	// when requesting to the data it will first check if this data already exist
	// if not, it will get the data from the native side and set it
	// when it has the data it return it
 
	public String[] getInstallLibs(String type) {
		initInstallLibsList();
		
		if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[0])) {
			return (String[])installLibs.get(0);
		} else if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[1])) {
			return (String[])installLibs.get(1);
		} else if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[2])) {
			return (String[])installLibs.get(2);
		}
		
		return null;
	}
	
	// this functions checks if the data exist, if not, set the installLibs vector
	void initInstallLibsList() {
		// A failed fetch still adds three empty arrays, so a failure is never retried while this
		// vector lives.
		if (installLibs.size() != 0) {
			return;
		}
		
		// execute only if the install libraries lists were not read yet
		if (!spotLibsExecData.requestInstallLibsList()) {
			try {
				// The exec object is sent to the server and the returned copy replaces the local
				// one, so results and any state changed there come back in it.
				spotLibsExecData = (SpotLibraries_exec)connector.execute(spotLibsExecData, "Exp");
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("initInstallLibsList() execute() failed");
			}
		}
		
		// One array is added per type in SPOT_LIBRARY_TYPES order, matching the get(0..2) lookups;
		// null lists become empty arrays so lookups need no null check.
		for (int i = 0; i < AbstractSpotLibrary.SPOT_LIBRARY_TYPES.length; i++) {
			String[] files = spotLibsExecData.getInstallLibsList(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[i]);
			if (files == null) {
				installLibs.add(new String[0]);
			} else {
				installLibs.add(files);
			}
		}
	}
	
	/////////////////////////////////////////////////////////
	// install library

	private SpotLibraryInfo getInstallLibInfo(String file, String type) {
		// Returns null when the remote call fails or the server could not read the library info.
		spotLibsExecData.requestInstallLibInfo(file, type);
		
		try {
			spotLibsExecData = (SpotLibraries_exec)connector.execute(spotLibsExecData, "Exp");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("getInstallLibsInfo() execute() failed");
			return null;
		}
	
		return spotLibsExecData.getInstallLibInfo();
	}
	
	/////////////////////////////////////////////////////////
	// import libraries
	public SpotLibraryInfo[] getImportLibsInfo(String[] importFiles) {
		spotLibsExecData.requestImportLibsInfo(importFiles);
		
		try {
			spotLibsExecData = (SpotLibraries_exec)connector.execute(spotLibsExecData, "Exp");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("getImportLibsInfo() execute() failed");
			return null;
		}
		
		return spotLibsExecData.getImportLibsInfo();
	}

/////////////////////////////////////////////////////////////////////////////////////////	

	public int getRowCount() {
		return spotLibsExecData.getActiveLibsNumber();
	}

	public SpotLibraryItem getRowItem(int row) {
		if (row < 0 || row >= getRowCount()) {
			return null;
		}
		
		return (SpotLibraryItem)spotLibsExecData.getActiveLibraries().elementAt(row);
	}

	public Vector getNewUserLibs() {
		return spotLibsExecData.getNewUserLibs();
	}
	
	/**
	 * A known library is reinstalled when installAs equals its name, or copied as a new installed
	 * library under installAs; otherwise its info is fetched from the server first.
	 */
	public boolean addInstallLibrary(String name, String type, String installAs) {
		// if this library is already known, mark it to be reinstalled
		// or installed under the new name
		SpotLibraryItem item = existAlready(name, type);
		if (item != null) {
			if (name.equals(installAs)) {
				spotLibsExecData.reinstallLibrary(item);
			} else {
				spotLibsExecData.addInstallAsLibrary(item, installAs);
			}
			return true;
		}
		
		// get the library info of the library that was chosen for installation
		SpotLibraryInfo info = getInstallLibInfo(name, type);
		if (info != null) {
			return spotLibsExecData.addInstallLibrary(info);
		}
		
		return false;
	}
	
	public boolean addUserLibrary(String name, String type) {
		return spotLibsExecData.addUserLibrary(name, type);
	}
	
	/**
	 * Reads the shared lists directly, so getInstallLibs or initInstallLibsList must have run
	 * before this, or get(0) fails on the empty vector.
	 */
	public boolean isInstallLibrary(String name, String type) {
		String[] installTypeLibs = null;
		
		if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[0])) {
			installTypeLibs = (String[])installLibs.get(0);
		} else if (type.equals(AbstractSpotLibrary.SPOT_LIBRARY_TYPES[1])) {
			installTypeLibs = (String[])installLibs.get(1);
		} else {
			installTypeLibs = (String[])installLibs.get(2);
		}

		for (int i=0; i< installTypeLibs.length; i++) {
			if (installTypeLibs[i].equals(name)) {
				return true;
			}
		}
		
		return false;
	}
	
	public SpotLibraryItem existAlready(String name, String type) {
		return spotLibsExecData.existAlready(name, type);
	}
	
	public boolean addImportLibraries(SpotLibraryInfo info, String file) {
		return spotLibsExecData.addImportLibraries(info, file);
	}
	
	public boolean addImportSpotLibrary(int toLib, SpotLibraryInfo importLib, String file) {
		return spotLibsExecData.addImportSpotLibrary(toLib, importLib, file);
	}
	
	public boolean deleteLibrary(String name) {
		return spotLibsExecData.deleteLibrary(name);
	}
	
	public boolean saveExecute() {
		// Nothing is sent to the server when no change was made; this counts as success.
		if (!wasModified()) {
			return true; // nothing should be executed,
		}
		
		spotLibsExecData.requestSaveExecute();
		try {
			spotLibsExecData = (SpotLibraries_exec)connector.execute(spotLibsExecData, "Exp");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("SpotLibraries_model::execute() failed");
			return false;
		}
		
		// True means only that the remote call returned; a failure inside the save is recorded in
		// the exec object's successfulExec flag.
		return true;
	}
	
	public String[] getSpotLibConflicts(int itemIndex) {
		return spotLibsExecData.getSpotLibConflicts(itemIndex);
	}
	
	public String getSpotLibName(int itemIndex) {
		return spotLibsExecData.getSpotLibName(itemIndex);
	}
	
	public void setSpotLibConflictsSolution(int libIndex, String[] conflictSaveAs) {
		spotLibsExecData.setSpotLibConflictsSolution(libIndex, conflictSaveAs);
	}
	
	/**
	 * Should run after saveExecute so that the conflicts from the imports are present on the
	 * returned items.
	 */
	public boolean saveSpotLibsConflicts() {
		spotLibsExecData.requestSaveConflicts();
		try {
			spotLibsExecData = (SpotLibraries_exec)connector.execute(spotLibsExecData, "Exp");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("SpotLibraries_model::execute() failed");
			return false;
		}
		
		return true;
	}
}
