package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;

import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Holds the dialog's libraries keyed by name, so two libraries with the same name but different
 * types cannot both be held: the later put replaces the earlier.
 */
public class SpotDB_model{
	// libraries will save here
	// key = name, value = library object
	//LinkedHashMap with such requirement allows keep in the suitable object order
	protected LinkedHashMap elements = new LinkedHashMap(); 
	// list of deleted libraries
	protected Vector deletedLibraries = new Vector(); 
		    
	public void addElement(AbstractExecSpotLibrary lib){
		// Adding a library whose name is already present replaces the old entry but keeps its
		// original position in the iteration order.
		elements.put(lib.getLibraryName(),lib);
	}
	
	public void clearAll(){
		elements.clear();
		deletedLibraries.clear();
	}
	
	public boolean containsLibrary(String name, String type){
		AbstractExecSpotLibrary lib;
		
		if(!elements.containsKey(name))
			return false;
		
		lib = (AbstractExecSpotLibrary) elements.get(name);
		
		// A name match alone is not enough; the type must match too, so a same-named library of
		// another type counts as absent.
		if(lib.getLibraryType().equals(type))
			return true;
		
		return false;
	}
	
	public AbstractExecSpotLibrary getLibraryByName(SpotLibraryInfo libInfo){
		if(!elements.containsKey(libInfo.getName()))
			return null;
		
		return(AbstractExecSpotLibrary) elements.get(libInfo.getName());		
	}
	
	public boolean containsLibrary(SpotLibraryInfo libInfo){
		return containsLibrary(libInfo.getName(), libInfo.getType());
	}
	
	/**
	 * Checks if proposed library name is unique.
	 * 
	 * @param name name for check
	 */
	public boolean checkNewLibNameUniqueness(String name){
		// Checks the name only, ignoring type, which is stricter than containsLibrary().
		if (elements.containsKey(name))
			return false;
        
		return true;
    }
	
	/** Returns all elements from the model.
	 */
	public AbstractExecSpotLibrary[] getData(){
		Object[] objects = elements.values().toArray();
		AbstractExecSpotLibrary[] libs = new AbstractExecSpotLibrary[objects.length];
		
		for(int i = 0; i < objects.length; i++)
			libs[i] = (AbstractExecSpotLibrary) objects[i];
		
		return libs; 
	}
	
	/** Returns true if any the libraries in elements list was modified.
	 */
	public boolean wasModified(){
		AbstractExecSpotLibrary curr;
		
		Object[] objects = elements.values().toArray();
		
		for(int i = 0; i < objects.length; i++){
			curr = (AbstractExecSpotLibrary) objects[i];
			
			if(curr.wasModified() || curr.wasAdded())
				return true;
		}
		return false;
	}
	
	/** Returns list of libraries.
	 */
	public Vector getLibrariesList(){
		Vector list = new Vector();
		AbstractExecSpotLibrary curr;
		
		Object[] objects = elements.values().toArray();
		
		for(int i = 0; i < objects.length; i++){
			curr = (AbstractExecSpotLibrary) objects[i];
			list.add(curr.getLibraryName());
		}
		return list;		
	}
	
	/** Returns vector of library objects.
	 */
	public Vector getLibraries(){
		Vector list = new Vector();
		
		Object[] objects = elements.values().toArray();
		
		for(int i = 0; i < objects.length; i++)
			list.add((AbstractExecSpotLibrary) objects[i]);
			
		return list;		
	}
	
	/** Delete object from the model.
	 */
	public boolean deleteFromModel(SpotLibraryInfo libInfo){
		AbstractExecSpotLibrary lib;

		if(!elements.containsKey(libInfo.getName()))
			return false;
		
		lib = (AbstractExecSpotLibrary) elements.get(libInfo.getName());		
		// Removal needs both name and type to match; a same-named library of another type is left
		// in place and false is returned.
		if(lib.getLibraryType().equals(libInfo.getType())){
			elements.remove(libInfo.getName());
			return true;
		}else
			return false;
	}
	
	/** Checks if the named library contains a spot with given name.
	 */	
	public boolean spotNameExistsAlready(String libName, String spotName) {
		AbstractExecSpotLibrary library = (AbstractExecSpotLibrary) elements.get(libName);		
		if (library == null) return false;
		
		return library.spotNameExists(spotName);
	}
	
	public boolean spotLibraryExistsAlready(String libName, String libType){
		if(!elements.containsKey(libName))
			return false;
		
		AbstractExecSpotLibrary found = (AbstractExecSpotLibrary) elements.get(libName);
		
		if(found.getLibraryType().equals(libType))
			return true;
		
		return false;
	}
	
	/** Returns library at given position, or null if index is out of range.
	 */
	public AbstractExecSpotLibrary getLibraryByIndex(int i){
		if(i < 0 || i >= elements.size())
			return null;
		
		// Position follows insertion order of the LinkedHashMap; for example with libraries added
		// as A, B, C, index 1 returns B.
		Object[] objects = elements.values().toArray();
		
		return (AbstractExecSpotLibrary) objects[i];
	}
	
	/** Returns true if library at given position is ready to save (or not present).
	 */
	public boolean spotLibReadyToSave(int i){
		AbstractExecSpotLibrary library = getLibraryByIndex(i); 
		
		// A missing library at that position does not block saving.
		if (library == null) return true;
		
		return library.readyToSave();
	}
}
