package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*******
    SpotLibraries_data is the manager of the data belong to SpotLibraries_model
    and is used for sharing the same data/model between client/server (BConnector)
	the base class is Serializable
*******/

public class SpotLibraries_data implements Serializable {
	
    // the libraries which are known to the BSaver
	protected Vector spotLibraryItems = new Vector();  // Vector of SpotLibraryItem
	
	// when deleting (done on Java side only) we will 
	// put the deleted libraries on this vector
	protected Vector deletedLibraries = new Vector();  // Vector of SpotLibraryItem
	
	// libraries found in the spot installation area
	protected  Vector installLibs = new Vector();
	     

	// see if any change has been made
	protected boolean modified = false;  
	
	/**
	 * Each value of the table becomes one SpotLibraryItem; the keys are ignored and the items keep
	 * the table's enumeration order, which is the row order the index-based methods below rely on.
	 */
	public void init(Hashtable spotLibs) {
		SpotLibraryItem newItem;
		
		Enumeration e = spotLibs.elements();
		while (e.hasMoreElements()) {
			newItem = new SpotLibraryItem((AbstractSpotLibrary)e.nextElement());
			spotLibraryItems.add(newItem);
		}
	}
	
    
	// returns a vector of SpotLibraryItem
	public Vector getDeletedLibraries () {
		return deletedLibraries;
	}
	
	// returns a vector of SpotLibraryItem
	public Vector getActiveLibraries () {
		return spotLibraryItems;
	}
	
	// returns true if any change were made, else false
	public boolean wasModified() {
		return modified;
	}
	
	/**
	 * An update is needed only after a change, and then if anything was deleted, the install list
	 * is loaded, or any library was installed, imported or has spot import sources.
	 */
	public boolean needSpotDbUpdate() {
		
		if (!wasModified()) {
			return false;
		}

		if (deletedLibraries.size() != 0) {
				return true;
		}
			
		// installLibs is never filled in this class, so for this instance this check only fires if
		// a subclass or caller adds entries.
		if (installLibs.size() != 0) {
				return true;
		}

		for (int i=0; i<spotLibraryItems.size(); i++) {
			SpotLibraryItem curr = (SpotLibraryItem)spotLibraryItems.get(i);
			
			// This case is also covered by the plain import-source check below; a user library
			// without sources alone does not require an update.
			if (curr.wasAdded() && curr.getImportSpotsFrom().size() != 0) {
				return true;
			}
			
			if (curr.wasImported() || curr.wasInstalled()) {
				return true;
			}
				
			if (curr.getImportSpotsFrom().size() != 0) {
				return true;
			}
		}

		return false;
	}
	
	// returns a vector of SpotLibraryInfo
	public Vector getNewUserLibs() {
		Vector newLibs = new Vector();
		
		for (int i=0; i<spotLibraryItems.size(); i++) {
			SpotLibraryItem curr = (SpotLibraryItem)spotLibraryItems.get(i);
			
			// if this is a user library with no import source
			if (curr.wasAdded() && curr.getImportSpotsFrom().size() == 0) {	
				SpotLibraryInfo newLib = new SpotLibraryInfo(curr.getName(), curr.getType(), 0, false);
				newLibs.add(newLib);
			}
		}
		
		return newLibs;
	}
	
	public boolean addUserLibrary(String name, String type) {
		SpotLibraryItem newItem = new SpotLibraryItem(name, type, 0);
		newItem.setAdded();
		
		// add this library to the known libraries
		spotLibraryItems.addElement(newItem); 
		modified = true;
		return true;
	}
	
	public void reinstallLibrary(SpotLibraryItem item) {
		item.setInstalled(item.getName());
		modified = true;
	}
	
	public void addInstallAsLibrary(SpotLibraryItem item, String installAs) {
		SpotLibraryItem newItem = new SpotLibraryItem(installAs, item.getType(), item.getSpotNumber(), false);
		newItem.setInstalled(item.getName());
		
		// add this library to the known libraries
		spotLibraryItems.addElement(newItem); 
		modified = true;
	}
	
	public boolean addInstallLibrary(SpotLibraryInfo info) {
		
		SpotLibraryItem newItem = new SpotLibraryItem(info);
		newItem.setInstalled(info.getName());

		// add this library to the known libraries
		spotLibraryItems.addElement(newItem); 
		modified = true;
		return true;
	}
	
	/**
	 * installLibs must hold three String arrays in SPOT_LIBRARY_TYPES order before this is called;
	 * any type other than the first two falls through to the third list.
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
	
	/**
	 * Name and type must both match; the first match in row order is returned, or null if none.
	 */
	public SpotLibraryItem existAlready(String name, String type) {
		for (int i=0; i< spotLibraryItems.size(); i++) {
			if (((SpotLibraryItem)spotLibraryItems.get(i)).getName().equals(name)
				&& ((SpotLibraryItem)spotLibraryItems.get(i)).getType().equals(type)) {
				return (SpotLibraryItem)spotLibraryItems.get(i);
			}
		}
		
		return null;
	}
	
	/**
	 * Returns false when the library is already known and only marks it for import from the file,
	 * and true when a new item was appended.
	 */
	public boolean addImportLibraries(SpotLibraryInfo info, String file) {
		
		SpotLibraryItem item = existAlready(info.getName(), info.getType());
		if (item != null) {
			item.setImported(file);
			modified = true;
			return false;
		}
		
		SpotLibraryItem newItem = new SpotLibraryItem(info);
		newItem.setImported(file);

		
		// add this library to the known libraries
		spotLibraryItems.addElement(newItem); 
		modified = true;
		return true;
	}
	
	/**
	 * toLib is a row index into the active libraries; the import source is recorded only when the
	 * types match, else nothing changes and false is returned.
	 */
	public boolean addImportSpotLibrary(int toLib, SpotLibraryInfo importLib, String file) {
		SpotLibraryItem item = (SpotLibraryItem)spotLibraryItems.get(toLib);
		if (item.getType().equals(importLib.getType())) {
			item.addImportSpotsLib(file);
			modified = true;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Only the first non-default library with this name is moved to the deleted list; a default
	 * library with that name is skipped and the search goes on.
	 */
	public boolean deleteLibrary(String name) {
		int i = 0;
		
		Enumeration e = spotLibraryItems.elements();
        while (e.hasMoreElements()) {
			SpotLibraryItem item = (SpotLibraryItem)e.nextElement();
			if (item.getName().equals(name)) {
				if (!item.isDefaultLibrary()) {
					// Returning right after the remove keeps the enumeration from being used after
					// the vector changed; the counter i stays aligned with the element read.
					deletedLibraries.add(spotLibraryItems.remove(i));
					modified = true;
					return true;
				}
			}
			i++;
		}
		
		return false;
	}
	
	public String[] getSpotLibConflicts(int itemIndex) {
		return ((SpotLibraryItem)spotLibraryItems.get(itemIndex)).getConflicts();
	}
	
	public String getSpotLibName(int itemIndex) {
		return ((SpotLibraryItem)spotLibraryItems.get(itemIndex)).getName();
	}
	
	public void setSpotLibConflictsSolution(int libIndex, String[] conflictSaveAs) {
		((SpotLibraryItem)spotLibraryItems.get(libIndex)).setConflictsSaveAs(conflictSaveAs);
	}
}
