package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;

/**
 * SpotDB_execModel
 * keeps the data for SpotDB_dlg - dialog for SpotDB.
 * 
 */

public class SpotDB_execModel extends SpotDB_model {
	// connector for dialog
	protected BConnector connector = null;
	// server info that contains information about server. Contain dbServer5 field which indicates if appropriate configuration license is present.
	public static SpotLibraryInfo.SpotdbServerInfo DB_SERVER_INFO = new SpotLibraryInfo.SpotdbServerInfo();	
	// if dbServer5 field in server_info equal to false the read only mode is used.
	protected boolean readOnlyMode = false;
	// spotdb_exec is object for communication with server.
	protected SpotDB_exec dbExec = new SpotDB_exec(); 
	// here save information about libraries that can be installed. 
	protected static SpotLibraryInfo[] installLibsInfo = null;
	
	/** Class constructor.
	 */
	public SpotDB_execModel(BConnector conn){
		connector = conn;
		// The constructor always talks to the server: update() runs here, so building this model
		// clears any prior elements and issues a request through the given connector.
		update();
	}
	
	/** returns  spot database fake CommandInterface execution.
	 */
	public SpotDB_exec getSpotDbExec(){
		return dbExec;
	}
	
	/** returns appropriate value for readOnly field in whole dialog on the base of dbServer5 server info field.
	 */
	public boolean getReadOnlyMode(){
		return readOnlyMode;
	}
	
	/** Reloads server info and active libraries from the server.
	 */
	protected void update(){
		// actions related SPOT database which will be executed:
		clearAll();
		dbExec.requestActiveLibsInfo();
		// executing just
		try{
			// The exec object is replaced by whatever the connector returns, so results must be
			// read from dbExec after this call, not from the object that made the request.
			dbExec = (SpotDB_exec)connector.execute(dbExec,"Exp");
		}catch(Exception e){
			// A failed request is only logged; update() still goes on and reads server info and
			// active libraries from the unchanged dbExec.
			e.printStackTrace();
			System.out.println("execute getActiveLibs() failed");
		}		
		// processing result of execution
		// parsing database server info
		// A failed request leaves DB_SERVER_INFO null, which the panel reports as a connection
		// error.
		DB_SERVER_INFO = dbExec.getDBServerInfo();
		if(DB_SERVER_INFO == null)
			return;

		// Read-only mode is the inverse of the dbServer5 flag, so a server info without that flag
		// leaves the whole dialog read-only.
		readOnlyMode =!(DB_SERVER_INFO.dbServer5);
		// parsing active libraries info. creating spot libraries and saving them in the next:
		SpotLibraryInfo[] activeLibs = dbExec.getActiveLibsInfo();				
		if(activeLibs != null)
		{
			// Libraries whose type the factory does not recognise come back as null and are
			// skipped, so the model can hold fewer entries than the server reported.
			for(int i = 0; i < activeLibs.length; i++)
			{
				SpotLibraryInfo curr = activeLibs[i];
				System.out.println("SpotLibraryInfo: " + curr.getName());
				AbstractExecSpotLibrary nextLib 
                    = SpotLibraryFactory.newSpotLibrary(curr,connector);
				if(nextLib != null)
					addElement(nextLib);
				else
					continue;
			}	
		}		
	}
	
	/** Installation - executing method.
	 */
	public SpotLibraryInfo[] getInstallLibsInfo(){
		// this data is loaded only 1 time. When spot_libraries were loaded
		if(installLibsInfo != null){
			// This cache is static, so every instance of the model shares it for the life of the
			// class; a null result from the server leaves it unset, and the next call asks again.
			return installLibsInfo;
		}
		
		// actions related SPOT database which will be executed:
		dbExec.requestInstallLibsInfo();
		// executing just
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec,"Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("execute getInstallLibsInfo() failed");
			// A connector failure yields null, which callers must tell apart from an empty array.
			return null;
		}	
		//if cs_execution was failed - returns null.
		
		// processing result of execution
		// parsing install libraries info
		installLibsInfo = dbExec.getInstallLibsInfo();
		return installLibsInfo;
	}
	
	/**
	 * The library is added to the model only when the server reports it installed and its type is
	 * known; any other outcome returns false and leaves the model unchanged.
	 */
	public boolean installLibrary(SpotLibraryInfo libInfo, boolean reinstall){
		// actions related SPOT database which will be executed:
		dbExec.requestInstallLibrary(libInfo,reinstall);
		try{
			// executing just
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("execute installLibrary() failed");
			return false;
		}
		//if cs_execution was failed - returns false.
		if(dbExec.isInstalled()){
			// as soon as library was installed successfully we should update active libraries info
			AbstractExecSpotLibrary installLib = SpotLibraryFactory.newSpotLibrary(libInfo, connector);
			if(installLib != null){
				addElement(installLib);
				return true;
			}
		}		
		return false;
	}
	
	/**
	 * Same flow as installLibrary, but keyed on isImported(); the file argument is passed to the
	 * server as given.
	 */
	public boolean importLibrary(SpotLibraryInfo libInfo, String file, boolean reimport){
		dbExec.requestImportLibrary(libInfo,file,reimport);
		
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("execute importLibrary() " + libInfo.getName() + "failed");
			return false;
		}
		if(dbExec.isImported()){
			// add library to the local model
			AbstractExecSpotLibrary importLib = SpotLibraryFactory.newSpotLibrary(libInfo, connector);
			if(importLib != null){
				addElement(importLib);
				return true;
			}
		}

		return false;
	}
	
	public boolean deleteLibrary(SpotLibraryInfo libInfo){
		// A library with no spots is removed only from the model, with no server call, so deleting
		// an empty library always succeeds.
		if(libInfo.getSpotNumber() == 0){
			deleteFromModel(libInfo);
			return true;
		}
		
		dbExec.requestDeleteLibrary(libInfo);
		
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("execute deleteLibrary() " + libInfo.getName() + "failed");
			return false;
		}
		if(dbExec.isDeleted()){
			deleteFromModel(libInfo);
			return true;
		}

		return false;
	}
	
	public void newLibrary(String name, String type){
		AbstractExecSpotLibrary newLib = SpotLibraryFactory.newSpotLibrary(name, type,false, connector );
		if(newLib != null){
			newLib.setAdded(true);
			addElement(newLib);
		}
	}
	
	public SpotLibraryInfo[] getImportLibsInfo(String[] importFiles){
		dbExec.requestImportLibsInfo(importFiles);
		
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println( "getImportLibsInfo() execute() failed");
			return null;
	    }
		
		return dbExec.getImportLibsInfo();
	}
	
	/**
	 * The source library must already be in the model with the same name and type; otherwise
	 * nothing is sent to the server.
	 */
	public boolean duplicateRenameLibrary(SpotLibraryInfo libInfo, String saveAsName, boolean deleteOriginal){
		if(!containsLibrary(libInfo)){
			return false;
		}
		
		dbExec.requestSaveAsLibrary(libInfo,saveAsName,deleteOriginal);
		
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("execute saveAsLibrary() " + libInfo.getName() + "failed");
			return false;
		}
		
		SpotLibraryInfo savedAsLibrary = dbExec.getSaveAsLibrary();
		
		// When the server returns no saved-as library, this still returns true and the model stays
		// unchanged.
		if(savedAsLibrary != null){
			AbstractExecSpotLibrary asLibrary = SpotLibraryFactory.newSpotLibrary(savedAsLibrary,connector);
			if(asLibrary != null){
				addElement(asLibrary);
				// The original is removed from the model only after the copy was built and added,
				// so a rename never leaves the model without either entry.
				if(deleteOriginal)
					deleteFromModel(libInfo);
			}else
				return false;			    
		}
		return true;
	}
	
	public String[] getDonorsList(){
		dbExec.requestDonorsList();
		
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("getDonorsList() execute() failed");
			return null;
		}
		
		return dbExec.getDonorsList();
	}
	
	public String[] getRecipeDonorsList(){
		dbExec.requestRecipeDonorsList();
		
		try{
			dbExec = (SpotDB_exec)connector.execute(dbExec, "Exp");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("getRecipeDonorsList() execute() failed");
			return null;
		}
		
		return dbExec.getRecipeDonorsList();
	}
	
	public boolean saveAllLibraries(){
		// Saving stops at the first library that fails, so libraries after it in insertion order
		// are not saved, and true is returned only if every library saved.
		Object[] objects = elements.values().toArray();
		
		for(int i = 0; i < objects.length; i++){
			AbstractExecSpotLibrary curr = (AbstractExecSpotLibrary) objects[i];
			
			if(!curr.saveLibrary())
				return false;
		}
		
		return true;
	}
}
